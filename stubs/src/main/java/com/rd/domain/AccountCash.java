// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class AccountCash {
	private long id;
	private long user_id;
	private int status;
	private String account;
	private String bank;
	private String bankname;
	private String branch;
	private String total;
	private String credited;
	private String fee;
	private long verify_userid;
	private String verify_time;
	private String verify_remark;
	private String addtime;
	private String addip;
	private double hongbao;
	private String username;
	private String realname;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public long getUser_id() { return user_id; }
	public void setUser_id(long user_id) { this.user_id = user_id; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getBank() { return bank; }
	public void setBank(String bank) { this.bank = bank; }
	public String getBankname() { return bankname; }
	public void setBankname(String bankname) { this.bankname = bankname; }
	public String getBranch() { return branch; }
	public void setBranch(String branch) { this.branch = branch; }
	public String getTotal() { return total; }
	public void setTotal(String total) { this.total = total; }
	public String getCredited() { return credited; }
	public void setCredited(String credited) { this.credited = credited; }
	public String getFee() { return fee; }
	public void setFee(String fee) { this.fee = fee; }
	public long getVerify_userid() { return verify_userid; }
	public void setVerify_userid(long verify_userid) { this.verify_userid = verify_userid; }
	public String getVerify_time() { return verify_time; }
	public void setVerify_time(String verify_time) { this.verify_time = verify_time; }
	public String getVerify_remark() { return verify_remark; }
	public void setVerify_remark(String verify_remark) { this.verify_remark = verify_remark; }
	public String getAddtime() { return addtime; }
	public void setAddtime(String addtime) { this.addtime = addtime; }
	public String getAddip() { return addip; }
	public void setAddip(String addip) { this.addip = addip; }
	public double getHongbao() { return hongbao; }
	public void setHongbao(double hongbao) { this.hongbao = hongbao; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getRealname() { return realname; }
	public void setRealname(String realname) { this.realname = realname; }
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class AccountRecharge {
	private long id;
	private String trade_no;
	private long user_id;
	private int status;
	private double money;
	private String payment;
	private String returntext;
	private String type;
	private String remark;
	private String fee;
	private long verify_userid;
	private String verify_time;
	private String verify_remark;
	private String addtime;
	private String addip;
	private double total;
	private String username;
	private String realname;
	private String paymentname;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getTrade_no() { return trade_no; }
	public void setTrade_no(String trade_no) { this.trade_no = trade_no; }
	public long getUser_id() { return user_id; }
	public void setUser_id(long user_id) { this.user_id = user_id; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public double getMoney() { return money; }
	public void setMoney(double money) { this.money = money; }
	public String getPayment() { return payment; }
	public void setPayment(String payment) { this.payment = payment; }
	public String getReturntext() { return returntext; }
	public void setReturntext(String returntext) { this.returntext = returntext; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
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
	public double getTotal() { return total; }
	public void setTotal(double total) { this.total = total; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getRealname() { return realname; }
	public void setRealname(String realname) { this.realname = realname; }
	public String getPaymentname() { return paymentname; }
	public void setPaymentname(String paymentname) { this.paymentname = paymentname; }
}

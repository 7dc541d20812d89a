// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class AccountLog {
	private long user_id;
	private String type;
	private long to_user;
	private double money;
	private double total;
	private double use_money;
	private double no_use_money;
	private double collection;
	private String remark;
	private String addtime;
	private String addip;

	public AccountLog() {
	}

	public AccountLog(long user_id, String type, long to_user, String addtime, String addip) {
		this.user_id = user_id;
		this.type = type;
		this.to_user = to_user;
		this.addtime = addtime;
		this.addip = addip;
	}

	public long getUser_id() { return user_id; }
	public String getType() { return type; }
	public long getTo_user() { return to_user; }
	public double getMoney() { return money; }
	public void setMoney(double money) { this.money = money; }
	public double getTotal() { return total; }
	public void setTotal(double total) { this.total = total; }
	public double getUse_money() { return use_money; }
	public void setUse_money(double use_money) { this.use_money = use_money; }
	public double getNo_use_money() { return no_use_money; }
	public void setNo_use_money(double no_use_money) { this.no_use_money = no_use_money; }
	public double getCollection() { return collection; }
	public void setCollection(double collection) { this.collection = collection; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	public String getAddtime() { return addtime; }
	public void setAddtime(String addtime) { this.addtime = addtime; }
	public String getAddip() { return addip; }
}

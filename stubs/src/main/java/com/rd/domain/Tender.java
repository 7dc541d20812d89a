// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class Tender {
	private long id;
	private long borrow_id;
	private long user_id;
	private String money;
	private String account;
	private String addtime;
	private String addip;
	private int auto_repurchase;
	private int is_auto_tender;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public long getBorrow_id() { return borrow_id; }
	public void setBorrow_id(long borrow_id) { this.borrow_id = borrow_id; }
	public long getUser_id() { return user_id; }
	public void setUser_id(long user_id) { this.user_id = user_id; }
	public String getMoney() { return money; }
	public void setMoney(String money) { this.money = money; }
	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getAddtime() { return addtime; }
	public void setAddtime(String addtime) { this.addtime = addtime; }
	public String getAddip() { return addip; }
	public void setAddip(String addip) { this.addip = addip; }
	public int getAuto_repurchase() { return auto_repurchase; }
	public void setAuto_repurchase(int auto_repurchase) { this.auto_repurchase = auto_repurchase; }
	public int getIs_auto_tender() { return is_auto_tender; }
	public void setIs_auto_tender(int is_auto_tender) { this.is_auto_tender = is_auto_tender; }
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class UserAmount {
	private long user_id;
	private double credit;
	private double credit_use;

	public long getUser_id() { return user_id; }
	public void setUser_id(long user_id) { this.user_id = user_id; }
	public double getCredit() { return credit; }
	public void setCredit(double credit) { this.credit = credit; }
	public double getCredit_use() { return credit_use; }
	public void setCredit_use(double credit_use) { this.credit_use = credit_use; }
}

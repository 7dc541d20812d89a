// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class UserAmount {
	private double credit;
	private double credit_use;

	public double getCredit() { return credit; }
	public void setCredit(double credit) { this.credit = credit; }
	public double getCredit_use() { return credit_use; }
	public void setCredit_use(double credit_use) { this.credit_use = credit_use; }
}

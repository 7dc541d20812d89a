// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model;

public class UserAccountSummary {
	private double total;
	private double repayTotal;
	private double accountOwnMoney;

	public double getTotal() { return total; }
	public void setTotal(double total) { this.total = total; }
	public double getRepayTotal() { return repayTotal; }
	public void setRepayTotal(double repayTotal) { this.repayTotal = repayTotal; }
	public double getAccountOwnMoney() { return accountOwnMoney; }
	public void setAccountOwnMoney(double accountOwnMoney) { this.accountOwnMoney = accountOwnMoney; }
}

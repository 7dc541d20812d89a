// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.account;

public class RepaySummary {
	private double repayTotal;
	private String repayTime;
	private double repayAccount;

	public double getRepayTotal() { return repayTotal; }
	public void setRepayTotal(double repayTotal) { this.repayTotal = repayTotal; }
	public String getRepayTime() { return repayTime; }
	public void setRepayTime(String repayTime) { this.repayTime = repayTime; }
	public double getRepayAccount() { return repayAccount; }
	public void setRepayAccount(double repayAccount) { this.repayAccount = repayAccount; }
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.account;

public class BorrowSummary {
	private double borrowTotal;

	public double getBorrowTotal() { return borrowTotal; }
	public void setBorrowTotal(double borrowTotal) { this.borrowTotal = borrowTotal; }
}

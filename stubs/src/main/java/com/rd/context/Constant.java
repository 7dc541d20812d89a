// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.context;

public class Constant {
	/** Borrow types that BorrowHelper wraps. */
	public static final int TYPE_ALL = 100;
	public static final int TYPE_SECOND = 101;
	public static final int TYPE_CREDIT = 104;
	public static final int TYPE_FLOW = 110;

	/** Account log types. */
	public static final String FREEZE = "freeze";
	public static final String TENDER = "tender";
	public static final String CASH_FROST = "cash_frost";
	public static final String TENDER_PROTOCOL = "tender_protocol";
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.borrow;

import com.rd.context.Constant;

/** Gives a borrow its type. */
public class BorrowHelper {
	public static BorrowModel getHelper(int type, BorrowModel model) {
		model.setBorrowType(type);
		return model;
	}

	/** The type from the borrow's flags. */
	public static BorrowModel getHelper(BorrowModel model) {
		int type = Constant.TYPE_CREDIT;
		if (model.getIs_flow() == 1) {
			type = Constant.TYPE_FLOW;
		} else if (model.getIs_mb() == 1) {
			type = Constant.TYPE_SECOND;
		}
		return getHelper(type, model);
	}
}

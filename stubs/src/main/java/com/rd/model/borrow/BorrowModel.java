// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.borrow;

import com.rd.context.Constant;
import com.rd.domain.Borrow;
import com.rd.exception.BorrowException;
import com.rd.model.DetailUser;
import com.rd.model.SearchParam;
import com.rd.tool.interest.InterestCalculator;
import com.rd.util.NumberUtils;

/** A borrow with its type and, for list queries, the order, page and search filters. */
public class BorrowModel extends Borrow {
	private int borrowType = Constant.TYPE_ALL;
	private int order;
	private int pageStart = 1;
	private SearchParam param;

	/** The borrow itself, for filling in before it is saved. */
	public BorrowModel getModel() {
		return this;
	}

	/** The publisher must have passed real-name identification. */
	public void checkIdentify(DetailUser user) throws BorrowException {
		if (user == null || !"1".equals(user.getReal_status())) {
			throw new BorrowException("您还未通过实名认证，不能发标！");
		}
	}

	/** A borrow needs a title, an amount and a rate. */
	public void checkModelData() throws BorrowException {
		if (getName() == null || getName().trim().length() == 0) {
			throw new BorrowException("标题不能为空！");
		}
		if (NumberUtils.getDouble(getAccount()) <= 0) {
			throw new BorrowException("借款金额必须大于0！");
		}
		if (getApr() <= 0) {
			throw new BorrowException("年利率必须大于0！");
		}
	}

	public InterestCalculator interestCalculator() {
		boolean byDay = getIsday() == 1;
		int period = byDay ? getTime_limit_day() : NumberUtils.getInt(getTime_limit());
		return new InterestCalculator(NumberUtils.getDouble(getAccount()), getApr(), period, byDay);
	}

	public int getBorrowType() { return borrowType; }
	public void setBorrowType(int borrowType) { this.borrowType = borrowType; }
	public int getOrder() { return order; }
	public void setOrder(int order) { this.order = order; }
	public int getPageStart() { return pageStart; }
	public void setPageStart(int pageStart) { this.pageStart = pageStart; }
	public SearchParam getParam() { return param; }
	public void setParam(SearchParam param) { this.param = param; }
}

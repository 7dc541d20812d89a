// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import com.rd.dao.AccountDao;
import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.UserAmount;
import com.rd.model.account.BorrowSummary;
import com.rd.model.account.CollectSummary;
import com.rd.model.account.RepaySummary;

/** Account summaries. */
public class AccountDaoImpl extends BaseDaoImpl implements AccountDao {

	public CollectSummary getCollectSummary(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}

	public RepaySummary getRepaySummary(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}

	public UserAmount getUserAmount(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}

	public BorrowSummary getBorrowSummary(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}
}

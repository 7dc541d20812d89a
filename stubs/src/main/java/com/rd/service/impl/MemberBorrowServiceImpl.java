// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.Account;
import com.rd.domain.AccountLog;
import com.rd.domain.Repayment;
import com.rd.service.MemberBorrowService;

/** A borrower's repayments. */
public class MemberBorrowServiceImpl extends BaseDaoImpl implements MemberBorrowService {

	public Repayment getRepayment(long id) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void doRepay(Repayment repayment, Account account, AccountLog log) throws Exception {
		throw new UnsupportedOperationException("not written yet");
	}
}

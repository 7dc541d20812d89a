// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service;

import com.rd.domain.Account;
import com.rd.domain.AccountLog;
import com.rd.domain.Repayment;

public interface MemberBorrowService {
	Repayment getRepayment(long id);

	void doRepay(Repayment repayment, Account account, AccountLog log) throws Exception;
}

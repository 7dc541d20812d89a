// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.Account;
import com.rd.domain.AccountLog;
import com.rd.domain.Repayment;
import com.rd.service.MemberBorrowService;
import com.rd.util.NumberUtils;

/** A borrower's repayments. */
public class MemberBorrowServiceImpl extends BaseDaoImpl implements MemberBorrowService {

	public Repayment getRepayment(long id) {
		return queryFirst(Repayment.class, "select * from dw_borrow_repayment where id=?", id);
	}

	public void doRepay(Repayment repayment, Account account, AccountLog log) throws Exception {
		if (getJdbcTemplate().update("update dw_borrow_repayment set status=1, repayment_yestime=? where id=? and status=0",
				log.getAddtime(), repayment.getId()) == 0) {
			throw new Exception("此期借款已经还款！");
		}
		double money = NumberUtils.getDouble(repayment.getRepayment_account());
		getJdbcTemplate().update("update dw_account set use_money=use_money-?, total=total-? where id=?", money, money, account.getId());
		addAccountLog(log, account.getId(), money);
	}
}

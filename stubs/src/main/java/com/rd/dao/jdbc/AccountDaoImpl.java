// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

import com.rd.dao.AccountDao;
import com.rd.model.account.BorrowSummary;
import com.rd.model.account.CollectSummary;
import com.rd.model.account.RepaySummary;

/** Account summaries. */
public class AccountDaoImpl extends BaseDaoImpl implements AccountDao {

	public CollectSummary getCollectSummary(long userId) {
		// The user's pending collections (status 0) as investor: the earliest one and the interest still due.
		String from = " from dw_borrow_collection c join dw_borrow_tender t on t.id=c.tender_id where t.user_id=? and c.status=0";
		List<CollectSummary> next = getJdbcTemplate().query("select c.repay_time as collect_time, c.repay_account as collect_money"
				+ from + " order by cast(c.repay_time as unsigned), c.id limit 1", new BeanPropertyRowMapper<CollectSummary>(CollectSummary.class), userId);
		CollectSummary summary = next.isEmpty() ? new CollectSummary() : next.get(0);
		summary.setCollectInterest(getJdbcTemplate().queryForObject("select coalesce(sum(c.interest),0)" + from, Double.class, userId));
		return summary;
	}

	public RepaySummary getRepaySummary(long userId) {
		// The user's pending repayments (status 0) as borrower: their total and the earliest one.
		String from = " from dw_borrow_repayment r join dw_borrow b on b.id=r.borrow_id where b.user_id=? and r.status=0";
		List<RepaySummary> next = getJdbcTemplate().query("select r.repayment_time as repay_time, r.repayment_account as repay_account"
				+ from + " order by cast(r.repayment_time as unsigned), r.id limit 1", new BeanPropertyRowMapper<RepaySummary>(RepaySummary.class), userId);
		RepaySummary summary = next.isEmpty() ? new RepaySummary() : next.get(0);
		summary.setRepayTotal(getUnpaidRepayTotal(userId, ""));
		return summary;
	}

	public BorrowSummary getBorrowSummary(long userId) {
		BorrowSummary summary = new BorrowSummary();
		summary.setBorrowTotal(getJdbcTemplate().queryForObject(
				"select coalesce(sum(account),0) from dw_borrow where user_id=?", Double.class, userId));
		return summary;
	}
}

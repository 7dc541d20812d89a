// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.rd.domain.Account;
import com.rd.domain.AccountLog;
import com.rd.domain.UserAmount;
import com.rd.model.PageDataList;
import com.rd.tool.Page;

/** DAOs get their JdbcTemplate from the dataSource property. */
public class BaseDaoImpl extends JdbcDaoSupport {

	/** The first row of the query as a bean of the type, or null when there is none. */
	protected <T> T queryFirst(Class<T> type, String sql, Object... args) {
		List<T> list = getJdbcTemplate().query(sql, new BeanPropertyRowMapper<T>(type), args);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Fills list with one page of rows (Page.ROWS a page) of select + from + order, counted over
	 * from; args are from's values.
	 */
	protected <L extends PageDataList, T> L pageList(L list, Class<T> rowType, String select, String from, String order, int page,
			Object... args) {
		Page p = new Page(getJdbcTemplate().queryForInt("select count(*)" + from, args), page, Page.ROWS);
		Object[] pageArgs = new Object[args.length + 2];
		System.arraycopy(args, 0, pageArgs, 0, args.length);
		pageArgs[args.length] = p.getStart();
		pageArgs[args.length + 1] = p.getPernum();
		list.setPage(p);
		list.setList(getJdbcTemplate().query(select + from + order + " limit ?,?", new BeanPropertyRowMapper<T>(rowType), pageArgs));
		return list;
	}

	/** The total of the user's unpaid repayments as borrower, on the borrows that borrowWhere (alias b) keeps. */
	protected double getUnpaidRepayTotal(long userId, String borrowWhere) {
		return getJdbcTemplate().queryForObject("select coalesce(sum(r.repayment_account),0) from dw_borrow_repayment r"
				+ " join dw_borrow b on b.id=r.borrow_id where b.user_id=? and r.status=0" + borrowWhere, Double.class, userId);
	}

	/** The user's credit amounts, or null when the user has none. */
	public UserAmount getUserAmount(long userId) {
		return queryFirst(UserAmount.class, "select * from dw_user_amount where user_id=?", userId);
	}

	/** Writes the fund log of a money move on the account, with the account's figures after it. */
	protected void addAccountLog(AccountLog log, long accountId, double money) {
		Account act = queryFirst(Account.class, "select * from dw_account where id=?", accountId);
		log.setMoney(money);
		log.setTotal(act.getTotal());
		log.setUse_money(act.getUse_money());
		log.setNo_use_money(act.getNo_use_money());
		log.setCollection(act.getCollection());
		new NamedParameterJdbcTemplate(getJdbcTemplate()).update("insert into dw_account_log (user_id, type, money, total,"
				+ " use_money, no_use_money, collection, to_user, remark, addtime, addip) values (:user_id, :type, :money, :total,"
				+ " :use_money, :no_use_money, :collection, :to_user, :remark, :addtime, :addip)", new BeanPropertySqlParameterSource(log));
	}
}

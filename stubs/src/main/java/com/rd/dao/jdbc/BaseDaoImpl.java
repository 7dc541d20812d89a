// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.rd.domain.Account;
import com.rd.domain.AccountLog;

/** DAOs get their JdbcTemplate from the dataSource property. */
public class BaseDaoImpl extends JdbcDaoSupport {

	/** Writes the fund log of a money move on the account, with the account's figures after it. */
	protected void addAccountLog(AccountLog log, long accountId, double money) {
		Account act = getJdbcTemplate().queryForObject("select * from dw_account where id=?",
				new BeanPropertyRowMapper<Account>(Account.class), accountId);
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

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import com.rd.dao.AccountLogDao;

/** The fund log in dw_account_log. */
public class AccountLogDaoImpl extends BaseDaoImpl implements AccountLogDao {

	/** The fund log type of an award paid to the user. */
	public static final String AWARD_TYPE = "award_add";

	public double getAwardSum(long userId) {
		return getJdbcTemplate().queryForObject("select coalesce(sum(money),0) from dw_account_log where user_id=? and type=?",
				Double.class, userId, AWARD_TYPE);
	}
}

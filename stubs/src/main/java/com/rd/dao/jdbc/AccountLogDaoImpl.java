// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import com.rd.dao.AccountLogDao;
import com.rd.dao.jdbc.BaseDaoImpl;

/** The fund log in dw_account_log. */
public class AccountLogDaoImpl extends BaseDaoImpl implements AccountLogDao {

	public double getAwardSum(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}
}

/*
 * Answers the account-summary lookup with a JDBC query that joins a user with that user's account
 * rows and cached VIP status.
 */
package com.velnezo.dao.jdbc;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.velnezo.dao.AccountBasicDao;
import com.velnezo.mapper.AccountBasicMapper;
import com.velnezo.model.AccountBasic;

import java.util.List;

import org.apache.log4j.Logger;

public class AccountBasicDaoImpl extends BaseDaoImpl implements AccountBasicDao {
	private static Logger logger = Logger.getLogger(AccountBasicDaoImpl.class);

	@Override
	public List<AccountBasic> getAccountBasicInfo(String userId) {
		// The account amounts are summed because the LEFT JOIN can match several account rows. The
		// LEFT JOIN keeps a user with no account rows, giving null sums. The inner join drops any
		// user without a dw_user_cache row. The limit means at most one element is returned.
		String sql = "select t1.username as username ,t3.vip_status as vip_status,t1.type_id as type_id, SUM(t2.use_money) as use_money,SUM(t2.no_use_money) as no_use_money,SUM(t2.collection) as collection,SUM(t2.total) as total from dw_user as t1 LEFT JOIN dw_account as t2 on t1.user_id = t2.user_id inner join dw_user_cache t3 on t3.user_id=t1.user_id where t1.user_id=? GROUP BY t1.user_id limit 0,1";
		logger.debug("SQL:"+sql);
		logger.debug(userId);
		// query returns an empty list, not null, when nothing matches.
		List<AccountBasic> list = this.getJdbcTemplate().query(sql,new Object[] {userId},new AccountBasicMapper());
		return list;
	}

	
}

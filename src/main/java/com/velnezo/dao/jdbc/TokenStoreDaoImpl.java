/*
 * Stores and checks OAuth tokens in dw_token_store, one or more rows per user. Each row's
 * create_time is in Unix seconds and effective_time is a lifetime in seconds. A row is valid while
 * the current time minus create_time is at most effective_time. The delete-by-time and
 * count-by-time queries use this boundary from opposite sides, so together they split rows into
 * expired and valid.
 */
package com.velnezo.dao.jdbc;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.dao.TokenStoreDao;
import com.velnezo.mapper.TokenStoreMapper;
import com.velnezo.model.TokenStore;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;

public class TokenStoreDaoImpl extends BaseDaoImpl implements TokenStoreDao {
	private static Logger logger = Logger.getLogger(TokenStoreDaoImpl.class);

	@Override
	public void addTokenStore(TokenStore bean) {
		String sql = "insert into dw_token_store(user_id,oauth_token,create_time,effective_time) values(?,?,?,?)";
		logger.debug("SQL:" + sql);
		this.getJdbcTemplate().update(
				sql,
				new Object[] { bean.getUser_id(), bean.getOauth_token(),
						bean.getCreate_time(), bean.getEffective_time() });

	}

	@Override
	public int countTokenStoreByKey(TokenStore tokenStore) {
		// The count stays 0 if the query throws, so a database error reads as "token not found".
		int count = 0;
		String sql = "select count(*) from dw_token_store where user_id = ? and oauth_token=?";
		logger.debug("SQL:" + sql);
		try{
		count = this.getJdbcTemplate().queryForInt(
				sql,
				new Object[] { tokenStore.getUser_id(),
						tokenStore.getOauth_token() });
		} catch (DataAccessException e) {
			logger.debug("数据库查询结果为空！");
		}
		return count;
	}

	@Override
	public TokenStore getTokenStoreById(long userId) {
		// Ordering by create_time descending with limit 1 returns the newest token when a user has
		// several.
		final String sql = "select * from dw_token_store where user_id = ? order by create_time desc limit 1";
		TokenStore result = null;
		logger.info("查询oauth_token是否存在:" + sql);
		try {
			result = this.getJdbcTemplate().queryForObject(sql,
					new Object[] { userId }, new TokenStoreMapper());
		} catch (DataAccessException e) {
			logger.debug("getTokenStoreById() " + e.getMessage());
		}
		return result;

	}

	@Override
	public int countTokenStoreByKey(String accessToken, long userId) {
		String sql = "select count(user_id) from dw_token_store where user_id = ? and oauth_token=?";
		logger.info(sql);
		// Unlike the overload taking a TokenStore, this method lets database errors propagate to
		// the caller.
		return this.getJdbcTemplate().queryForInt(sql,
				new Object[] { userId, accessToken });
	}

	@Override
	public void delTokenStoreByTime(long userId) {
		// Deletes a row only when its age is strictly greater than its lifetime. For example, with
		// create_time=1000, effective_time=600 and now=1601, the age is 601 and the row is
		// deleted; at now=1600 it is kept.
		String sql = "delete  from dw_token_store  where user_id=? and (unix_timestamp(now())-create_time) > effective_time";
		logger.info(sql);
		try {
			getJdbcTemplate().update(sql, new Object[] { userId });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int countTokenStoreByTime(long userId) {
		// The inclusive <= counts exactly the rows that delTokenStoreByTime would keep.
		String sql = "select count(user_id) from dw_token_store where user_id = ? and (unix_timestamp(now())-create_time) <= effective_time";
		logger.info(sql);
		return getJdbcTemplate().queryForInt(sql, new Object[] { userId });
	}

	@Override
	public void delTokenStoreByKey(String accessToken, long userId) {
		String sql = "delete from dw_token_store where user_id=? and oauth_token=?";
		logger.info(sql);
		getJdbcTemplate().update(sql, new Object[] { userId, accessToken });
	}

	@Override
	public int updateTokenStoreBykey(String accessToken, long userId) {
		// Restarts the token's lifetime from the current database time and resets its length to
		// the configured constant. The return value is the number of rows matched.
		String sql = "update dw_token_store set create_time=unix_timestamp(now()),effective_time=? where user_id=? and oauth_token=?";
		return getJdbcTemplate().update(sql, new Object[] { ZdbaoConstants.Effective_time, userId, accessToken });
	}

}

/*
 * Turns one JDBC result row into an AccountBasic, copying seven columns such as username, type_id
 * and the balance columns; every other field keeps its Java default until a caller fills it.
 */
package com.velnezo.mapper;

import com.velnezo.model.AccountBasic;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * 获取账户信息
 */
public class AccountBasicMapper implements RowMapper<AccountBasic>{

	public AccountBasic mapRow(ResultSet rs, int rowNum) throws SQLException {
		AccountBasic ab = new AccountBasic();
		ab.setUsername(rs.getString("username"));
		// getLong and getDouble return 0 for a SQL NULL, so an empty column shows up as 0, never
		// null.
		ab.setUserGroup(rs.getLong("type_id"));
		ab.setAccTotal(rs.getDouble("total"));
		ab.setAccUsemoney(rs.getDouble("use_money"));
		ab.setAccNousemoney(rs.getDouble("no_use_money"));
		ab.setAccCollection(rs.getDouble("collection"));
		ab.setVip_status(rs.getInt("vip_status"));
		return ab;
	}

}

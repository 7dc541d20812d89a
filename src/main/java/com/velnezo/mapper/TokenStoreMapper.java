/*
 * Builds a TokenStore from one result row, copying user_id, oauth_token and both time columns one
 * to one; the time columns are read as strings, so no date parsing happens here.
 */
package com.velnezo.mapper;

import com.velnezo.model.TokenStore;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class TokenStoreMapper implements RowMapper<TokenStore>{

	@Override
	public TokenStore mapRow(ResultSet rs, int rowNum) throws SQLException {
		TokenStore t = new TokenStore();
		// A SQL NULL user_id comes back as 0 from getLong.
		t.setUser_id(rs.getLong("user_id"));
		t.setOauth_token(rs.getString("oauth_token"));
		t.setCreate_time(rs.getString("create_time"));
		t.setEffective_time(rs.getString("effective_time"));
		return t;
	}
	
}

/*
 * Bean for one stored token record: the owner's user id, the token string and two time values kept
 * as strings, with setters that copy values straight in.
 */
package com.velnezo.model;

import java.io.Serializable;

public class TokenStore implements Serializable{

	private static final long serialVersionUID = -7792522368601154640L;
	private long user_id; //userid
	private String oauth_token;
	private String create_time;
	/**
	 * TokenStoreServiceImpl fills this with String.valueOf(ZdbaoConstants.Effective_time) when a
	 * token is added.
	 */
	private String effective_time; //1:活动，0，冻结或成过期
	
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long userId) {
		user_id = userId;
	}
	public String getOauth_token() {
		return oauth_token;
	}
	public void setOauth_token(String oauthToken) {
		oauth_token = oauthToken;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String createTime) {
		create_time = createTime;
	}
	
	public String getEffective_time() {
		return effective_time;
	}
	public void setEffective_time(String effective_time) {
		this.effective_time = effective_time;
	}
	
	
	
}

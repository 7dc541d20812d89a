/*
 * Operations on stored authorization tokens for a user: add one, fetch by user id, delete or count
 * by token and user or by time, and update by token.
 */
package com.velnezo.service;

import com.velnezo.model.TokenStore;

/**
 * 受权服务
 */
public interface TokenStoreService {	
	void addOauthToken(String authToken, long userId);
	
	TokenStore getTokenStoreById(long userId);
	
	void delTokenStoreByTime(long userId);
	
	void delTokenStoreByKey(String authToken, long userId);
	
	int countTokenStoreByKey(String authToken, long userId);
	
	int countTokenStoreByTime(long userId);
	
	int updateTokenStoreBykey(String authToken, long userId);
}

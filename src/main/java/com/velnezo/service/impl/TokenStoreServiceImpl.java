/*
 * Implements TokenStoreService on top of TokenStoreDao; every method except addOauthToken hands
 * its arguments straight to the DAO method of the same name and returns its result.
 */
package com.velnezo.service.impl;

import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.dao.TokenStoreDao;
import com.velnezo.model.TokenStore;
import com.velnezo.service.TokenStoreService;

public class TokenStoreServiceImpl implements TokenStoreService {
	
	/**
	 * Must be injected through setStoreDao before any method runs; each method dereferences it.
	 */
	private TokenStoreDao storeDao;

	
	public void setStoreDao(TokenStoreDao storeDao) {
		this.storeDao = storeDao;
	}

	@Override
	public void addOauthToken(String accessToken, long userId) {
		TokenStore tokenStore = new TokenStore();
		tokenStore.setUser_id(userId);
		tokenStore.setOauth_token(accessToken);
		tokenStore.setCreate_time(CommonProviderUtil.getTimeStr());
		tokenStore.setEffective_time(String.valueOf(ZdbaoConstants.Effective_time));
		storeDao.addTokenStore(tokenStore);
	}

	@Override
	public TokenStore getTokenStoreById(long userId) {
		return storeDao.getTokenStoreById(userId);
	}

	@Override
	public void delTokenStoreByTime(long userId) {
		 storeDao.delTokenStoreByTime(userId);
	}

	@Override
	public void delTokenStoreByKey(String accessToken, long userId) {
		storeDao.delTokenStoreByKey(accessToken, userId);
	}

	@Override
	public int countTokenStoreByKey(String accessToken, long userId) {
		return storeDao.countTokenStoreByKey(accessToken, userId);
	}

	@Override
	public int countTokenStoreByTime(long userId) {
		return storeDao.countTokenStoreByTime(userId);
	}

	@Override
	public int updateTokenStoreBykey(String accessToken, long userId) {
		return storeDao.updateTokenStoreBykey(accessToken, userId);
	}

}

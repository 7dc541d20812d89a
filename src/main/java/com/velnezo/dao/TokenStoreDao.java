/*
 * Declares how access tokens are stored per user: insert, fetch latest, count by key or validity,
 * delete expired or by key, and refresh. Validity is based on each token's creation time plus its
 * effective period.
 */
package com.velnezo.dao;

import com.velnezo.model.TokenStore;

public interface TokenStoreDao {
	public void addTokenStore(final TokenStore tokenStore);
	public TokenStore getTokenStoreById(final long userId);
	public int countTokenStoreByKey(final TokenStore tokenStore);
	public int countTokenStoreByTime(final long userId);
	public void delTokenStoreByTime(final long userId);
	public void delTokenStoreByKey(final String accessToken, final long userId);
	public int countTokenStoreByKey(final String accessToken, final long userId);
	public int updateTokenStoreBykey(final String accessToken, final long userId);

}

/*
 * Declares the lookup of a user's basic account summary by user id.
 */
package com.velnezo.dao;

import com.velnezo.model.AccountBasic;

import java.util.List;

public interface AccountBasicDao {
	public List<AccountBasic> getAccountBasicInfo(final String userId);
}

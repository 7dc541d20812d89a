package com.velnezo.service;

import com.velnezo.model.AccountBasic;

/**
 * The implementation returns null when no account row matches user_id.
 */
public interface AccountBasicService {
	/**
	 * 查询出用户账号
	 * @param user_id
	 * @return
	 */
	public AccountBasic getAccountBasicInfo(String user_id);
}

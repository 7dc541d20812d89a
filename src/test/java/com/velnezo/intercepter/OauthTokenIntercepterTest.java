/*
 * Checks that the token interceptor runs before protected actions. An unknown or stale token gets
 * a fixed JSON refusal, and the stale token's row is deleted. A valid token reaches resetpassword,
 * which then complains about the empty password.
 */
package com.velnezo.intercepter;

import com.velnezo.ApiTestCase;

public class OauthTokenIntercepterTest extends ApiTestCase {

	/**
	 * The refusal carries a zero token, a zero user id and the expiry message.
	 */
	private static final String EXPIRED = "{\"oauth_token\":0,\"user_id\":0,\"oauth_error_msg\":\"授权已经过期，请重新登录\"}";

	public void testTokenIsCheckedBeforeTheAction() throws Exception {
		long uid = newUser("secret1");
		String token = login(uid, "secret1");
		String u = String.valueOf(uid);
		assertEquals(EXPIRED, callPlain("resetpassword", "uid", u, "oauth_token", "0123456789abcdef0123456789abcdef"));
		assertEquals("密码不能为空", callJson("resetpassword", "uid", u, "oauth_token", token).getString("error_msg"));
	}

	public void testExpiredTokenIsRefusedAndDeleted() throws Exception {
		long uid = newUser("secret1");
		String token = login(uid, "secret1");
		// Created 100 seconds ago with a 10-second lifetime, the token is past its effective time.
		jdbc().update("update dw_token_store set create_time=create_time-100, effective_time=10 where user_id=?", uid);
		assertEquals(EXPIRED, callPlain("resetpassword", "uid", String.valueOf(uid), "oauth_token", token));
		assertEquals(0, jdbc().queryForInt("select count(*) from dw_token_store where user_id=?", uid));
	}
}

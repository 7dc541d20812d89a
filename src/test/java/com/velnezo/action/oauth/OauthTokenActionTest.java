/*
 * Exercises the oauthToken login, which answers a plain query string. Good credentials store one
 * dw_token_store row and return its 32-hex token with the user id. A repeat login returns the same
 * token, refreshes create_time and leaves one row. Bad input, a failing user lookup and a locked
 * account each give a zero token.
 */
package com.velnezo.action.oauth;

import com.velnezo.ApiTestCase;

public class OauthTokenActionTest extends ApiTestCase {

	public void testLoginIssuesTokenThenRenewsIt() throws Exception {
		long uid = newUser("secret1");
		String first = callPlain("oauthToken", "username", username(uid), "password", "secret1");
		assertTrue(first, first.matches("oauth_token=[0-9a-f]{32}&user_id=" + uid));
		// "oauth_token=" is 12 characters and the token 32, so characters 12 to 44 are the token.
		String token = first.substring(12, 44);
		assertEquals(1, jdbc().queryForInt("select count(*) from dw_token_store where user_id=? and oauth_token=?", uid, token));

		// Ages the stored token by 100 seconds so the refresh shows as a larger create_time.
		jdbc().update("update dw_token_store set create_time=create_time-100 where user_id=?", uid);
		long before = jdbc().queryForLong("select create_time from dw_token_store where user_id=?", uid);
		assertEquals(first, callPlain("oauthToken", "username", username(uid), "password", "secret1"));
		assertTrue(jdbc().queryForLong("select create_time from dw_token_store where user_id=?", uid) > before);
		assertEquals(1, jdbc().queryForInt("select count(*) from dw_token_store where user_id=?", uid));
	}

	public void testBadLoginsAnswerZeroToken() throws Exception {
		long uid = newUser("secret1");
		assertEquals("oauth_token=0&user_id=0", callPlain("oauthToken", "username", username(uid), "password", ""));
		assertEquals("oauth_token=0&user_id=0", callPlain("oauthToken", "username", "", "password", "secret1"));
		assertEquals("oauth_token=0&user_id=0", callPlain("oauthToken", "username", username(uid), "password", "wrong"));
		assertEquals(0, jdbc().queryForInt("select count(*) from dw_token_store where user_id=?", uid));
	}

	public void testFailedUserLookupAnswersZeroToken() throws Exception {
		String name = username(newUser("secret1"));
		// Renaming the table makes the lookup fail; finally restores it so later tests still find
		// dw_user.
		jdbc().execute("rename table dw_user to dw_user_away");
		try {
			assertEquals("oauth_token=0&user_id=0", callPlain("oauthToken", "username", name, "password", "secret1"));
		} finally {
			jdbc().execute("rename table dw_user_away to dw_user");
		}
	}

	public void testLockedUserIsRefused() throws Exception {
		long uid = newUser("secret1");
		// A locked user gets the real user id and islock=1 but a zero token.
		jdbc().update("update dw_user set islock=1 where user_id=?", uid);
		assertEquals("oauth_token=0&user_id=" + uid + "&islock=1",
				callPlain("oauthToken", "username", username(uid), "password", "secret1"));
	}
}

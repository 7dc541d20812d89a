/*
 * Checks resetpassword. A correct old password together with a valid new one replaces the login
 * password. Each refusal case (wrong old password, too-short new one, empty old one) answers
 * resCode 0 with its message and leaves the old password working.
 */
package com.velnezo.action.account;

import net.sf.json.JSONObject;

import com.velnezo.ApiTestCase;

public class ResetpasswordActionTest extends ApiTestCase {

	public void testNewPasswordReplacesTheOld() throws Exception {
		long uid = newUser("secret1");
		String token = login(uid, "secret1");
		assertEquals("1", callJson("resetpassword", "uid", "" + uid, "oauth_token", token, "pswd", "secret1", "newpswd", "newpw6").getString("resCode"));
		// A failed login answers with zero for both token and user id, which shows the old
		// password no longer works.
		assertEquals("oauth_token=0&user_id=0", callPlain("oauthToken", "username", username(uid), "password", "secret1"));
		assertTrue(callPlain("oauthToken", "username", username(uid), "password", "newpw6").endsWith("user_id=" + uid));
	}

	public void testRefusalsKeepThePassword() throws Exception {
		long uid = newUser("secret1");
		String token = login(uid, "secret1");
		String[][] cases = { { "wrong1", "newpass1", "密码不正确，请输入您正确的密码 " }, { "secret1", "short", "新密码长度在6到15之间" },
				{ "", "newpass1", "密码不能为空" } };
		for (String[] c : cases) {
			JSONObject j = callJson("resetpassword", "uid", "" + uid, "oauth_token", token, "pswd", c[0], "newpswd", c[1]);
			assertEquals("0", j.getString("resCode"));
			assertEquals(c[2], j.getString("error_msg"));
		}
		assertTrue(callPlain("oauthToken", "username", username(uid), "password", "secret1").endsWith("user_id=" + uid));
	}
}

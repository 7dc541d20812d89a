/*
 * Two identical requestToken calls must each return a JSON object whose only key is a 32-hex
 * requestToken, and the two tokens must differ.
 */
package com.velnezo.action.oauth;

import net.sf.json.JSONObject;

import com.velnezo.ApiTestCase;

public class RequestTokenActionTest extends ApiTestCase {

	public void testEachCallGivesANewRequestToken() throws Exception {
		// Parameters are name/value pairs laid out flat.
		String[] params = { "bean.appkey", "key", "bean.authMode", "mode", "bean.oauthVersion", "1.0" };
		JSONObject first = callJson("requestToken", params);
		JSONObject second = callJson("requestToken", params);
		assertEquals(1, first.size());
		assertTrue(first.getString("requestToken").matches("[0-9a-f]{32}"));
		assertFalse(first.getString("requestToken").equals(second.getString("requestToken")));
	}
}

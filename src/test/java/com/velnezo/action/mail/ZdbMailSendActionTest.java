/*
 * Drives the mail-send actions through ApiTestCase's call and reads back what the SMS gateway
 * recorded. The first test proves a second send inside verify_code_time is refused with a wait
 * notice. It then backdates the session stamp "nowdate" so a third call goes out, using the app's
 * own download URL when downUrl is absent. The other tests check that nothing is sent on another
 * site and that the init action forwards to a form posting to the send URL.
 */
package com.velnezo.action.mail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.io.FileUtils;

import smsgateway.SmsGateway;

import com.rd.context.Global;
import com.velnezo.ApiTestCase;
import com.velnezo.common.ZdbaoConstants;

public class ZdbMailSendActionTest extends ApiTestCase {

	/**
	 * Expected SMS body; %s receives the download URL.
	 */
	private static final String TEXT = "示例应用android最新版本下载地址：\n%s点击链接将直接下载。\n【示例商务】";

	/** What the gateway received for the mobile. */
	private static List<String> sent(String mobile) {
		// Filters the gateway's whole history by mobile, so rows left by other tests and runs are
		// skipped.
		List<String> texts = new ArrayList<String>();
		for (Map<String, String> m : SmsGateway.received()) {
			if (mobile.equals(m.get("mobile"))) {
				texts.add(m.get("content"));
			}
		}
		return texts;
	}

	private static String mobile() {
		// "13" plus nine zero-padded digits of nanoTime gives an 11-digit number that differs per
		// call; a remainder of 42 gives "13000000042".
		return String.format("13%09d", System.nanoTime() % 1000000000L);
	}

	public void testSendMailSendsDownloadTextOncePerVerifyTime() throws Exception {
		String mobile = mobile();
		assertEquals("", call("mailSend", "zdbaoMobile", mobile, "downUrl", "http://dl.test/a.apk"));
		assertEquals(1, sent(mobile).size());
		assertEquals(String.format(TEXT, "http://dl.test/a.apk"), sent(mobile).get(0));

		// A repeat inside the wait window answers a JSON object holding only the notice under
		// "data", and the gateway count stays at one.
		JSONObject busy = JSONObject.fromObject(call("mailSend", "zdbaoMobile", mobile, "downUrl", "http://dl.test/a.apk"));
		assertEquals("掌贷宝发短信：本次短信已发出，请60秒后重试。如果超过60秒还没有收到短信，请重新获取", busy.getString("data"));
		assertEquals(1, busy.size());
		assertEquals(1, sent(mobile).size());

		// once verify_code_time has passed it sends again; without downUrl the app's own URL is sent
		long before = System.currentTimeMillis() / 1000 - Global.getInt("verify_code_time") - 1;
		request.getSession().setAttribute("nowdate", before);
		call("mailSend", "zdbaoMobile", mobile);
		assertEquals(2, sent(mobile).size());
		assertEquals(String.format(TEXT, ZdbaoConstants.ANDROID_APK_DOWN_URL), sent(mobile).get(1));
	}

	public void testNothingSentOnOtherSite() throws Exception {
		// Global.getValue prefers a system property, so this switches the site for the calls that
		// follow.
		System.setProperty("webid", "mdw");
		String mobile = mobile();
		assertEquals("", call("mailSend", "zdbaoMobile", mobile, "downUrl", "http://dl.test/a.apk"));
		assertTrue(sent(mobile).isEmpty());
		assertNull(request.getSession().getAttribute("nowdate"));
	}

	public void testInitRendersFormPostingToSendUrl() throws Exception {
		call("mailSendInit");
		assertEquals(Global.getValue("weburl") + "/velnezo/phone/mailSend.html", request.getAttribute("sendurl"));
		assertEquals("/WEB-INF/jsp/mailSend.jsp", response.getForwardedUrl());
		// Reads the forwarded JSP from the source tree to check that the form posts to ${sendurl}
		// and carries the zdbaoMobile field.
		String page = FileUtils.readFileToString(new File("src/main/webapp" + response.getForwardedUrl()), "UTF-8");
		assertTrue(page.contains("action=\"${sendurl}\"") && page.contains("name=\"zdbaoMobile\""));
	}
}

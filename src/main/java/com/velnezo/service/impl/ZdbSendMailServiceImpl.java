package com.velnezo.service.impl;

import com.velnezo.common.CommonProperty;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.common.ZdbaoStringUtils;
import com.velnezo.service.ZdbSendMailService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.log4j.Logger;

/**
 * Sends the app-download text (setting smsDownTemplet) to a mobile number through the SMS gateway
 * at gatewayUrl (setting smsGatewayUrl).
 */
public class ZdbSendMailServiceImpl implements ZdbSendMailService {

	private static final Logger logger = Logger.getLogger(ZdbSendMailServiceImpl.class);
	private String gatewayUrl;

	public void setGatewayUrl(String gatewayUrl) {
		this.gatewayUrl = gatewayUrl;
	}

	/**
	 * vcode is the download URL filled into the text (ANDROID_APK_DOWN_URL when blank); the
	 * app-download text is the only template, so templetNid is not read. 1 when the gateway
	 * accepts the message, else 0.
	 */
	@Override
	public int sendSms(String mobile, String vcode, String templetNid) {
		String url = ZdbaoStringUtils.nullToBlank(vcode);
		if (url.length() == 0) {
			url = ZdbaoConstants.ANDROID_APK_DOWN_URL;
		}
		String templet = CommonProperty.getProperty(ZdbaoConstants.VELNEZO_PROPERTIES_FILENAME, "smsDownTemplet");
		String content = ZdbaoStringUtils.fillTemplet(templet, ZdbaoConstants.PHSTR, new String[]{url});
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(gatewayUrl).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(("mobile=" + URLEncoder.encode(ZdbaoStringUtils.nullToBlank(mobile), "UTF-8")
					+ "&content=" + URLEncoder.encode(content, "UTF-8")).getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			conn.disconnect();
			return code == HttpURLConnection.HTTP_OK ? 1 : 0;
		} catch (IOException e) {
			logger.error("SMS gateway " + gatewayUrl + " not reached", e);
			return 0;
		}
	}
}

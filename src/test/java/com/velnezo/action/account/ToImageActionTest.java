/*
 * Uploads a 120×80 PNG as a multipart avatar. It then checks that the action writes a middle and a
 * small JPEG, removes its temporary file, and that accountBasic afterwards links the new middle
 * image.
 */
package com.velnezo.action.account;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONObject;

import org.apache.struts2.dispatcher.Dispatcher;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.velnezo.ApiTestCase;

public class ToImageActionTest extends ApiTestCase {

	private String upload(long uid, String token) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Each part opens with the boundary b4, and the body is closed with --b4-- after the image
		// bytes.
		String part = "--b4\r\nContent-Disposition: form-data; name=";
		body.write((part + "uid\r\n\r\n" + uid + "\r\n" + part + "oauth_token\r\n\r\n" + token + "\r\n" + part
				+ "photo; filename=p\r\nContent-Type: image/*\r\n\r\n").getBytes("UTF-8"));
		ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_ARGB), "png", body);
		body.write("\r\n--b4--\r\n".getBytes("UTF-8"));
		MockHttpServletRequest req = new MockHttpServletRequest(servletContext, "POST", "/velnezo/phone/toImage.html");
		req.setContentType("multipart/form-data; boundary=b4");
		req.setContent(body.toByteArray());
		response = new MockHttpServletResponse();
		// The dispatcher is driven directly here: wrapRequest gives the multipart wrapper that
		// parses the upload. cleanUpRequest then releases that wrapper.
		HttpServletRequest wrapped = Dispatcher.getInstance().wrapRequest(req, servletContext);
		Dispatcher.getInstance().serviceAction(wrapped, response, servletContext, getActionMapping(req));
		Dispatcher.getInstance().cleanUpRequest(wrapped);
		return decrypt(response.getContentAsString());
	}

	public void testUploadWritesBothAvatarSizes() throws Exception {
		long uid = newUser("secret1");
		String token = login(uid, "secret1"), url = "/data/avatar/" + uid + "_avatar_middle.jpg";
		File middle = new File("src/main/webapp" + url), small = new File(middle.getParent(), uid + "_avatar_small.jpg");
		try {
			JSONObject j = JSONObject.fromObject(upload(uid, token));
			assertEquals("1 " + url, j.getString("resCode") + " " + j.getString("url"));
			BufferedImage m = ImageIO.read(middle), sm = ImageIO.read(small);
			// A 120×80 source comes out as 98×98 and 48×48, so the output sizes don't follow the
			// source's shape.
			assertEquals("98 98 48 48", m.getWidth() + " " + m.getHeight() + " " + sm.getWidth() + " " + sm.getHeight());
			assertFalse(new File("src/main/webapp/data/temp/" + uid + ".jpg").exists());
			// The URL carries the middle file's modification time as t, so each upload yields a
			// different URL.
			assertEquals("http://localhost:80" + url + "?t=" + middle.lastModified(), callJson("accountBasic", "uid", "" + uid, "oauth_token", token).getString("avatar_url"));
		} finally {
			// The images are written into src/main/webapp itself, so they are deleted even when an
			// assertion fails.
			middle.delete();
			small.delete();
		}
	}
}

/*
 * Base for the API tests. It builds the Spring context from applicationContext.xml as a web
 * context, serves resources from src/main/webapp, and runs phone actions through the Struts
 * dispatcher. Each run gets a fresh mock request that keeps the same session. Answers arrive as
 * Base64 RSA ciphertext, which decrypt turns back into text with the public key from the
 * properties file. Fixtures go straight to the database through a JdbcTemplate on the dataSource
 * bean, and newUser followed by login gives a user and token for authenticated calls.
 */
package com.velnezo;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.crypto.Cipher;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import net.sf.json.JSONObject;

import org.apache.commons.codec.binary.Base64;
import org.apache.struts2.StrutsSpringTestCase;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.GenericWebApplicationContext;

import com.rd.tool.coder.MD5;
import com.velnezo.common.CommonProperty;
import com.velnezo.common.ZdbaoConstants;

/**
 * Runs actions through struts.xml and applicationContext.xml against MariaDB, and decrypts their
 * answers with the public key as the app does.
 */
public abstract class ApiTestCase extends StrutsSpringTestCase {

	/** The interceptor asks for a web application context, so the test context is one. */
	@Override
	protected void setupBeforeInitDispatcher() throws Exception {
		// A context is built only when none is held yet; the super call then starts the dispatcher
		// with it.
		if (applicationContext == null) {
			GenericWebApplicationContext context = new GenericWebApplicationContext();
			new XmlBeanDefinitionReader(context).loadBeanDefinitions("classpath:applicationContext.xml");
			context.refresh();
			applicationContext = context;
		}
		super.setupBeforeInitDispatcher();
	}

	@Override
	protected void initServletMockObjects() {
		super.initServletMockObjects();
		// Swapping in this context makes real paths resolve against src/main/webapp on disk, where
		// actions that write files put them.
		servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
	}

	@Override
	protected void tearDown() throws Exception {
		// Tests switch site behaviour by setting webid. tearDown runs even after a failed
		// assertion, so clearing it here stops one test's site from leaking into the next.
		System.clearProperty("webid");
		super.tearDown();
	}

	protected JdbcTemplate jdbc() {
		return new JdbcTemplate((DataSource) applicationContext.getBean("dataSource"));
	}

	/** Runs /velnezo/phone/ACTION.html with the name/value pairs as parameters, in the same session. */
	protected String call(String action, String... params) throws Exception {
		// The session is taken from the old request before it is replaced, so a login made by one
		// call is still seen by the next.
		HttpSession session = request.getSession();
		request = new MockHttpServletRequest(servletContext);
		request.setSession(session);
		response = new MockHttpServletResponse();
		// params are read as name/value pairs; an odd count fails with an index error on the last
		// name.
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		String uri = "/velnezo/phone/" + action + ".html";
		request.setServletPath(uri);
		return executeAction(uri);
	}

	/** Runs an action and decrypts its answer. */
	protected String callPlain(String action, String... params) throws Exception {
		return decrypt(call(action, params));
	}

	protected JSONObject callJson(String action, String... params) throws Exception {
		return JSONObject.fromObject(callPlain(action, params));
	}

	protected static String decrypt(String body) throws Exception {
		String key = CommonProperty.getProperty(ZdbaoConstants.VELNEZO_PROPERTIES_FILENAME, ZdbaoConstants.PUBLIC_KEY);
		PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(key)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, pub);
		byte[] data = Base64.decodeBase64(body);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Blocks of 256 bytes assume a 2048-bit key, since each encrypted chunk comes out as one
		// full modulus-sized block. For example, a 3000-byte answer is encrypted in 245-byte
		// chunks into 13 blocks, 3328 bytes, which are decoded here 256 at a time.
		for (int i = 0; i < data.length; i += 256) {
			out.write(cipher.doFinal(data, i, Math.min(256, data.length - i)));
		}
		// Bytes are joined before decoding because a multi-byte UTF-8 character can be split
		// across two blocks.
		return out.toString("UTF-8");
	}

	/** Runs an insert and gives the new row's generated id. */
	protected long insert(final String sql, final Object... args) {
		KeyHolder key = new GeneratedKeyHolder();
		// The statement asks for generated keys so the KeyHolder receives the new id; args bind in
		// order from parameter 1.
		jdbc().update(con -> {
			PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps;
		}, key);
		return key.getKey().longValue();
	}

	/** A new user with a unique name, the given password and pay password, and a cache row. */
	protected long newUser(String password) {
		// nanoTime keeps names distinct between users made in one run.
		String name = "u" + System.nanoTime();
		// Passwords are stored as MD5 text. The pay password is the MD5 of "pay" plus the
		// password, so tests pay with "pay"+password. All three status flags start at '1'.
		long id = insert("insert into dw_user (username, password, paypassword, real_status, phone_status, email_status) values (?,?,?,'1','1','1')",
				name, new MD5().getMD5ofStr(password), new MD5().getMD5ofStr("pay" + password));
		// A cache row is added too, since tests update its columns, such as vip_status and
		// credit_pic.
		jdbc().update("insert into dw_user_cache (user_id) values (?)", id);
		return id;
	}

	protected String username(long userId) {
		return jdbc().queryForObject("select username from dw_user where user_id=?", String.class, userId);
	}

	/** Logs the user in and gives the token. */
	protected String login(long userId, String password) throws Exception {
		String answer = callPlain("oauthToken", "username", username(userId), "password", password);
		// The answer reads oauth_token=T&user_id=N, and the token is the text before the first
		// '&'. For example, "oauth_token=abc&user_id=7" gives "abc".
		return answer.substring("oauth_token=".length(), answer.indexOf('&'));
	}
}

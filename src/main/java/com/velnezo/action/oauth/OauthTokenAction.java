/*
 * Logs a user in from username and password and answers with a plain-text oauth_token/user_id
 * line. execute first requires both fields; then login authenticates and rejects locked or closed
 * accounts, printing its own refusal line. For an accepted user, a new access token is issued when
 * countTokenStoreByTime reports none for that user. Otherwise the stored token is reused and
 * updated. Failures answer with "oauth_token=0&user_id=0" or a variant carrying the lock or close
 * status.
 */
package com.velnezo.action.oauth;

import com.rd.domain.User;
import com.rd.service.UserService;
import com.rd.util.StringUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.model.OauthToken;
import com.velnezo.model.TokenStore;
import com.velnezo.service.TokenStoreService;

import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;

/**
 * 用户登录接口：校验用户名和密码后签发或复用 oauth_token
 */
public class OauthTokenAction extends BaseOauthAction {

	private static final Logger logger = Logger.getLogger(OauthTokenAction.class);
	private String authMode = null;
	private String oauthVersion = null;
	private String username = null;
	private String password = null;

	private UserService userService;
	private TokenStoreService tokenStoreService;

	@Override
	public String execute() throws Exception {
		logger.debug(" 登录处理OauthTokenAction start:");
		String errorMsg = loginValidate();
		// Content type and no-cache header are set before any branch prints.
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("text/plain;charset=utf-8");
		response.setHeader("Cache-Control", "no-cache");
		String tokenResponse = "";
		if (!StringUtils.isEmpty(errorMsg)) {
			logger.debug("存在非法数据");
			tokenResponse = "oauth_token=0&user_id=0";
			logger.debug(tokenResponse);
			print(response, tokenResponse);
			return null;
		}
		User user = login();
		// login has already printed the refusal, so execute only stops here.
		if (user == null) {
			return null;
		} else {
			OauthToken bean = new OauthToken();
			bean.setAppkey(super.getAppkey());
			bean.setAuthMode(authMode);
			bean.setOauthVersion(oauthVersion);
			String accessToken = "";
			logger.debug("accessToken:" + accessToken);
			try {
				// A count of zero starts a fresh chain: a request token built from appkey, auth
				// mode and version, then an access token derived from it, which is then stored for
				// the user.
				if (tokenStoreService.countTokenStoreByTime(user.getUser_id()) == 0) {
					String reqToken = CommonProviderUtil.generateRequestToken(bean);
					accessToken = CommonProviderUtil.generateAccessToken(reqToken);
					tokenStoreService.addOauthToken(accessToken, user.getUser_id());
				} else {
					// The stored token is read back and written again through
					// updateTokenStoreBykey, so the client receives the same token as before.
					TokenStore tokenStore = tokenStoreService.getTokenStoreById(user.getUser_id());
					accessToken = tokenStore.getOauth_token();
					tokenStoreService.updateTokenStoreBykey(accessToken, user.getUser_id());
				}
			} catch (Exception e) {
				logger.debug("用户" + username + "对应的token记录异常");
				print(response, "oauth_token=0&user_id=0");
				return null;
			}
			tokenResponse = "oauth_token=" + accessToken + "&user_id=" + user.getUser_id();
			logger.debug("oauth_token issued, user_id=" + user.getUser_id());
			print(response, tokenResponse);
			logger.debug(" 登录处理OauthTokenAction end:");
		}
		return null;
	}

	private User login() throws Exception {
		User user = null;
		try {
			// An exception from userService.login is printed and then handled exactly like a
			// missing user.
			user = userService.login(username, password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String errorMsg = "";
		if (user == null) {
			errorMsg = "用户不存在或密码错误！";
			logger.info(errorMsg);
		} else if (user.getIslock() == 1) {
			errorMsg = "该账户" + user.getUsername() + "已经被锁定！";
			logger.info(errorMsg);
		} else if (user.getStatus() == 0) {
			errorMsg = "该账户" + user.getUsername() + "已经被关闭！";
			logger.info(errorMsg);
		}
		String tokenResponse = "";
		// A null user gets the plain zero line, and a locked user gets islock. For example, user
		// 42 gets "oauth_token=0&user_id=42&islock=1". A closed account's isclosed carries
		// scene_status, not status.
		if (!StringUtils.isEmpty(errorMsg)) {
			if (user == null) {
				tokenResponse = "oauth_token=0&user_id=0";
			} else if (user.getIslock() == 1) {
				tokenResponse = "oauth_token=0&user_id=" + user.getUser_id() + "&islock=" + user.getIslock();
			} else if (user.getStatus() == 0) {
				tokenResponse = "oauth_token=0&user_id=" + user.getUser_id() + "&isclosed=" + user.getScene_status();
			}
			logger.info(tokenResponse);
			print(response, tokenResponse);
			return null;
		}
		return user;
	}

	private String loginValidate() {
		// isNull turns null into "", so null and empty both fail. username is checked first, so a
		// request missing both fields reports only the username.
		if (StringUtils.isNull(username).equals("")) {
			String errorMsg = "用户名不能为空！";
			logger.info(errorMsg);
			return errorMsg;
		} else if (StringUtils.isNull(password).equals("")) {
			String errorMsg = "密码不能为空！";
			logger.info(errorMsg);
			return errorMsg;
		}
		return "";
	}

	public void setTokenStoreService(TokenStoreService tokenStoreService) {
		this.tokenStoreService = tokenStoreService;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public String getAuthMode() {
		return authMode;
	}

	public void setAuthMode(String authMode) {
		this.authMode = authMode;
	}

	public String getOauthVersion() {
		return oauthVersion;
	}

	public void setOauthVersion(String oauthVersion) {
		this.oauthVersion = oauthVersion;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}

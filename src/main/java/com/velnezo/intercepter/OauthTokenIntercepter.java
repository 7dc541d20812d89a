/*
 * Guards Struts actions with a token check. It first purges the user's expired tokens, then counts
 * rows matching the request's uid and oauth_token. A match lets the action run. Otherwise the
 * action is skipped, and when the configured print mode is json an error object is written. The
 * purge must come first, so an expired token that is still stored cannot pass the count.
 */
package com.velnezo.intercepter;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.velnezo.common.CommonProperty;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.common.ZdbaoStringUtils;
import com.velnezo.service.TokenStoreService;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class OauthTokenIntercepter extends AbstractInterceptor {

	private final static Logger logger = Logger
			.getLogger(OauthTokenIntercepter.class);
	private final static String PRINT_WAY = "printWay";

	/**
	 * 删除过期token后校验oauth_token是否有效，无效时输出错误信息
	 */
	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		HttpServletRequest request = ServletActionContext.getRequest();
		ServletContext context = ServletActionContext.getServletContext();
		ApplicationContext ctx = WebApplicationContextUtils
				.getRequiredWebApplicationContext(context);
		TokenStoreService tokenStoreService = (TokenStoreService) ctx
						.getBean("tokenStoreService");
		// The uid request parameter is converted with NumberUtils.getLong, and the resulting value
		// is used in both the purge and the count.
		long userId = NumberUtils.getLong(request.getParameter("uid"));
		String oauthToken = request.getParameter("oauth_token");
		tokenStoreService.delTokenStoreByTime(userId);
		int count = tokenStoreService.countTokenStoreByKey(oauthToken,userId);
		if (count != 0) {
			return invocation.invoke();
		}else{
			// The print mode is read from velnezo_common.properties on every rejected request.
			String printWay = CommonProperty.getProperty(
					"velnezo_common.properties", PRINT_WAY)
					.trim();
			if ("json".equals(printWay)) {
				JsonUtil jsonUtil = new JsonUtil();
				jsonUtil.addJson("oauth_token", ZdbaoConstants.Error_OauthToken);
				jsonUtil.addJson("user_id", ZdbaoConstants.Error_UserId);
				jsonUtil.addJson("oauth_error_msg", "授权已经过期，请重新登录");
				logger.info(jsonUtil.toString());
				// The error JSON is passed through ZdbaoStringUtils.encryptionJson before it is
				// printed.
				JsonUtil
						.printJson(ZdbaoStringUtils.encryptionJson(jsonUtil
								.toString()));
			}
			// Returning null instead of calling invoke means the action never runs. With any print
			// mode other than json, the interceptor writes no error body.
			return null;
		}

	}

}

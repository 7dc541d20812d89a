/*
 * Issues a request token for a client form. The bean holding appkey, auth mode and version is
 * bound through setBean, and execute prints {"requestToken": ...} as JSON. When the HTTP session
 * already holds an oauth_token attribute, nothing is written.
 */
package com.velnezo.action.oauth;

import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.model.OauthToken;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

/**
 * 客户端表单请求接口
 * 
 *
 */

public class RequestTokenAction extends BaseOauthAction {
	
	OauthToken bean = null;
	
	public OauthToken getBean() {
		return bean;
	}

	public void setBean(OauthToken bean) {
		this.bean = bean;
	}

	@Override
	public String execute() throws Exception {
		logger.info(" 客户端向服务提出方请求RequestTokenAction start:");
		// bean must be bound before execute, because its getters are called before anything else.
		logger.info(bean.getAppkey());
		logger.info(bean.getAuthMode());
		logger.info(bean.getOauthVersion());
		HttpSession session = request.getSession();
		// An existing session token ends the request with no output and no new token.
		if (session.getAttribute("oauth_token") != null) {
			logger.info("已授权");
			return null;
		}

		String reqToken = CommonProviderUtil.generateRequestToken(bean);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("requestToken", reqToken);
		JSONObject resultJSON = JSONObject.fromObject(map);
		super.print(super.response, resultJSON.toString());
		logger.info(" 客户端向服务提出方请求RequestTokenAction end:");
		return null;
	}

}

/*
 * Carries the parameters of one authorization request: application key, mode, protocol version,
 * callback URL, token and code, plus a status flag. All string fields start as null and checkFlg
 * starts as true, so a fresh instance reports isCheckFlg() true until setCheckFlg(false) is
 * called.
 */
package com.velnezo.model;

import java.io.Serializable;

public class OauthToken implements Serializable{

	/**
	 * Fixed serialization id; changing it breaks reading copies serialized under the old value.
	 */
	private static final long serialVersionUID = 6983548868134067874L;

	/** appkey 开发者申请的AppKey */
	private String appkey = null;

	/** mobile_wap : 表示 无线 WAP 版; */
	/** mobile_app :  表示 手机APP */
	/** 支持的accesstoken类型如下: */
	/** perm_oauth: oauth 标准的授权模式 */
	/** perm_basic: 表示 单单借贷 定义的简单授权模式 */
	private String authMode = null;

	/** 支持的接口版本号:oauth1.0/oauth2.0 */
	private String oauthVersion = null;

	/** 接入方的回调URL */
	private String callBackUrl = null;

	/** 授权 token */
	private String oauthToken = null;

	/**webuser */
	private String code = null;
	
	/** 状态 */
	private boolean checkFlg = true;
	
	/**
	 * True by default; only setCheckFlg changes it.
	 */
	public boolean isCheckFlg() {
		return checkFlg;
	}

	
	public void setCheckFlg(boolean checkFlg) {
		this.checkFlg = checkFlg;
	}

	
	public String getCode() {
		return code;
	}

	
	public void setCode(String code) {
		this.code = code;
	}

	
	/**
	 * Stored and returned as given; no format check happens on the token.
	 */
	public String getOauthToken() {
		return oauthToken;
	}

	
	public void setOauthToken(String oauthToken) {
		this.oauthToken = oauthToken;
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

	
	public String getCallBackUrl() {
		return callBackUrl;
	}

	
	public void setCallBackUrl(String callBackUrl) {
		this.callBackUrl = callBackUrl;
	}

	
	public String getAppkey() {
		return appkey;
	}

	
	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
	
	
}

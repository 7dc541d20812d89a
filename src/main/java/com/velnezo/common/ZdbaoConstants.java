/*
 * Holds the constants shared by the oauth actions and helpers: result and review status codes,
 * output format names, property file and key names, and the numeric codes that CommonProviderUtil
 * maps borrow records onto. Effective_time is the only member computed when the class loads. It is
 * parsed with NumberUtils.getInt from the effectiveTime entry in velnezo_common.properties. Every
 * other member is a literal.
 */
package com.velnezo.common;

import com.rd.context.Constant;
import com.rd.util.NumberUtils;

public class ZdbaoConstants extends Constant {
	
	/** 第三方应用开放平台开发者appKey */
	public static final String appkey = "YOUR_APPKEY";
	
	/**默认错误的用户ID*/
	public static final int Error_UserId = 0;
	/**默认错误的request_token*/
	public static final int Error_OauthToken = 0;
	/**request_token 有效时间*/
	public static final int Effective_time = NumberUtils.getInt(CommonProperty.getProperty("velnezo_common.properties", "effectiveTime"));
	
	/** 返回结果标志 成功 */
	public static final String code_success ="1";
	/**
	 * Sent in place of code_success when a call fails.
	 */
	public static final String code_fail = "0";
	
	/** 返回 code 待审核 0 */
	public static final int status_verify = 0;
	/** 返回 code 审核成功 1 */
	public static final int status_success = 1;
	/** 返回 code 审核失败 2*/
	public static final int status_fail = 2;
	/** 返回 code 取消 3*/
	public static final int status_cancel = 3;
	
	public static final int wzd_status_cancel_4 = 4;
	public static final int wzd_status_fail_3 = 3;

	
	public static final String notice_siteId ="22";
	public static final String notice_siteId_122 ="122";
	
	/**默认编码 UTF-8*/
	public static final String DEFAULT_ENCODE = "utf-8"; 
	/**json*/
	public static final String print_json = "json"; 
	/**xml*/
	public static final String print_xml = "xml"; 
	
	/**拼参数字符串*/
	public static final String combineSign = "%#";
	/**
	 * Read by BaseOauthAction for its printWay setting, and by Effective_time here under the same
	 * literal name.
	 */
	public static final String VELNEZO_PROPERTIES_FILENAME = "velnezo_common.properties";
	public static final String PUBLIC_KEY = "publicKey";
	public static final String PRIVATE_KEY = "privateKey";
	
	/**
	 * Matches the root element that printData writes in XML mode.
	 */
	public static final String XML_ROOT = "getInfo";
	public static final String Constants_JSON = "json";
	
	public static final int page_rows = 10;
	
	public static final int vip_status_verify = 1;
	
	public static final String PID_BORROW_STYLE = "borrow_style";
	public static final String LOAN_TYPE = "loan_type";
	
	/**
	 * The prefix that the image helpers in BaseOauthAction replace with the current site root in
	 * absolute src values.
	 */
	public static final String localhost ="http://localhost:8080";
	public static final int BORROW_STYLE_0 = 0;
	public static final int BORROW_STYLE_1 = 1;
	/**
	 * chgBorrowStyle maps a style of 2 to invest type 5 and a style of 3 to invest type 4.
	 */
	public static final int BORROW_STYLE_2 = 2;
	public static final int BORROW_STYLE_3 = 3;
	
	
	public static final int BIAO_TYPE_1 = 1;
	public static final int BIAO_TYPE_2 = 2;
	public static final int BIAO_TYPE_3 = 3;
	public static final int BIAO_TYPE_4 = 4;
	public static final int BIAO_TYPE_12 = 12;
	
	
	/**
	 * 投资类型
	 */
	public static final int zdbao_Invest_type_1 = 1;
	public static final int zdbao_Invest_type_2 = 2;
	public static final int zdbao_Invest_type_3 = 3;
	public static final int zdbao_Invest_type_4 = 4;
	public static final int zdbao_Invest_type_5 = 5;
	
	/**
	 * 用户充值类型
	 */
	public static final int zdbao_cash_0 = 0;
	public static final int zdbao_cash_1 = 1;
	public static final int zdbao_cash_2 = 2;
	public static final int zdbao_cash_3 = 3;
	
	/**
	 * An empty JSON object literal.
	 */
	public static final String PHSTR="{}";
	
	/**
	 * 安卓apk下载地址
	 */
	public static final String ANDROID_APK_DOWN_URL = "http://www.app-site.example/release/app.apk";
}

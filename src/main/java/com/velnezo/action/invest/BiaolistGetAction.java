/*
 * Returns the loan kinds a mobile client may offer when publishing, as encrypted JSON holding
 * comma-separated codes and matching display names.
 */
package com.velnezo.action.invest;

import com.rd.context.Global;
import com.rd.util.JsonUtil;
import com.rd.util.StringUtils;
import com.velnezo.common.BaseOauthAction;

public class BiaolistGetAction extends BaseOauthAction{
	/**
	 * 成功返回发标页标种
	 */
	public String execute() throws Exception{
		String values = "2,3";// 净值标,秒还标
		String names = "净值标,秒还标";
		JsonUtil util = new JsonUtil();
		// For one configured webid the lists are left out and an empty JSON object is printed.
		if (!StringUtils.isNull(Global.getValue("webid")).equals("wlct")) {
			util.addJson("biaoList",values);
			util.addJson("biaoNames",names);
		}

		// 手机端(wap端)交互加密
		printEncodedJson(util);
		return null;
	}
	
	
}

/*
 * Serves a user's fund-flow log as JSON. execute fetches one page of AccountLogModel entries for
 * uid from AccountService with a SearchParam that has no values set, and converts the page
 * metadata with CommonProviderUtil. Only when printWay is "json" does it write them through
 * jsonPrintMoneyLog. Each entry becomes a map of formatted amounts, its type name and its add
 * time, sent under cashLogList with the paging totals. uid and page must be set before execute
 * runs.
 */
package com.velnezo.action.sitelog;

import com.rd.model.SearchParam;
import com.rd.model.account.AccountLogList;
import com.rd.model.account.AccountLogModel;
import com.rd.service.AccountService;
import com.rd.tool.Page;
import com.rd.util.DateUtils;
import com.rd.util.JsonUtil;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoStringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 资金记录接口
 *
 */
public class SiteLogAction extends BaseOauthAction{
	private AccountService accountService;
	private long uid;
	private int page;

	public String execute() throws Exception{
		SearchParam param = new SearchParam();
		
		//调用service层的方法，获取资金记录列表
		AccountLogList result = accountService.getAccountLogList(uid, page, param);
	
		List<AccountLogModel> accountLogList = result.getList();
		Page pageInfo = result.getPage();
		Page outPageInfo = CommonProviderUtil.getPageInfo(pageInfo);
		if ("json".equals(printWay)) {
			jsonPrintMoneyLog(accountLogList, outPageInfo);
		}
		return null;
	}

	/**
	 * 
	 * @param accountLogList 资金记录列表
	 * @param pageInfo 分页参数
	 * @throws IOException
	 */
	private void jsonPrintMoneyLog(List<AccountLogModel> accountLogList,Page pageInfo) throws IOException {
		
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for(AccountLogModel cash:accountLogList){
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("remark", ZdbaoStringUtils.nullToBlank(cash.getRemark()));
			// commons-lang isEmpty is true for null or "", so entries without a type name show the
			// fixed error text instead of an empty value.
			map.put("type", StringUtils.isEmpty(cash.getTypename()) ? "错误类型！" : cash.getTypename());
			// All five amounts go through the same formatDouble2 call, so they share one
			// two-decimal text format.
			map.put("money", ZdbaoStringUtils.formatDouble2(cash.getMoney()));
			map.put("total", ZdbaoStringUtils.formatDouble2(cash.getTotal()));
			map.put("use_money", ZdbaoStringUtils.formatDouble2(cash.getUse_money()));
			map.put("no_use_money", ZdbaoStringUtils.formatDouble2(cash.getNo_use_money()));
			map.put("collection", ZdbaoStringUtils.formatDouble2(cash.getCollection()));
			// addtime is rendered as text by DateUtils.dateStr4 rather than sent as the raw value.
			map.put("addtime", DateUtils.dateStr4(cash.getAddtime()));
			
			jsonList.add(map);
		}
		JsonUtil util = new JsonUtil();
		util.addJson("cashLogList", jsonList);
		util.addJson("total_number", pageInfo.getTotal());  //总条数
		util.addJson("page", pageInfo.getCurrentPage());    //当前页
		util.addJson("total_page", pageInfo.getPages());    //总页数
		this.printEncodedJson(util);
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setAccountService(AccountService accountService) {
		this.accountService = accountService;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

}

/*
 * Serves a user's withdrawal records as JSON. execute fetches one page of AccountCash rows for uid
 * from AccountService with a SearchParam that has no values set, and converts the page metadata
 * with CommonProviderUtil. Only when printWay is "json" does it pass both to cashJsonPrint. Each
 * row's status is normalised by chgStatus before it is written as a string. uid and page must be
 * set before execute runs, and execute returns null because the response is written directly.
 */
package com.velnezo.action.sitelog;

import com.rd.domain.AccountCash;
import com.rd.model.SearchParam;
import com.rd.model.account.AccountCashList;
import com.rd.service.AccountService;
import com.rd.tool.Page;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.common.ZdbaoStringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现列表
 */
public class CashlistAction extends BaseOauthAction {
	private AccountService accountService;

	private long uid;
	private int page;
	

	public String execute() throws Exception {
		logger.debug("获取提现的记录接口start");
		
		SearchParam param = new SearchParam();
		//查找提现记录
		AccountCashList cash = accountService.getAccountCashList(uid, page, param);
		
		List<AccountCash> cashList = cash.getList();
		Page pageInfo = cash.getPage();
		Page outPageInfo = CommonProviderUtil.getPageInfo(pageInfo);
		//判断返回数据的type格式，如果为json，以json的形式返回
		if ("json".equals(printWay)) {
			cashJsonPrint(cashList,  outPageInfo);
		}
		logger.debug("获取提现的记录接口end");
		return null;
		
	}
	
	/**
	 * 
	 * @param cashList 提现列表数据 
	 * @param pageInfo 分页数据
	 * @throws IOException
	 */
	private void cashJsonPrint(List<AccountCash> cashList, Page pageInfo) throws IOException {
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for(AccountCash cash:cashList){
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", cash.getId());
			map.put("user_id", cash.getUser_id());
			// The normalised status is sent as text rather than as a number.
			int status = chgStatus(cash.getStatus());
			map.put("status", String.valueOf(status));
			map.put("account", cash.getAccount());
			map.put("bank", cash.getBank());
			// branch, verify_time and verify_remark are sent as blank rather than null when
			// missing, while most other fields go out as read.
			map.put("branch", ZdbaoStringUtils.nullToBlank(cash.getBranch()));
			map.put("total", cash.getTotal());
			map.put("credited", cash.getCredited());
			// fee is first turned into a double by NumberUtils.getDouble and then formatted to two
			// decimals by formatFloordDouble2.
			map.put("fee", ZdbaoStringUtils.formatFloordDouble2(NumberUtils.getDouble(cash.getFee())));
			map.put("verify_userid", cash.getVerify_userid());
			map.put("verify_time", ZdbaoStringUtils.nullToBlank(cash.getVerify_time()));
			map.put("verify_remark", ZdbaoStringUtils.nullToBlank(cash.getVerify_remark()));
			map.put("addtime", cash.getAddtime());
			map.put("addip", cash.getAddip());
			// hongbao is passed through NumberUtils.format2 directly, without the string
			// formatting helpers used for fee.
			map.put("hongbao", NumberUtils.format2(cash.getHongbao()));
			map.put("username", cash.getUsername());
			map.put("realname", cash.getRealname());
			map.put("bank_name", cash.getBankname());
			jsonList.add(map);
		}
		JsonUtil util = new JsonUtil();
		util.addJson("cashList", jsonList);
		util.addJson("total_number", pageInfo.getTotal());//总条数
		util.addJson("page", pageInfo.getCurrentPage());//当前页
		util.addJson("total_page", pageInfo.getPages());//总页数
		this.printEncodedJson(util);
	}

	/**
	 * 条件判断提现状态并赋值
	 * @param status  提现状态
	 * @return 转换后的状态
	 */
	private int chgStatus(int status) {
		// Starts from the input, so any code outside the four checked constants is returned
		// unchanged. status_verify and status_success map to themselves, wzd_status_fail_3 becomes
		// status_fail, and wzd_status_cancel_4 becomes status_cancel. If two constants share a
		// value, the first matching branch wins.
		int result = status;
		if(status == ZdbaoConstants.status_verify){
			result = ZdbaoConstants.status_verify;
		}else if(status == ZdbaoConstants.status_success){
			result = ZdbaoConstants.status_success;
		}else if(status == ZdbaoConstants.wzd_status_fail_3){
			result = ZdbaoConstants.status_fail;
		}else if(status == ZdbaoConstants.wzd_status_cancel_4){
			result = ZdbaoConstants.status_cancel;
		}
		
		return result;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setAccountService(AccountService accountService) {
		this.accountService = accountService;
	}

}

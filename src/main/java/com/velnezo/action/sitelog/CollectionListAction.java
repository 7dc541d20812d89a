/*
 * Serves a user's pending collections from investments as JSON. execute asks SiteLogService for
 * one page of DetailCollection rows for uid, filtered by status, and converts the page metadata
 * with CommonProviderUtil. Only when printWay is "json" does it write them through
 * jsonPrintCollection. uid, status and page are read from fields that must be set before execute
 * runs, and an unset int field is 0.
 */
package com.velnezo.action.sitelog;

import com.rd.model.DetailCollection;
import com.rd.model.SearchParam;
import com.rd.model.invest.CollectionList;
import com.rd.tool.Page;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoStringUtils;
import com.velnezo.service.SiteLogService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待收中投资列表接口
 * 
 */
public class CollectionListAction extends BaseOauthAction {
	private int page;
	private SiteLogService siteLogService;
	private long uid;
	private int status;//投资状态

	public void setSiteLogService(SiteLogService siteLogService) {
		this.siteLogService = siteLogService;
	}

	public String execute() throws Exception {
		SearchParam param = new SearchParam();
		// The SearchParam is passed with no values set, so this action adds no conditions of its
		// own beyond uid, status and page.
		CollectionList cList = siteLogService.getCollectionList(this.uid, this.status, this.page, param);
		
		List<DetailCollection> list = cList.getList();
		Page pageInfo = cList.getPage();
		//返回给web端解析的page类
		Page outPageInfo = CommonProviderUtil.getPageInfo(pageInfo);
		
		if ("json".equals(printWay)) {
			jsonPrintCollection(list, outPageInfo);
		}
		return null;
	}
	
	private void jsonPrintCollection(List<DetailCollection> list, Page pageInfo) throws IOException {
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for(DetailCollection in:list){
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("borrow_id", in.getBorrow_id());
			map.put("borrow_name", in.getBorrow_name());
			map.put("repay_time", in.getRepay_time());
			map.put("borrow_username", in.getUsername());
			// Shows the installment as a one-based position over the term. For example, order 0
			// with time_limit 6 gives "1/6".
			map.put("order", new StringBuilder(String.valueOf(in.getOrder() + 1)).append("/")
					.append(in.getTime_limit()).toString());
			// Money fields go through NumberUtils.getDouble and then two-decimal formatting, while
			// late_days and status are sent as read.
			map.put("repay_account", ZdbaoStringUtils.formatDouble2(NumberUtils.getDouble(in.getRepay_account())));
			map.put("capital", ZdbaoStringUtils.formatDouble2(NumberUtils.getDouble(in.getCapital())));
			double interest = NumberUtils.getDouble(in.getInterest());
			
			map.put("interest", ZdbaoStringUtils.formatDouble2(interest));
			map.put("late_interest", ZdbaoStringUtils.formatDouble2(NumberUtils.getDouble(in.getLate_interest())));
			map.put("late_days", in.getLate_days());
			map.put("status", in.getStatus());
			jsonList.add(map);
		} 
		
		JsonUtil util = new JsonUtil();
		util.addJson("collectionList", jsonList);
		util.addJson("total_number", pageInfo.getTotal());
		util.addJson("page", pageInfo.getCurrentPage());
		util.addJson("total_page", pageInfo.getPages());
		this.printEncodedJson(util);
	
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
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

}

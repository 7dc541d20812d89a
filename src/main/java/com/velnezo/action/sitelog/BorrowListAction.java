/*
 * Serves a user's repayment list as JSON. execute turns the optional status text into a numeric
 * filter and asks SiteLogService for one page of Repayment rows for uid. It converts the page
 * metadata with CommonProviderUtil and hands both to printByJson. uid, page and status are read
 * from fields that must be set before execute runs. The inherited printWay decides whether
 * anything is written, and execute returns null because the response is written directly.
 */
package com.velnezo.action.sitelog;

import com.rd.domain.Repayment;
import com.rd.model.PageDataList;
import com.rd.model.SearchParam;
import com.rd.tool.Page;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoStringUtils;
import com.velnezo.service.SiteLogService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BorrowListAction extends BaseOauthAction {
	private SiteLogService siteLogService;
	private long uid;
	private int page;
	private String status;
	

	
	public String execute() throws Exception {
		SearchParam param = new SearchParam();
		String type = "repaymentyes";// 已还:repaymentyes 未还:repaymentno
		if (StringUtils.isBlank(type)) {
			type = "publish";// 默认已发布
		}
		// An empty status yields -1. Otherwise the text is parsed with NumberUtils.getInt, and the
		// result becomes the status argument to getRepaymentList.
		int paramStatus = -1;
		if (StringUtils.isEmpty(this.status)) {
			paramStatus = -1;
		} else {
			paramStatus = NumberUtils.getInt(this.status);
		}
		// 设置类型
		param.setType(type);

		// page is passed unchanged, so its int default of 0 goes through when no page was set.
		PageDataList pageData = siteLogService.getRepaymentList(this.uid,
				paramStatus, this.page);

		Page pageInfo = pageData.getPage();
		//返回给web端解析的page类
		Page outPageInfo = CommonProviderUtil.getPageInfo(pageInfo);

		List<Repayment> resultList = pageData.getList();
		//返回在借项目列表	

		if ("json".equals(printWay)) {

			printByJson(resultList, outPageInfo);
		}

		return null;
	}
		
	/**
	 * Builds one map per Repayment and writes the list under borrowList, together with
	 * total_number, page and total_page from the converted page info.
	 */
	private void printByJson(List<Repayment> list, Page pageInfo) throws IOException {
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		
		for(Repayment borrow:list){
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", String.valueOf(borrow.getId()));
			// user_id is the requested uid, not a value read from the row.
			map.put("user_id", this.uid);
			map.put("borrow_name", borrow.getBorrow_name());
			map.put("status", borrow.getStatus());
			map.put("order", borrow.getOrder());
			map.put("time_limit", borrow.getTime_limit());
			map.put("repayment_time", borrow.getRepayment_time());
			// These amounts go through NumberUtils.getDouble before two-decimal formatting, while
			// forfeit and late_interest only have null replaced by zero.
			map.put("repayment_account", ZdbaoStringUtils.formatDouble2(NumberUtils.getDouble(borrow.getRepayment_account())));
			map.put("interest", ZdbaoStringUtils.formatDouble2(NumberUtils.getDouble(borrow.getInterest())));
			map.put("forfeit", ZdbaoStringUtils.nullToZero(borrow.getForfeit()));
			map.put("late_interest", ZdbaoStringUtils.nullToZero(borrow.getLate_interest()));
			map.put("late_days", borrow.getLate_days());
			
			jsonList.add(map);
		}
		JsonUtil util = new JsonUtil();
		util.addJson("borrowList", jsonList);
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


	public void setSiteLogService(SiteLogService siteLogService) {
		this.siteLogService = siteLogService;
	}
	
	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	
}

/*
 * Answers the mobile invest listing request: execute loads loans and works out page info, and when
 * printWay is "json", printByJson turns each loan into a map of display fields and prints the
 * encrypted result. On the "mdw" site every loan comes from borrowService.getList() unfiltered,
 * and the page is built locally. On other sites, checkParams and getParam fill the shared model
 * field from request parameters, and BorrowHelper wraps it for a paged query. checkParams must run
 * before the query because it supplies order, page and status.
 */
package com.velnezo.action.invest;

import com.rd.context.Constant;
import com.rd.context.Global;
import com.rd.domain.Linkage;
import com.rd.model.PageDataList;
import com.rd.model.SearchParam;
import com.rd.model.UserBorrowModel;
import com.rd.model.borrow.BorrowHelper;
import com.rd.model.borrow.BorrowModel;
import com.rd.service.BorrowService;
import com.rd.tool.Page;
import com.rd.util.DateUtils;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.rd.web.action.BaseAction;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.common.ZdbaoStringUtils;
import com.velnezo.model.ZbaoSearchParam;
import com.velnezo.service.LinkageService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class InvestListAction extends BaseOauthAction{
	/**
	 * The logger is keyed to BaseAction.class, so these messages appear under that class's
	 * category, not this one's.
	 */
	private static final Logger logger = Logger.getLogger(BaseAction.class);
	private BorrowService borrowService;
	private LinkageService zdblinkageService;
	BorrowModel model = new BorrowModel();

	public String execute() throws Exception {
		logger.debug("手机端我要投资InvestListAction start:");
		PageDataList pageData = null;
		List<UserBorrowModel> borrowList = null;
		String webid = Global.getValue("webid");
		
		if((webid!=null)&&(webid.equals("mdw"))){
			borrowList = borrowService.getList();
		}
		else{
			checkParams();
			model.setParam(getParam());
			BorrowModel wrapModel = BorrowHelper.getHelper(Constant.TYPE_ALL, model);//我要投资条件
			pageData = borrowService.getList(wrapModel);
			borrowList = pageData.getList();
		}
		// Without paged data a Page is made from the list size, 1 and Page.ROWS instead.
		Page pageInfo = pageData != null ? pageData.getPage() : new Page(borrowList.size(), 1, Page.ROWS);
		Page outPageInfo = CommonProviderUtil.getPageInfo(pageInfo);
		
		// Any other printWay writes nothing, and execute returns null in every case, so the
		// response is only what printByJson writes.
		if ("json".equals(printWay)) {
			printByJson(borrowList,outPageInfo);
		}

		return null;
	}
	
	private void printByJson(List<UserBorrowModel> borrowList, Page pageInfo) throws IOException {
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for (UserBorrowModel model : borrowList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			map.put("id", String.valueOf(model.getId()));
			map.put("title", ZdbaoStringUtils.nullToBlank(model.getName()));
			map.put("account", model.getAccount());
			map.put("apr", model.getApr());
			map.put("use", model.getUsetypename()); //借款用途
			
			// Award 0 sends "0" with no award_account; 1 sends "bl" with part_account; 2 sends
			// "gd" with funds; any other value leaves both keys out.
			if (model.getAward() == 0) {
				map.put("award", String.valueOf(model.getAward()));
			} else if (model.getAward() == 1) {
				map.put("award", "bl");
				map.put("award_account", model.getPart_account());
			} else if (model.getAward() == 2) {
				map.put("award", "gd");
				map.put("award_account", model.getFunds());
			}
			
			map.put("scale", String.valueOf(NumberUtils.format2(model.getScales() * 100)));
			Linkage linkage = zdblinkageService.getLinkageById(NumberUtils.getLong(model.getValid_time()));
			if (linkage != null) {
				long limitTime = NumberUtils.getLong(linkage.getValue());
				// Remaining time is the linkage's day count times 86400 minus the time elapsed
				// since addtime: 3 days give 259200, and 100000 elapsed leaves 159200. Nothing
				// clamps the result, so a listing past its window yields a negative value.
				long leave_time = limitTime * 24 * 60 * 60 - (NumberUtils.getLong(CommonProviderUtil.getTimeStr()) - NumberUtils.getLong(model.getAddtime()));
				map.put("lave_time", String.valueOf(leave_time));
			} else {
				// With no linkage the key holds the integer 0, whereas the other branch stores a
				// String.
				map.put("lave_time", 0);
			}
			
			//添加投标类型
			int biaoType = CommonProviderUtil.getBiaoType(model);
			map.put("biaoType", biaoType);
			
			//流转标：每份金额、已投份数以及剩余份数
			int minFlowMoney = 0;
			int alreadyFlow = 0;
			int laveFlow = 0;
			
			if(biaoType == ZdbaoConstants.BIAO_TYPE_4){
				minFlowMoney = model.getFlow_money();
				// Integer division drops partial shares: 5050 invested at 100 per share counts as
				// 50.
				alreadyFlow = NumberUtils.getInt(model.getAccount_yes()) / minFlowMoney;
				laveFlow = model.getFlow_count() - alreadyFlow;
			}
			map.put("minFlowMoney", minFlowMoney);
			map.put("alreadyFlow", alreadyFlow);
			map.put("laveFlow", laveFlow);
			
			map.put("invest_type", String.valueOf(CommonProviderUtil.chgBorrowStyle(model)));
			map.put("time_limit_day", model.getTime_limit_day());
			map.put("time_limit", ZdbaoStringUtils.nullToBlank(model.getTime_limit()));
			map.put("credit_jifen", model.getCredit_jifen());
			map.put("credit_pic", getCreditPicUrl(model.getCredit_pic()));
			map.put("username", model.getUsername());
			String dataPath = getImagePath(model.getUser_id()); //用户头像地址
			map.put("pic",dataPath);
			// Falls back to addtime when verify_time is empty, so unverified loans still show a
			// date.
			map.put("verify_time",StringUtils.isEmpty(model.getVerify_time()) ? DateUtils.dateStr4(model.getAddtime()) : DateUtils.dateStr4(model.getVerify_time()));
			
			//设置了密码的标为1
			int is_mb = 0;
			if(!StringUtils.isEmpty(model.getPwd())) {
				is_mb = 1;
			}
			map.put("is_mb", is_mb);
			
			jsonList.add(map);
		}
		JsonUtil util = new JsonUtil();
		util.addJson("investList", jsonList);
		util.addJson("total_number", pageInfo.getTotal());
		util.addJson("page",pageInfo.getCurrentPage());
		util.addJson("total_page", pageInfo.getPages());
				
		logger.info(util.toString());
		// The plain JSON goes to the info log, and only the output of
		// ZdbaoStringUtils.encryptionJson is printed to the client.
		JsonUtil.printJson(ZdbaoStringUtils.encryptionJson(util.toString()));
	}

	private SearchParam getParam() {
		
		String sUse = StringUtils.isNull(request.getParameter("use"));
		String sKeywords = StringUtils.isNull(request.getParameter("keywords"));
		String sBorrowType = StringUtils.isNull(request.getParameter("biaoType"));
		String sLimit = StringUtils.isNull(request.getParameter("time_limit"));
		String borrow_style = StringUtils.isNull(request.getParameter("borrow_style"));
		String sOrder = StringUtils.isNull(request.getParameter("order"));
		// keywords goes into the ZbaoSearchParam constructor and is set again below; order is
		// passed raw here, unlike the range-checked value checkParams puts on model.
		SearchParam param = new ZbaoSearchParam(sUse, sLimit, sKeywords);
		param.setType(sBorrowType);
		param.setBorrow_style(borrow_style);
		param.setKeywords(sKeywords);
		param.setOrder(NumberUtils.getInt(sOrder));

		return param;
	}
	
	//检查参数是否合法，不合法的赋值为默认值
	private void checkParams(){
		//查询标状态
		if (Global.getWebid().equals("wzdai")) {
			String status = request.getParameter("status");
			model.setStatus(NumberUtils.getInt(status));
		}
		
		//排序方式
		int sOrder = NumberUtils.getInt(request.getParameter("order"));
		// Orders outside -4 to 4 fall back to 0: 7 becomes 0, while -3 is kept.
		if (sOrder < -4 || sOrder > 4) {
			model.setOrder(0);
		} else {
			model.setOrder(sOrder);
		}
		
		//当前页
		model.setPageStart(NumberUtils.getInt(request.getParameter("page")));
		// Page numbers below 1, such as 0 or -2, are raised to 1.
		if(model.getPageStart() < 1){
			model.setPageStart(1);
		}
		// Only the wzdai site reads status from the request; elsewhere the model's existing status
		// stays, and any value below 1 becomes 1.
		if(model.getStatus()<1){
			model.setStatus(1);
		}
	}
		


	/**
	 * Returns null; all output is written by execute.
	 */
	@Override
	public String getContent() throws Exception {
		return null;
	}


	/**
	 * borrowService and zdblinkageService are assigned only through these setters, and execute and
	 * printByJson call them without null checks, so both must be set first.
	 */
	public void setBorrowService(BorrowService borrowService) {
		this.borrowService = borrowService;
	}
    
	public void setZdblinkageService(LinkageService zdblinkageService) {
		this.zdblinkageService = zdblinkageService;
	}
	
}

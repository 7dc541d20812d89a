/*
 * Lists the tenders placed on borrow `bid` as encrypted JSON. execute checks that the borrow
 * exists and then fetches its tenders. It prints only when that list is non-empty and printWay is
 * "json". In every other case nothing is written, and null is returned so no result view follows.
 */
package com.velnezo.action.invest;

import com.rd.context.Global;
import com.rd.domain.Borrow;
import com.rd.model.BorrowTender;
import com.rd.service.BorrowService;
import com.rd.util.DateUtils;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoStringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投标人列表
 * 
 */
public class TenderListAction extends BaseOauthAction{
	
	private BorrowService borrowService;
	private long bid;

	public long getBid() {
		return bid;
	}
	public void setBid(long bid) {
		this.bid = bid;
	}
	
	/**
	 * 投标人列表
	 */
	@Override
	public String execute() throws Exception {
		Borrow b = borrowService.getBorrow(this.bid);
		List<BorrowTender> list = null;
		if(b!=null){
			list = borrowService.getTenderList(this.bid);
		}
		// A missing borrow leaves list null, so this check also covers an unknown bid.
		if (list != null && list.size() > 0 && "json".equals(printWay)){
			JsonUtil util = new JsonUtil();
			printByJson(util, list);
		}
		return null;
	}
	
	private void printByJson(JsonUtil util,List<BorrowTender> list) throws IOException {
		List<HashMap> jsonList = new ArrayList<HashMap>();
		for(BorrowTender bTender : list){
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", bTender.getId());
			String username = bTender.getUsername();
			// The username is masked by hideName only when webid is "jsdai". Because equals is
			// called on the config value, a missing webid setting would throw here.
			if(Global.getValue("webid").equals("jsdai")){
				username = CommonProviderUtil.hideName(username);
			} 
			map.put("username", username);
			map.put("money",bTender.getMoney());
			// tender_account is the tender's account parsed to a double and formatted by
			// formatDouble2, while money is written unchanged.
			map.put("tender_account",ZdbaoStringUtils.formatDouble2(
					NumberUtils.getDouble(bTender.getAccount())));
			map.put("addtime", DateUtils.dateStr4(bTender.getAddtime()));
			jsonList.add(map);
		}
		util.addJson("tenderList", jsonList);
		// total_number is the size of this list, not a paged total.
		util.addJson("total_number", jsonList.size());
		logger.debug(util.toString());
		JsonUtil.printJson(ZdbaoStringUtils.encryptionJson(util.toString()));
	}
	public void setBorrowService(BorrowService borrowService) {
		this.borrowService = borrowService;
	}
}

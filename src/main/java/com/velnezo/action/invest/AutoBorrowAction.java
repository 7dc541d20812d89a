/*
 * Lists and toggles a user's auto-tender settings for a mobile client. autoborrowlist returns
 * every BorrowAuto record of the uid as encrypted JSON under autoList, and modifyAutoTender
 * switches the status of the first record only. Both read uid from the request and go through
 * BorrowService. modifyAutoTender replies through printData with a resCode/resMsg pair: 1 on
 * success, 0 with a message otherwise.
 */
package com.velnezo.action.invest;

import com.rd.domain.BorrowAuto;
import com.rd.service.BorrowService;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AutoBorrowAction extends BaseOauthAction{
	private BorrowService borrowService;
	
	public void setBorrowService(BorrowService borrowService) {
		this.borrowService = borrowService;
	}

	/**
	 * Each record's status, tender amount and its apr, time limit, credit, award and loan-kind
	 * filter values are copied into a map under the same field names. An empty list still prints a
	 * response, with an empty autoList.
	 */
	public String autoborrowlist() throws Exception {
		long uid = NumberUtils.getLong(request.getParameter("uid"));
		List<BorrowAuto> list = borrowService.getBorrowAutoList(uid);
		List<HashMap<String,Object>> jsonList = new ArrayList<HashMap<String,Object>>();
		for(BorrowAuto model:list){
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("status", model.getStatus());
			map.put("tender_type", model.getTender_type());
			map.put("tender_account", model.getTender_account());
			map.put("apr_status", model.getApr_status());
			map.put("apr_first", model.getApr_first());
			map.put("apr_last", model.getApr_last());
			map.put("timelimit_status", model.getTimelimit_status());
			map.put("timelimit_month_first", model.getTimelimit_month_first());
			map.put("timelimit_month_last", model.getTimelimit_month_last());
			map.put("timelimit_day_first", model.getTimelimit_day_first());
			map.put("timelimit_day_last", model.getTimelimit_day_last());
			map.put("borrow_credit_status", model.getBorrow_credit_status());
			map.put("borrow_credit_first", model.getBorrow_credit_first());
			map.put("borrow_credit_last", model.getBorrow_credit_last());
			map.put("award_status", model.getAward_status());
			map.put("award_first", model.getAward_first());
			map.put("fast_status", model.getFast_status());
			map.put("xin_status", model.getXin_status());
			map.put("jin_status", model.getJin_status());
			jsonList.add(map);
		}
	    JsonUtil util = new JsonUtil();
	    util.addJson("autoList",jsonList);
	    logger.debug(util.toString());
		// The JSON is logged in plain form before it is encrypted for the client.
		JsonUtil.printJson(ZdbaoStringUtils.encryptionJson(util.toString()));
		return null;
	}
	public String modifyAutoTender() throws Exception{
		int status = NumberUtils.getInt(request.getParameter("status"));
		long uid = NumberUtils.getLong(request.getParameter("uid"));
		String errormsg="";
		List<BorrowAuto> autolist = borrowService.getBorrowAutoList(uid);
		BorrowAuto auto;
		// Only the first record is changed. If it already holds the requested status nothing is
		// written and resCode 0 is returned, so repeating a call changes nothing. With no record
		// at all, 0 is returned as well.
		if(autolist.size()>0){
			auto = autolist.get(0);
			if(status == auto.getStatus()){
				errormsg = "已经是此状态";
			}else{
				auto.setUser_id(uid);
				// addtime is reset to the current time string, read as an int.
				auto.setAddtime(NumberUtils.getInt(getTimeStr()));
				auto.setStatus(status);
				borrowService.modifyBorrowAuto(auto);
			}
		}else{
			errormsg = "自动投标记录已经删除";
		}
		// The value string follows the key order, code first and then message, both joined with
		// the same "%#" separator.
		String keys = CommonProviderUtil.combineStrs("resCode","%#","resMsg");
		String values = "";
		if(StringUtils.isEmpty(errormsg)){
	    	values =  CommonProviderUtil.combineStrs("1","%#","修改成功");
	    }else{
	    	values = CommonProviderUtil.combineStrs("0","%#", errormsg);
	    }
		printData(keys, values);
		return null;
	}
	
}

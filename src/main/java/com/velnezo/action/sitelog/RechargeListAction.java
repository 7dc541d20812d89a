/*
 * Serves a user's recharge records as JSON. execute puts the optional dotime1 and dotime2 bounds
 * into a SearchParam, fetches one page of AccountRecharge rows for uid from AccountService, and
 * converts the page metadata with CommonProviderUtil. Only when printWay is "json" does it write
 * them through jsonPrintRecharge. Each row gets a computed hongbao amount that depends on the site
 * id, the recharge type and the payment. The output is encrypted with
 * ZdbaoStringUtils.encryptionJson and printed with JsonUtil.printJson rather than through
 * printEncodedJson.
 */
package com.velnezo.action.sitelog;

import com.rd.context.Global;
import com.rd.domain.AccountRecharge;
import com.rd.model.SearchParam;
import com.rd.model.account.AccountRechargeList;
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
 * 申请充值列表接口
 */
public class RechargeListAction extends BaseOauthAction {
	private int page;
	private AccountService accountService;
	private long uid;
	private String dotime1;
	private String dotime2;

	/**
	 * 申请充值列表接口
	 * 
	 * @return null，结果直接输出
	 * @throws Exception
	 */
	public String execute() throws Exception {
		
		SearchParam param = new SearchParam();
		// Both bounds are copied into the param as given, with no checks or parsing here.
		param.setDotime1(dotime1);
		param.setDotime2(dotime2);
		// 根据用户分页查找充值记录
		AccountRechargeList accountRechargeList = accountService
				.getRechargeList(this.uid, this.page, param);
		
		List<AccountRecharge> list = accountRechargeList.getList();
		Page pageInfo = accountRechargeList.getPage();
		//返回给web端解析的page类
		Page outPageInfo = CommonProviderUtil.getPageInfo(pageInfo);
		
		if ("json".equals(printWay)) {
			jsonPrintRecharge(list, outPageInfo);
		}
		return null;
	}
	
	private void jsonPrintRecharge(List<AccountRecharge> list, Page pageInfo) throws IOException {
		// The rate is read once per response, so every row in the list uses the same rate.
		String hongbao_apr = Global.getValue("hongbao_apr");
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for(AccountRecharge in:list){
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", in.getId());
			map.put("trade_no", ZdbaoStringUtils.nullToBlank(in.getTrade_no()));
			map.put("user_id", in.getUser_id());
			map.put("status", in.getStatus());
			map.put("money", ZdbaoStringUtils.formatDouble2(in.getMoney()));
			map.put("payment", in.getPayment());
			map.put("return", in.getReturntext());
			map.put("type", in.getType());
			map.put("remark", in.getRemark());
			map.put("fee", in.getFee());
			map.put("verify_userid", in.getVerify_userid());	
			map.put("verify_time", in.getVerify_time());
			map.put("verify_remark", in.getVerify_remark());
			map.put("addtime", in.getAddtime());
			map.put("addip", in.getAddip());
			
			// hongbao stays 0 unless the web id is "wzdai", the type parses to zdbao_cash_2, and
			// the payment is not "50". In that case it is money times the rate: money 1000 with a
			// rate of 0.01 gives 10.00.
			double hongbao_add = 0d;
			// 红包按充值金额乘以hongbao_apr计算，支付方式50除外
			if (Global.getWebid().equals("wzdai")
					&& ZdbaoConstants.zdbao_cash_2 == NumberUtils.getInt(in.getType())) {
				if (!"50".equals(in.getPayment())) {
					hongbao_add = NumberUtils.format2(in.getMoney() * NumberUtils.getDouble(hongbao_apr));
				}
			}
			map.put("hongbao", NumberUtils.format2(hongbao_add));
			
			// total and hongbao are rounded numbers, while money is sent as a formatted string.
			map.put("total", NumberUtils.format2(in.getTotal()));
			map.put("username", ZdbaoStringUtils.nullToBlank(in.getUsername()));
			map.put("realname", ZdbaoStringUtils.nullToBlank(in.getRealname()));
			map.put("payment_name", ZdbaoStringUtils.nullToBlank(in.getPaymentname()));
			jsonList.add(map);
		}
		JsonUtil util = new JsonUtil();
		util.addJson("rechargeList", jsonList);
		util.addJson("total_number", pageInfo.getTotal());//总条数
		util.addJson("page", pageInfo.getCurrentPage());//当前页
		util.addJson("total_page", pageInfo.getPages());//总页数
		// The whole row list is written to the debug log before output.
		logger.debug(jsonList.toString());
		// The JSON text passes through encryptionJson and is printed by the static
		// JsonUtil.printJson instead of the inherited printEncodedJson.
		JsonUtil.printJson(ZdbaoStringUtils.encryptionJson(util.toString()));
	}

	public String getDotime1() {
		return dotime1;
	}

	public void setDotime1(String dotime1) {
		this.dotime1 = dotime1;
	}

	public String getDotime2() {
		return dotime2;
	}

	public void setDotime2(String dotime2) {
		this.dotime2 = dotime2;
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

/*
 * Returns the detail of one loan, chosen by id, to a mobile client as encrypted JSON under
 * getContent. execute loads the loan and computes the seconds left in its open period from the
 * linkage record that its valid_time points to. It then loads the borrower and hands everything to
 * printByJson, which fills an InvestContentJsonBean. Nothing is printed when the loan is missing
 * or when printWay is not "json".
 */
package com.velnezo.action.invest;

import com.rd.domain.Borrow;
import com.rd.domain.Linkage;
import com.rd.model.DetailUser;
import com.rd.service.BorrowService;
import com.rd.service.UserService;
import com.rd.util.DateUtils;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.common.ZdbaoStringUtils;
import com.velnezo.service.LinkageService;

import java.io.IOException;

public class InvestContentAction extends BaseOauthAction{
	private BorrowService borrowService;
	private UserService userService;
	private LinkageService zdblinkageService;
	// 标的id
	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public String execute() throws Exception {

		Borrow b = borrowService.getBorrow(id);
		if (b != null) {
			Linkage linkage = zdblinkageService.getLinkageById(NumberUtils.getLong(b
					.getValid_time()));
			long leave_time = 0;
			if (linkage != null) {
				long limitTime = NumberUtils.getLong(linkage.getValue());

				// The linkage value is read as days. For example, 7 days with the loan added
				// 100000 seconds ago gives 604800 - 100000 = 504800. The result goes negative once
				// the period has passed, and stays 0 when no linkage is found.
				leave_time = limitTime * 24 * 60 * 60
						- (NumberUtils.getLong(CommonProviderUtil.getTimeStr()) - NumberUtils.getLong(b.getAddtime()));
			}
			DetailUser u = userService.getDetailUser(b.getUser_id());
			int typeId = CommonProviderUtil.chgBorrowStyle(b);
			InvestContentJsonBean jsonBean = new InvestContentJsonBean();
			jsonBean.setInvest_type(String.valueOf(typeId));
			String dataPath = getImagePath(b.getUser_id());
			if ("json".equals(printWay)) {
				printByJson(b, leave_time, u, dataPath, jsonBean);
			}

		}
		return null;

	}

	private void printByJson(Borrow b, long leave_time, DetailUser u,
			String dataPath, InvestContentJsonBean jsonBean) throws IOException {
		jsonBean.setId(b.getId());
		jsonBean.setTitle(ZdbaoStringUtils.nullToBlank(b.getName()));
		jsonBean.setAccount(b.getAccount());
		jsonBean.setApr(NumberUtils.format2(b.getApr()));
		jsonBean.setUse(b.getUse());
		// This reverses setParamModel's bl/gd mapping: award 1 reports part_account and award 2
		// reports funds as award_account. Codes other than 0, 1 and 2 leave award unset.
		if (b.getAward() == 0) {
			jsonBean.setAward(String.valueOf(b.getAward()));
		} else if (b.getAward() == 1) {
			jsonBean.setAward("bl");
			jsonBean.setAward_account(String.valueOf(b.getPart_account()));
		} else if (b.getAward() == 2) {
			jsonBean.setAward("gd");
			jsonBean.setAward_account(String.valueOf(b.getFunds()));
		}

		jsonBean.setPart_account(NumberUtils.format2(b.getPart_account()));
		jsonBean.setFunds(NumberUtils.format2(b.getFunds()));
		// 百分比（除法）
		double accountYes = NumberUtils.format2(NumberUtils.getDouble(b
				.getAccount_yes()));
		double account = NumberUtils.format2(NumberUtils.getDouble(b
				.getAccount()));
		// Both amounts are rounded to two decimals before dividing, so 2500 raised of 10000 gives
		// a scale of 25.0.
		jsonBean.setScale(NumberUtils.format2((accountYes / account) * 100));
		jsonBean.setLave_time(String.valueOf(leave_time));
		jsonBean.setTime_limit(ZdbaoStringUtils.nullToBlank(b.getTime_limit()));
		jsonBean.setTime_limit_day(b.getTime_limit_day());
		jsonBean.setCredit_jifen(u.getCredit_jifen());
		jsonBean.setCredit_pic(getCreditPicUrl(u.getCredit_pic()));
		jsonBean.setUsername(ZdbaoStringUtils.nullToBlank(u.getUsername()));

		// 获取图片数据
		jsonBean.setPic(dataPath);

		String orginContent = b.getContent();
		// Empty content passes through unchanged; otherwise images are stripped from the text and
		// sent as a separate array.
		if (StringUtils.isEmpty(orginContent)) {
			jsonBean.setContent(orginContent);
		} else {
			// 去掉内容中的图片，图片单独返回
			jsonBean.setContent(ZdbaoStringUtils.removeImg(orginContent));
			jsonBean.setImgArray(getImageArray(orginContent));
		}
		try {
			jsonBean.setLowest_account(b.getLowest_account());
		} catch (Exception e) {
			e.printStackTrace();
		}
		jsonBean.setMost_account(StringUtils.isEmpty(b.getMost_account()) ? "0"
				: b.getMost_account());

		jsonBean.setTender_times(b.getTender_times());
		// When verify_time is empty, addtime is formatted in its place.
		jsonBean.setVerify_time(StringUtils.isEmpty(b.getVerify_time()) ? DateUtils
				.dateStr4(b.getAddtime()) : DateUtils.dateStr4(b
				.getVerify_time()));
        // other is the amount still open, account minus account_yes.
        jsonBean.setOther(ZdbaoStringUtils.formatDouble2(NumberUtils.getDouble(b.getAccount())-NumberUtils.getDouble(b.getAccount_yes())));
        //标种 4：流转标
        int biaoType = CommonProviderUtil.getBiaoType(b);
        jsonBean.setBiaoType(biaoType);
        int is_mb = 0;
        // is_mb comes from whether the loan has a password, not from a stored flag.
        if(!StringUtils.isEmpty(b.getPwd())){
        	is_mb = 1;
        }
        jsonBean.setIs_mb(is_mb);
        
        //流转标金额设置(单倍金额,已提现倍数,剩余倍数)
        int minFlowMoney = 0;	
		int alreadyFlow = 0;	
        int laveFlow= 0;	
        
        // The cast applies before the division, so the fraction of account_yes is dropped first.
        // For example, account_yes 2500 with flow_money 1000 gives 2 turns used, and a flow_count
        // of 5 leaves 3.
        if (biaoType == ZdbaoConstants.BIAO_TYPE_4) {	
			// 单倍金额
			minFlowMoney = b.getFlow_money();	
			// 已提现倍数(已投金额/单倍金额)	
			alreadyFlow = (int) NumberUtils.getDouble(b.getAccount_yes()) / minFlowMoney;	
			// 剩余周转次数	
			laveFlow = b.getFlow_count() - alreadyFlow;	
		}
        
        // Loans of any other kind send all three values as 0.
        jsonBean.setMinFlowMoney(minFlowMoney);
		jsonBean.setAlreadyFlow(alreadyFlow);
		jsonBean.setLaveFlow(laveFlow);
		JsonUtil util = new JsonUtil();
		util.addJson("getContent", jsonBean);
		printEncodedJson(util);
	}

	public void setBorrowService(BorrowService borrowService) {
		this.borrowService = borrowService;
	}

	public void setZdblinkageService(LinkageService zdblinkageService) {
		this.zdblinkageService = zdblinkageService;
	}

}

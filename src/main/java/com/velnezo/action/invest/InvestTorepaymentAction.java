/*
 * Performs a repayment of the repayment record `id` for user `uid` and answers with a
 * resCode/resMsg pair through printData. It loads the record, checks the amount due against the
 * user's available money, and passes the record, the account and a new account log to doRepay.
 * resCode stays 0 unless doRepay returns without throwing. Both uid and id must be bound from the
 * request before execute runs.
 */
package com.velnezo.action.invest;

import com.rd.context.Constant;
import com.rd.domain.Account;
import com.rd.domain.AccountLog;
import com.rd.domain.Repayment;
import com.rd.service.AccountService;
import com.rd.service.MemberBorrowService;
import com.rd.util.NumberUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;

public class InvestTorepaymentAction extends BaseOauthAction {

	private MemberBorrowService memberBorrowService;
	private AccountService accountService;

	private long uid;
	private long id;

	@Override
	public String execute() throws Exception {
		logger.debug("还款操作开始" + "InvestTorepaymentAction");
		boolean isOk = true;
		String checkMsg = "";
		int resCode = 0;
		Repayment repay = memberBorrowService.getRepayment(id);

		if (repay == null) {
			checkMsg = "非法操作！";
		} else {
			Account act = accountService.getAccount(uid);
			// getDouble turns the stored amount into a number before the comparison. Because the
			// test is strictly greater, equal amounts pass: 100.00 due against a use_money of
			// 100.00 proceeds, while 100.01 is rejected.
			if (NumberUtils.getDouble(repay.getRepayment_account()) > act.getUse_money()) {
				checkMsg = "可用金额不足，未完成还款！";
			} else {
				// The log records the request time and the client IP for this repayment.
				AccountLog log = new AccountLog(uid, Constant.FREEZE, uid,
						getTimeStr(), getRequestIp());
				try {
					memberBorrowService.doRepay(repay, act, log);
				} catch (Exception e) {
					isOk = false;
					checkMsg = e.getMessage();
					logger.error(e.getMessage(), e.getCause());
				}
				if (isOk) {
					checkMsg = "还款成功！";
					resCode = 1;
					logger.debug(checkMsg);
				} else {
					logger.debug("还款失败！");
				}
			}

		}
		// Keys and values are joined with the same "%#" separator, so printData can pair resCode
		// and resMsg by position.
		String keys = CommonProviderUtil.combineStrs("resCode", "%#",
				"resMsg");
		String values = CommonProviderUtil.combineStrs(String.valueOf(resCode), "%#",
				checkMsg);
		printData(keys, values);
		return null;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMemberBorrowService(MemberBorrowService memberBorrowService) {
		this.memberBorrowService = memberBorrowService;
	}

	/**
	 * @param accountService
	 *            the accountService to set
	 */
	public void setAccountService(AccountService accountService) {
		this.accountService = accountService;
	}

}

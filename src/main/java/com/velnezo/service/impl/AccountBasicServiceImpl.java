/*
 * Builds a user's account summary: fetches the base AccountBasic through AccountBasicDao, then
 * enriches it with the latest collection and repayment, yesterday's interest, award, credit and
 * borrow totals from three other DAOs. All four DAOs are injected through setters and must be set
 * before getAccountBasicInfo runs.
 */
package com.velnezo.service.impl;

import com.rd.dao.AccountDao;
import com.rd.dao.AccountLogDao;
import com.rd.dao.CollectionDao;
import com.rd.domain.UserAmount;
import com.rd.model.account.BorrowSummary;
import com.rd.model.account.CollectSummary;
import com.rd.model.account.RepaySummary;
import com.rd.util.NumberUtils;
import com.velnezo.dao.AccountBasicDao;
import com.velnezo.model.AccountBasic;
import com.velnezo.service.AccountBasicService;

import java.util.List;

public class AccountBasicServiceImpl implements AccountBasicService{
	private AccountBasicDao accountBasicDao;
	private AccountDao accountDao;
	private CollectionDao collectionDao;
	private AccountLogDao accountLogDao;
	

	public void setAccountLogDao(AccountLogDao accountLogDao) {
		this.accountLogDao = accountLogDao;
	}


	public CollectionDao getCollectionDao() {
		return collectionDao;
	}


	public void setCollectionDao(CollectionDao collectionDao) {
		this.collectionDao = collectionDao;
	}


	public void setAccountDao(AccountDao accountDao) {
		this.accountDao = accountDao;
	}


	public void setAccountBasicDao(AccountBasicDao accountBasicDao) {
		this.accountBasicDao = accountBasicDao;
	}


	/**
	 * 查询出用户账户
	 * @param user_id
	 * @return
	 */
	public AccountBasic getAccountBasicInfo(String user_id){
		// The id stays a string for this query; it is converted to a long only afterwards for the
		// other DAOs.
		List<AccountBasic> list = accountBasicDao.getAccountBasicInfo(user_id);
		// A null or empty result returns null before any other query runs, so callers must handle
		// null.
		if(list==null || list.isEmpty()){
			return null;
		}
		
		// Only the first row is used when the query returns several.
		AccountBasic accountbasic=list.get(0);
		
		long user_id2=NumberUtils.getLong(user_id);
		
		//最新收款信息
		CollectSummary collect=accountDao.getCollectSummary(user_id2);
		// When a summary is null its fields keep their defaults of 0 or null.
		if(collect!=null){
			accountbasic.setAcc_newestcollectdate(collect.getCollectTime());//最新的收款日期
			accountbasic.setAcc_newestcollectmoney(collect.getCollectMoney());//最新的收款金额
			accountbasic.setAcc_collectInterest(collect.getCollectInterest());
		}
		
		//最新还款信息
		RepaySummary repay=accountDao.getRepaySummary(user_id2);
		
		if(repay!=null){
			accountbasic.setAcc_repaytotal(repay.getRepayTotal()); //待还总额
			accountbasic.setAcc_newestrepaydate(repay.getRepayTime());//最新的还款日期
			accountbasic.setAcc_newestrepaymoney(repay.getRepayAccount());//最新的还款金额
		}
		
		//昨日利息
		double yes_interest=collectionDao.getCollectionInterestSum(user_id2, 1);
		accountbasic.setAcc_yesinterest(yes_interest);
		
		//奖励总额
		double awardTotal=accountLogDao.getAwardSum(user_id2);
		accountbasic.setAcc_awardtotal(awardTotal);
		
		//剩余体现额 和信用额度
		UserAmount amount=accountDao.getUserAmount(user_id2);
		if(amount!=null){
			accountbasic.setAcc_credit(amount.getCredit());
			accountbasic.setAcc_credituse(amount.getCredit_use());
		}
		
		//账户净值=总资产-待还
		double accountownmoney=accountbasic.getAccTotal()-accountbasic.getAcc_repaytotal();
		accountbasic.setAcc_accountownmoney(accountownmoney);
		
		//用户借多少款
		BorrowSummary borrow=accountDao.getBorrowSummary(user_id2);
		accountbasic.setAcc_borrowTotal(borrow.getBorrowTotal()); //借款总额
		
		return accountbasic;
	}
}

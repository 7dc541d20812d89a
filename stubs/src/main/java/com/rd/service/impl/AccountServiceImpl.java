// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.AccountCash;
import com.rd.domain.AccountLog;
import com.rd.model.PageDataList;
import com.rd.model.SearchParam;
import com.rd.model.UserAccountSummary;
import com.rd.model.account.AccountCashList;
import com.rd.model.account.AccountLogList;
import com.rd.model.account.AccountModel;
import com.rd.model.account.AccountRechargeList;
import com.rd.service.AccountService;

/** Accounts, bank cards, withdrawals, recharges and the fund log. */
public class AccountServiceImpl extends BaseDaoImpl implements AccountService {

	public AccountModel getAccount(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}

	public AccountModel getAccountByBankAccount(long userId, String bankAccount) {
		throw new UnsupportedOperationException("not written yet");
	}

	public PageDataList getUserAccountModel(int page, SearchParam param) {
		throw new UnsupportedOperationException("not written yet");
	}

	public UserAccountSummary getUserAccountSummary(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getAccountCashList(long userId, int status) {
		throw new UnsupportedOperationException("not written yet");
	}

	public AccountCashList getAccountCashList(long userId, int page, SearchParam param) {
		throw new UnsupportedOperationException("not written yet");
	}

	public AccountRechargeList getRechargeList(long userId, int page, SearchParam param) {
		throw new UnsupportedOperationException("not written yet");
	}

	public AccountLogList getAccountLogList(long userId, int page, SearchParam param) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void newCash(AccountCash cash, AccountModel account, double money, AccountLog log) throws Exception {
		throw new UnsupportedOperationException("not written yet");
	}
}

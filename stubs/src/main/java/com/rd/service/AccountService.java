// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service;

import com.rd.domain.AccountCash;
import com.rd.domain.AccountLog;
import com.rd.model.PageDataList;
import com.rd.model.SearchParam;
import com.rd.model.UserAccountSummary;
import com.rd.model.account.AccountCashList;
import com.rd.model.account.AccountLogList;
import com.rd.model.account.AccountModel;
import com.rd.model.account.AccountRechargeList;

public interface AccountService {
	/** The user's account with the user's bank card. */
	AccountModel getAccount(long userId);

	AccountModel getAccountByBankAccount(long userId, String bankAccount);

	/** The bank cards of param's username. */
	PageDataList getUserAccountModel(int page, SearchParam param);

	UserAccountSummary getUserAccountSummary(long userId);

	/** How many withdrawals of the user in the given status were made today. */
	int getAccountCashList(long userId, int status);

	AccountCashList getAccountCashList(long userId, int page, SearchParam param);

	AccountRechargeList getRechargeList(long userId, int page, SearchParam param);

	AccountLogList getAccountLogList(long userId, int page, SearchParam param);

	/** Writes the withdrawal and freezes its amount. */
	void newCash(AccountCash cash, AccountModel account, double money, AccountLog log) throws Exception;
}

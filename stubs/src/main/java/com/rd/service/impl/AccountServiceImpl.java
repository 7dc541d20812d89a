// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.AccountCash;
import com.rd.domain.AccountLog;
import com.rd.domain.AccountRecharge;
import com.rd.exception.AccountException;
import com.rd.model.PageDataList;
import com.rd.model.SearchParam;
import com.rd.model.UserAccountSummary;
import com.rd.model.account.AccountCashList;
import com.rd.model.account.AccountLogList;
import com.rd.model.account.AccountLogModel;
import com.rd.model.account.AccountModel;
import com.rd.model.account.AccountRechargeList;
import com.rd.service.AccountService;

/** Accounts, bank cards, withdrawals, recharges and the fund log. */
public class AccountServiceImpl extends BaseDaoImpl implements AccountService {

	/** The user's account with the user's card (b) and its bank's name (l). */
	private static final String ACCOUNT_WITH_CARD = "select a.*, b.account as bankaccount, b.bank, b.branch, l.name as bankname"
			+ " from dw_account a left join dw_account_bank b on b.user_id=a.user_id"
			+ " left join dw_linkage l on l.id=b.bank where a.user_id=?";

	public AccountModel getAccount(long userId) {
		return queryFirst(AccountModel.class, ACCOUNT_WITH_CARD + " order by a.id, b.id limit 1", userId);
	}

	public AccountModel getAccountByBankAccount(long userId, String bankAccount) {
		return queryFirst(AccountModel.class, ACCOUNT_WITH_CARD + " and b.account=? order by a.id, b.id limit 1", userId, bankAccount);
	}

	public PageDataList getUserAccountModel(int page, SearchParam param) {
		return pageList(new PageDataList(), AccountModel.class,
				"select b.user_id, b.account as bankaccount, b.bank, b.branch, l.name as bankname",
				" from dw_account_bank b join dw_user u on u.user_id=b.user_id left join dw_linkage l on l.id=b.bank where u.username=?",
				" order by b.id", page, param.getUsername());
	}

	public UserAccountSummary getUserAccountSummary(long userId) {
		UserAccountSummary summary = new UserAccountSummary();
		summary.setTotal(getJdbcTemplate().queryForObject(
				"select coalesce(sum(total),0) from dw_account where user_id=?", Double.class, userId));
		summary.setRepayTotal(getUnpaidRepayTotal(userId, ""));
		summary.setAccountOwnMoney(summary.getTotal() - summary.getRepayTotal());
		return summary;
	}

	public int getAccountCashList(long userId, int status) {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		return getJdbcTemplate().queryForObject(
				"select count(*) from dw_account_cash where user_id=? and status=? and addtime>=?", Integer.class,
				userId, status, today.getTimeInMillis() / 1000);
	}

	public AccountCashList getAccountCashList(long userId, int page, SearchParam param) {
		return pageList(new AccountCashList(), AccountCash.class, "select c.*, u.username, u.realname, l.name as bankname",
				" from dw_account_cash c join dw_user u on u.user_id=c.user_id left join dw_linkage l on l.id=c.bank where c.user_id=?",
				" order by c.id desc", page, userId);
	}

	public AccountRechargeList getRechargeList(long userId, int page, SearchParam param) {
		List<Object> args = new ArrayList<Object>();
		args.add(userId);
		return pageList(new AccountRechargeList(), AccountRecharge.class, "select r.*, u.username, u.realname, p.name as paymentname",
				" from dw_account_recharge r join dw_user u on u.user_id=r.user_id left join dw_payment p on p.id=r.payment where r.user_id=?"
						+ param.getDotimeSql("r.addtime", args), " order by r.id desc", page, args.toArray());
	}

	public AccountLogList getAccountLogList(long userId, int page, SearchParam param) {
		return pageList(new AccountLogList(), AccountLogModel.class,
				"select l.*, (select k.name from dw_linkage k where k.nid='account_type' and k.value=l.type order by k.id limit 1) as typename",
				" from dw_account_log l where l.user_id=?", " order by l.id desc", page, userId);
	}

	public void newCash(AccountCash cash, AccountModel account, double money, AccountLog log) throws Exception {
		if (!(money > 0) || getJdbcTemplate().update(
				"update dw_account set use_money=use_money-?, no_use_money=no_use_money+? where id=? and use_money>=?",
				money, money, account.getId(), money) == 0) {
			throw new AccountException("可用余额不足或提现金额无效，提现失败");
		}
		getJdbcTemplate().update(
				"insert into dw_account_cash (user_id, status, account, bank, branch, total, credited, fee, addtime, addip) values (?,?,?,?,?,?,?,?,?,?)",
				cash.getUser_id(), cash.getStatus(), cash.getAccount(), cash.getBank(), cash.getBranch(), cash.getTotal(),
				cash.getCredited(), cash.getFee(), cash.getAddtime(), cash.getAddip());
		addAccountLog(log, account.getId(), money);
	}
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

import com.rd.context.Global;
import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.Account;
import com.rd.domain.AccountLog;
import com.rd.domain.Borrow;
import com.rd.domain.BorrowAuto;
import com.rd.domain.Protocol;
import com.rd.domain.Tender;
import com.rd.model.BorrowTender;
import com.rd.model.PageDataList;
import com.rd.model.UserBorrowModel;
import com.rd.model.borrow.BorrowModel;
import com.rd.service.BorrowService;
import com.rd.tool.Page;
import com.rd.util.NumberUtils;

/** Borrows, tenders and auto-tender settings. */
public class BorrowServiceImpl extends BaseDaoImpl implements BorrowService {

	/**
	 * The borrows of the model's status, narrowed by its search param's conditions, in its order
	 * (1..4: account, apr, scales, addtime; ascending when positive, descending when negative;
	 * 0: newest first), one page of Page.ROWS from its pageStart.
	 */
	public PageDataList getList(BorrowModel model) {
		String from = USER_BORROW_FROM + " where b.status=?";
		List<Object> args = new ArrayList<Object>();
		args.add(model.getStatus());
		if (model.getParam() != null) {
			from += model.getParam().getSearchParamSql(args);
		}
		String[] columns = { "b.account+0", "b.apr", "scales", "b.addtime+0" };
		String order = model.getOrder() == 0 ? "b.id desc"
				: columns[Math.abs(model.getOrder()) - 1] + (model.getOrder() > 0 ? " asc" : " desc") + ", b.id desc";
		return pageList(new PageDataList(), UserBorrowModel.class, USER_BORROW_SELECT, from, " order by " + order, model.getPageStart(),
				args.toArray());
	}

	/** All open borrows (status 1), newest first. */
	public List<UserBorrowModel> getList() {
		return getJdbcTemplate().query(USER_BORROW_SELECT + USER_BORROW_FROM + " where b.status=1 order by b.id desc",
				new BeanPropertyRowMapper<UserBorrowModel>(UserBorrowModel.class));
	}

	/** A borrow with its user's name, its use's linkage name, the user's credit and its scales. */
	private static final String USER_BORROW_SELECT = "select b.*, u.username, l.name as usetypename, ifnull(c.credit_jifen,0) as credit_jifen,"
			+ " c.credit_pic, ifnull(b.account_yes/b.account,0) as scales";
	private static final String USER_BORROW_FROM = " from dw_borrow b left join dw_user u on u.user_id=b.user_id"
			+ " left join dw_user_cache c on c.user_id=b.user_id left join dw_linkage l on l.id=b.`use`";

	public BorrowModel getBorrow(long id) {
		return queryFirst(BorrowModel.class, "select * from dw_borrow where id=?", id);
	}

	/** The borrow's tenders with their users' names, in the order they were made. */
	public List<BorrowTender> getTenderList(long borrowId) {
		return getJdbcTemplate().query("select t.*, u.username from dw_borrow_tender t left join dw_user u on u.user_id=t.user_id where t.borrow_id=? order by t.id",
				new BeanPropertyRowMapper<BorrowTender>(BorrowTender.class), borrowId);
	}

	public Account getAccount(long userId) {
		return queryFirst(Account.class, "select * from dw_account where user_id=? order by id limit 1", userId);
	}

	public void updateJinBorrow(Borrow borrow) {
		getJdbcTemplate().update("update dw_borrow set verify_time=?, verify_remark=? where id=?",
				borrow.getVerify_time(), borrow.getVerify_remark(), borrow.getId());
	}

	public double getRepayTotalWithJin(long userId) {
		return getUnpaidRepayTotal(userId, " and b.is_jin=1");
	}

	public List<BorrowAuto> getBorrowAutoList(long userId) {
		return getJdbcTemplate().query("select * from dw_borrow_auto where user_id=? order by id",
				new BeanPropertyRowMapper<BorrowAuto>(BorrowAuto.class), userId);
	}

	public void modifyBorrowAuto(BorrowAuto auto) {
		new NamedParameterJdbcTemplate(getJdbcTemplate()).update("update dw_borrow_auto set user_id=:user_id, status=:status,"
				+ " tender_type=:tender_type, tender_account=:tender_account, apr_status=:apr_status, apr_first=:apr_first,"
				+ " apr_last=:apr_last, timelimit_status=:timelimit_status, timelimit_month_first=:timelimit_month_first,"
				+ " timelimit_month_last=:timelimit_month_last, timelimit_day_first=:timelimit_day_first,"
				+ " timelimit_day_last=:timelimit_day_last, borrow_credit_status=:borrow_credit_status,"
				+ " borrow_credit_first=:borrow_credit_first, borrow_credit_last=:borrow_credit_last, award_status=:award_status,"
				+ " award_first=:award_first, fast_status=:fast_status, xin_status=:xin_status, jin_status=:jin_status,"
				+ " addtime=:addtime where id=:id", new BeanPropertySqlParameterSource(auto));
	}

	public void getTenderAddLotteryTimes(Tender tender) {
		if (NumberUtils.getDouble(tender.getAccount()) >= NumberUtils.getDouble(Global.getValue("tender_money"))) {
			getJdbcTemplate().update("update dw_user_cache set lottery_times=lottery_times+1 where user_id=?", tender.getUser_id());
		}
	}

	public List<Borrow> unfinshBorrowList(long userId) {
		return getJdbcTemplate().query("select * from dw_borrow b where b.user_id=? and (b.status in (0,1) or exists"
				+ " (select 1 from dw_borrow_repayment r where r.borrow_id=b.id and r.status=0)) order by b.id",
				new BeanPropertyRowMapper<Borrow>(Borrow.class), userId);
	}

	public void addBorrow(BorrowModel borrow, AccountLog log) throws Exception {
		KeyHolder key = new GeneratedKeyHolder();
		new NamedParameterJdbcTemplate(getJdbcTemplate()).update("insert into dw_borrow (user_id, name, status, type, account,"
				+ " account_yes, apr, award, part_account, funds, content, flow_money, is_fast, is_flow, is_jin, is_mb, is_xin,"
				+ " isday, lowest_account, most_account, pwd, style, time_limit, time_limit_day, `use`, valid_time,"
				+ " addtime, addip, repayment_account, borrow_time, open_tender, vouch_user, vouch_award, vouch_account)"
				+ " values (:user_id, :name, :status, :type, :account, :account_yes, :apr, :award, :part_account, :funds,"
				+ " :content, :flow_money, :is_fast, :is_flow, :is_jin, :is_mb, :is_xin, :isday, :lowest_account,"
				+ " :most_account, :pwd, :style, :time_limit, :time_limit_day, :use, :valid_time, :addtime, :addip,"
				+ " :repayment_account, :borrow_time, :open_tender, :vouch_user, :vouch_award, :vouch_account)",
				new BeanPropertySqlParameterSource(borrow), key, new String[] { "id" });
		borrow.setId(key.getKey().longValue());
	}

	public Tender addTender(Tender tender, BorrowModel borrow, Account account, AccountLog log, Protocol protocol) throws Exception {
		NamedParameterJdbcTemplate named = new NamedParameterJdbcTemplate(getJdbcTemplate());
		Borrow current = getBorrow(borrow.getId());
		double money = Math.min(NumberUtils.getDouble(tender.getMoney()),
				NumberUtils.getDouble(current.getAccount()) - NumberUtils.getDouble(current.getAccount_yes()));
		tender.setMoney(String.valueOf(money));
		tender.setAccount(String.valueOf(money));
		KeyHolder key = new GeneratedKeyHolder();
		named.update("insert into dw_borrow_tender (borrow_id, user_id, money, account, auto_repurchase, is_auto_tender,"
				+ " addtime, addip) values (:borrow_id, :user_id, :money, :account, :auto_repurchase, :is_auto_tender,"
				+ " :addtime, :addip)", new BeanPropertySqlParameterSource(tender), key, new String[] { "id" });
		tender.setId(key.getKey().longValue());
		getJdbcTemplate().update("update dw_borrow set account_yes=account_yes+?, tender_times=tender_times+1 where id=?",
				money, borrow.getId());
		getJdbcTemplate().update("update dw_account set use_money=use_money-?, no_use_money=no_use_money+? where id=?",
				money, money, account.getId());
		addAccountLog(log, account.getId(), money);
		protocol.setTender_id(tender.getId());
		named.update("insert into dw_protocol (tender_id, type, remark, addtime, addip) values (:tender_id, :type, :remark,"
				+ " :addtime, :addip)", new BeanPropertySqlParameterSource(protocol));
		return tender;
	}
}

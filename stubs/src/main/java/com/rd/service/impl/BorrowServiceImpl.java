// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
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
import java.util.ArrayList;
import java.util.List;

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
		Page page = new Page(getJdbcTemplate().queryForInt("select count(*)" + from, args.toArray()), model.getPageStart(), Page.ROWS);
		args.add(page.getStart());
		args.add(page.getPernum());
		PageDataList data = new PageDataList();
		data.setPage(page);
		data.setList(getJdbcTemplate().query(USER_BORROW_SELECT + from + " order by " + order + " limit ?,?",
				new BeanPropertyRowMapper<UserBorrowModel>(UserBorrowModel.class), args.toArray()));
		return data;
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
		List<BorrowModel> list = getJdbcTemplate().query("select * from dw_borrow where id=?",
				new BeanPropertyRowMapper<BorrowModel>(BorrowModel.class), id);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The borrow's tenders with their users' names, in the order they were made. */
	public List<BorrowTender> getTenderList(long borrowId) {
		return getJdbcTemplate().query("select t.*, u.username from dw_borrow_tender t left join dw_user u on u.user_id=t.user_id where t.borrow_id=? order by t.id",
				new BeanPropertyRowMapper<BorrowTender>(BorrowTender.class), borrowId);
	}

	public Account getAccount(long userId) {
		List<Account> list = getJdbcTemplate().query("select * from dw_account where user_id=? order by id limit 1",
				new BeanPropertyRowMapper<Account>(Account.class), userId);
		return list.isEmpty() ? null : list.get(0);
	}

	public void updateJinBorrow(Borrow borrow) {
		throw new UnsupportedOperationException("not written yet");
	}

	public double getRepayTotalWithJin(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}

	public List<BorrowAuto> getBorrowAutoList(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void modifyBorrowAuto(BorrowAuto auto) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void getTenderAddLotteryTimes(Tender tender) {
		throw new UnsupportedOperationException("not written yet");
	}

	public List<Borrow> unfinshBorrowList(long userId) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void addBorrow(BorrowModel borrow, AccountLog log) throws Exception {
		throw new UnsupportedOperationException("not written yet");
	}

	public Tender addTender(Tender tender, BorrowModel borrow, Account account, AccountLog log, Protocol protocol) throws Exception {
		throw new UnsupportedOperationException("not written yet");
	}
}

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
import java.util.List;

/** Borrows, tenders and auto-tender settings. */
public class BorrowServiceImpl extends BaseDaoImpl implements BorrowService {

	public PageDataList getList(BorrowModel model) {
		throw new UnsupportedOperationException("not written yet");
	}

	public List<UserBorrowModel> getList() {
		throw new UnsupportedOperationException("not written yet");
	}

	public BorrowModel getBorrow(long id) {
		List<BorrowModel> list = getJdbcTemplate().query("select * from dw_borrow where id=?",
				new BeanPropertyRowMapper<BorrowModel>(BorrowModel.class), id);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<BorrowTender> getTenderList(long borrowId) {
		throw new UnsupportedOperationException("not written yet");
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

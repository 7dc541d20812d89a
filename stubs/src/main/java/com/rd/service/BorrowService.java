// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service;

import java.util.List;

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

public interface BorrowService {
	/** The open borrows, narrowed and paged as the model says. */
	PageDataList getList(BorrowModel model);

	List<UserBorrowModel> getList();

	BorrowModel getBorrow(long id);

	List<BorrowTender> getTenderList(long borrowId);

	void addBorrow(BorrowModel borrow, AccountLog log) throws Exception;

	Account getAccount(long userId);

	Tender addTender(Tender tender, BorrowModel borrow, Account account, AccountLog log, Protocol protocol) throws Exception;

	void updateJinBorrow(Borrow borrow);

	double getRepayTotalWithJin(long userId);

	List<BorrowAuto> getBorrowAutoList(long userId);

	void modifyBorrowAuto(BorrowAuto auto);

	void getTenderAddLotteryTimes(Tender tender);

	List<Borrow> unfinshBorrowList(long userId);
}

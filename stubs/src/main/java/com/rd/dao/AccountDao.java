// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao;

import com.rd.domain.UserAmount;
import com.rd.model.account.BorrowSummary;
import com.rd.model.account.CollectSummary;
import com.rd.model.account.RepaySummary;

public interface AccountDao {
	CollectSummary getCollectSummary(long userId);

	RepaySummary getRepaySummary(long userId);

	UserAmount getUserAmount(long userId);

	BorrowSummary getBorrowSummary(long userId);
}

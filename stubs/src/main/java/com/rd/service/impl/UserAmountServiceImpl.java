// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.UserAmount;
import com.rd.service.UserAmountService;

/** Credit amounts in dw_user_amount. */
public class UserAmountServiceImpl extends BaseDaoImpl implements UserAmountService {

	public UserAmount getUserAmount(long userId) {
		return queryFirst(UserAmount.class, "select * from dw_user_amount where user_id=?", userId);
	}
}

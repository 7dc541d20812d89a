// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.service.UserAmountService;

/** Credit amounts in dw_user_amount (getUserAmount is BaseDaoImpl's). */
public class UserAmountServiceImpl extends BaseDaoImpl implements UserAmountService {
}

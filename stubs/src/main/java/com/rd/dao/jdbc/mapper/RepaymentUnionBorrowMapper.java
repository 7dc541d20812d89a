// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc.mapper;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

import com.rd.domain.Repayment;

/** A repayment joined with its borrow and the borrower. */
public class RepaymentUnionBorrowMapper extends BeanPropertyRowMapper<Repayment> {
	public RepaymentUnionBorrowMapper() {
		super(Repayment.class);
	}
}

/*
 * Declares paged listing and counting of a user's loan repayments, filtered by status.
 */
package com.velnezo.dao;

import com.rd.domain.Repayment;

import java.util.List;

public interface SiteLogDao {
	public List<Repayment> getRepaymentList(long user_id,int status,int start,int end);
	public int getRepaymentListCount(long user_id,int status);
}

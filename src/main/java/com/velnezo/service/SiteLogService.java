/*
 * Paged queries for a user's repayment and collection records, where startPage picks the page and
 * status is passed on to the queries.
 */
package com.velnezo.service;

import com.rd.model.PageDataList;
import com.rd.model.SearchParam;
import com.rd.model.invest.CollectionList;

public interface SiteLogService {
	public PageDataList getRepaymentList(long user_id, int status, int startPage);
	
	public CollectionList getCollectionList(long user_id, int status,
			int startPage, SearchParam param);
}

/*
 * Serves paged repayment and collection lists: each method first counts matching rows, builds a
 * Page from that total, the requested page and Page.ROWS, then fetches only that page's rows using
 * its start offset and per-page count. Repayments come from SiteLogDao and collections from
 * CollectionDao, both set through setters.
 */
package com.velnezo.service.impl;

import com.rd.dao.CollectionDao;
import com.rd.model.PageDataList;
import com.rd.model.SearchParam;
import com.rd.model.invest.CollectionList;
import com.rd.tool.Page;
import com.velnezo.dao.SiteLogDao;
import com.velnezo.service.SiteLogService;

import java.util.List;

public class SiteLogServiceImpl implements SiteLogService {
	private SiteLogDao siteLogDao;
	private CollectionDao collectionDao;
	
	@Override
	public PageDataList getRepaymentList(long user_id, int status,
			int startPage) {
		PageDataList  bList = new PageDataList();
		
		// The count must come first because Page needs the total to work out the offset for
		// startPage.
		int total = siteLogDao.getRepaymentListCount(user_id, status);
		
		// Each page holds Page.ROWS rows, as in getCollectionList.
		Page p = new Page(total, startPage, Page.ROWS);

		List list = siteLogDao.getRepaymentList(user_id, status, p.getStart(), p.getPernum());

		bList.setPage(p);
		bList.setList(list);
		return bList; 
	}
	
	/**
	 * 获取用户的收款表
	 */
	@Override
	public CollectionList getCollectionList(long user_id, int status,int startPage, SearchParam param){
		CollectionList  cList = new CollectionList();

		int total = collectionDao.getCollectionListCount(user_id, status, param);

		Page page = new Page(total, startPage, Page.ROWS);

		// The same SearchParam goes to the count and the list query, so the page bounds match the
		// filtered rows.
		List list = collectionDao.getCollectionList(user_id, status, page.getStart(), page.getPernum(),param);

		cList.setList(list);
		cList.setPage(page);
		return cList; 
	}

	public void setSiteLogDao(SiteLogDao siteLogDao) {
		this.siteLogDao = siteLogDao;
	}

	public void setCollectionDao(CollectionDao collectionDao) {
		this.collectionDao = collectionDao;
	}

	
}

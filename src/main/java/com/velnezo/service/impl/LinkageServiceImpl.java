/*
 * Delegates each lookup to the injected LinkageDao, passing arguments through unchanged;
 * getLinkageForBorrowStyle calls getLinkageByValue and getBiaoTypeList calls getLinkageByNid.
 */
package com.velnezo.service.impl;

import com.rd.dao.LinkageDao;
import com.rd.domain.Linkage;
import com.velnezo.service.LinkageService;

import java.util.List;

public class LinkageServiceImpl implements LinkageService {

	private LinkageDao linkageDao;
	
	public void setLinkageDao(LinkageDao linkageDao) {
		this.linkageDao = linkageDao;
	}

	@Override
	public Linkage getLinkageById(long id) {
		return linkageDao.getLinkageById(id);
	}

	@Override
	public Linkage getLinkageForBorrowStyle(String nid, String value) {
		return linkageDao.getLinkageByValue(nid, value);
	}

	/**
	 * 查询出标的类型
	 * @param nid
	 * @param type
	 * @return
	 */
	public List<Linkage> getBiaoTypeList(String nid, String type){
		// The second argument, named status in the interface, arrives here as type and goes to the
		// DAO as is.
		return linkageDao.getLinkageByNid(nid, type);
	}

}

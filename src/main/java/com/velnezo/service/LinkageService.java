/*
 * Lookups of Linkage entries by id, by an nid and value pair, or as a list filtered by nid and
 * status.
 */
package com.velnezo.service;

import com.rd.domain.Linkage;

import java.util.List;

/**
 * 获取分类信息
 */
public interface LinkageService {
	
	public Linkage getLinkageById(long id);
	
	public Linkage getLinkageForBorrowStyle(String nid, String value);
	
	public List<Linkage> getBiaoTypeList(String nid, String status);
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao;

import java.util.List;

import com.rd.domain.Linkage;

public interface LinkageDao {
	Linkage getLinkageById(long id);

	Linkage getLinkageByValue(String nid, String value);

	List<Linkage> getLinkageByNid(String nid, String type);
}

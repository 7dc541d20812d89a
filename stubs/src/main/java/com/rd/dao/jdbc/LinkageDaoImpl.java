// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import com.rd.dao.LinkageDao;
import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.Linkage;
import java.util.List;

/** Linkage (lookup) rows in dw_linkage. */
public class LinkageDaoImpl extends BaseDaoImpl implements LinkageDao {

	public Linkage getLinkageById(long id) {
		throw new UnsupportedOperationException("not written yet");
	}

	public Linkage getLinkageByValue(String nid, String value) {
		throw new UnsupportedOperationException("not written yet");
	}

	public List<Linkage> getLinkageByNid(String nid, String type) {
		throw new UnsupportedOperationException("not written yet");
	}
}

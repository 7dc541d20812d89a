// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

import com.rd.dao.LinkageDao;
import com.rd.domain.Linkage;
import com.rd.util.StringUtils;

/** Linkage (lookup) rows in dw_linkage. */
public class LinkageDaoImpl extends BaseDaoImpl implements LinkageDao {

	public Linkage getLinkageById(long id) {
		return queryFirst(Linkage.class, "select * from dw_linkage where id=?", id);
	}

	public Linkage getLinkageByValue(String nid, String value) {
		return queryFirst(Linkage.class, "select * from dw_linkage where nid=? and value=? order by id", nid, value);
	}

	/** The rows of nid; a given type narrows them to that status (the module passes its status here). */
	public List<Linkage> getLinkageByNid(String nid, String type) {
		if (StringUtils.isBlank(type)) {
			return getJdbcTemplate().query("select * from dw_linkage where nid=? order by id",
					new BeanPropertyRowMapper<Linkage>(Linkage.class), nid);
		}
		return getJdbcTemplate().query("select * from dw_linkage where nid=? and status=? order by id",
				new BeanPropertyRowMapper<Linkage>(Linkage.class), nid, type);
	}
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import com.rd.dao.CollectionDao;
import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.model.DetailCollection;
import com.rd.model.SearchParam;
import java.util.List;
import org.springframework.jdbc.core.BeanPropertyRowMapper;

/** Collections (repayments due to investors) in dw_borrow_collection. */
public class CollectionDaoImpl extends BaseDaoImpl implements CollectionDao {

	public double getCollectionInterestSum(long userId, int days) {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getCollectionListCount(long userId, int status, SearchParam param) {
		return getJdbcTemplate().queryForInt("select count(*) from dw_borrow_collection c join dw_borrow_tender t on t.id=c.tender_id"
				+ " where t.user_id=? and c.status=?", userId, status);
	}

	public List<DetailCollection> getCollectionList(long userId, int status, int start, int pernum, SearchParam param) {
		return getJdbcTemplate().query(
				"select c.*, t.borrow_id, b.name as borrow_name, b.time_limit, u.username from dw_borrow_collection c"
				+ " join dw_borrow_tender t on t.id=c.tender_id join dw_borrow b on b.id=t.borrow_id join dw_user u on u.user_id=b.user_id"
				+ " where t.user_id=? and c.status=? order by c.repay_time, c.id limit ?,?",
				new BeanPropertyRowMapper<DetailCollection>(DetailCollection.class), userId, status, start, pernum);
	}
}

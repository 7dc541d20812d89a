// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

import com.rd.dao.CollectionDao;
import com.rd.model.DetailCollection;
import com.rd.model.SearchParam;

/** Collections (repayments due to investors) in dw_borrow_collection. */
public class CollectionDaoImpl extends BaseDaoImpl implements CollectionDao {

	/** Interest the user collected (status 1) in the given number of whole days before today. */
	public double getCollectionInterestSum(long userId, int days) {
		return getJdbcTemplate().queryForObject("select coalesce(sum(c.interest),0) from dw_borrow_collection c"
				+ " join dw_borrow_tender t on t.id=c.tender_id where t.user_id=? and c.status=1"
				+ " and cast(c.repay_yestime as unsigned)>=unix_timestamp(curdate() - interval ? day)"
				+ " and cast(c.repay_yestime as unsigned)<unix_timestamp(curdate())", Double.class, userId, days);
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

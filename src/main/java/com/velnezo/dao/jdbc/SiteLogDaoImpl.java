/*
 * Pages and counts one borrower's repayments on borrows whose status is 3, 6, 7 or 8. The list and
 * count methods apply the same status filter, so a count can size the pages for the list.
 */
package com.velnezo.dao.jdbc;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.dao.jdbc.mapper.RepaymentUnionBorrowMapper;
import com.rd.domain.Repayment;
import com.velnezo.dao.SiteLogDao;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;

public class SiteLogDaoImpl extends BaseDaoImpl implements SiteLogDao {

	private static Logger logger = Logger.getLogger(SiteLogDaoImpl.class);

	@Override
	public List<Repayment> getRepaymentList(long user_id, int status, int start, int end) {
		String sql = "select  p1.*,p2.name as borrow_name,p2.verify_time,p2.isday,p2.time_limit_day,p2.is_fast,p2.is_xin,p2.is_mb,p2.is_flow,p2.is_jin,p2.style as borrow_style, p2.time_limit,p3.username,p3.user_id,p3.phone,p3.area from dw_borrow_repayment as p1,dw_borrow as p2 ,dw_user as p3 where p1.borrow_id=p2.id and p2.user_id=p3.user_id and (p2.status=3 or p2.status=6 or p2.status=7 or p2.status=8) and p2.user_id=? ";
		String order = " order by p1.status asc,p1.repayment_time asc";
		// A status of 0 keeps only repayments with status 0, ordered by due time. A status of 1
		// keeps statuses 1 and 2, with the most recently repaid first. Any other value applies no
		// repayment-status filter.
		if(status == 0){
			sql += " and p1.status=0";
		}else if(status == 1){
			sql += " and (p1.status=2 or p1.status=1)";
			order = " order by p1.status asc,p1.repayment_yestime desc";
		}
		// MySQL reads "limit a,b" as offset a and row count b, so end is a number of rows. For
		// example, start=20 and end=10 returns rows 21 to 30. The values are concatenated into the
		// SQL, while user_id stays a bound parameter.
		String limitSql = " limit "+start+","+end;
		sql += order+limitSql;
		logger.debug("SQL:"+sql);
		List<Repayment> list =this.getJdbcTemplate().query(sql, new Object[]{user_id}, new RepaymentUnionBorrowMapper());
	    return list;
	}

	@Override
	public int getRepaymentListCount(long user_id, int status) {
		int total=0;
		String sql = "select  count(p1.id)from dw_borrow_repayment as p1,dw_borrow as p2 ,dw_user as p3 where p1.borrow_id=p2.id and p2.user_id=p3.user_id and (p2.status=3 or p2.status=6 or p2.status=7 or p2.status=8) and p2.user_id=?";
		if(status == 0){
			sql += " and p1.status=0";
		}else if(status == 1){
			sql += "  and (p1.status=2 or p1.status=1)";
		}
		logger.debug("SQL:"+sql);
		// Any DataAccessException is logged and swallowed, so a failed count returns 0.
		try{
			total =this.getJdbcTemplate().queryForInt(sql, new Object[]{user_id});
		}catch(DataAccessException e){
			logger.debug("数据库查询结果为空！");
		}
		
	    return total;
	}

	
}

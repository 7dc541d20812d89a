// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.dao.jdbc;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/** DAOs get their JdbcTemplate from the dataSource property. */
public class BaseDaoImpl extends JdbcDaoSupport {
}

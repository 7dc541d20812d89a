// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service.impl;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.User;
import com.rd.model.DetailUser;
import com.rd.service.UserService;
import com.rd.tool.coder.MD5;

/** Users in dw_user; passwords are stored as the MD5 of the plain text. */
public class UserServiceImpl extends BaseDaoImpl implements UserService {

	public User login(String username, String password) {
		User user = queryFirst(User.class, "select * from dw_user where username=?", username);
		if (user == null || !new MD5().getMD5ofStr(password).equals(user.getPassword())) {
			return null;
		}
		return user;
	}

	public User getUserById(long userId) {
		return queryFirst(User.class, "select * from dw_user where user_id=?", userId);
	}

	public DetailUser getDetailUser(long userId) {
		return queryFirst(DetailUser.class, "select u.*, c.credit_jifen, c.credit_pic from dw_user u left join dw_user_cache c on c.user_id=u.user_id where u.user_id=?", userId);
	}

	/** Stores the user's password, already hashed. */
	public void modifyUserPwd(User user) {
		getJdbcTemplate().update("update dw_user set password=? where user_id=?", user.getPassword(), user.getUser_id());
	}
}

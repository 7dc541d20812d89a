// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.service;

import com.rd.domain.User;
import com.rd.model.DetailUser;

public interface UserService {
	/** The user whose password matches, or null. */
	User login(String username, String password);

	User getUserById(long userId);

	DetailUser getDetailUser(long userId);

	void modifyUserPwd(User user);
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.account;

import com.rd.domain.AccountLog;

public class AccountLogModel extends AccountLog {
	private String typename;

	public String getTypename() { return typename; }
	public void setTypename(String typename) { this.typename = typename; }
}

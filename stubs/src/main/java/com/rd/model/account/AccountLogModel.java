// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.account;

public class AccountLogModel extends com.rd.domain.AccountLog {
	private String typename;

	public String getTypename() { return typename; }
	public void setTypename(String typename) { this.typename = typename; }
}

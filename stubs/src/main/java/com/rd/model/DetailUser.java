// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model;

import com.rd.domain.User;

public class DetailUser extends User {
	private int credit_jifen;
	private String credit_pic;

	public int getCredit_jifen() { return credit_jifen; }
	public void setCredit_jifen(int credit_jifen) { this.credit_jifen = credit_jifen; }
	public String getCredit_pic() { return credit_pic; }
	public void setCredit_pic(String credit_pic) { this.credit_pic = credit_pic; }
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model;

import com.rd.domain.Borrow;

public class UserBorrowModel extends Borrow {
	private String username;
	private String usetypename;
	private int credit_jifen;
	private String credit_pic;
	private double scales;

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getUsetypename() { return usetypename; }
	public void setUsetypename(String usetypename) { this.usetypename = usetypename; }
	public int getCredit_jifen() { return credit_jifen; }
	public void setCredit_jifen(int credit_jifen) { this.credit_jifen = credit_jifen; }
	public String getCredit_pic() { return credit_pic; }
	public void setCredit_pic(String credit_pic) { this.credit_pic = credit_pic; }
	public double getScales() { return scales; }
	public void setScales(double scales) { this.scales = scales; }
}

// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.model.account;

import com.rd.domain.Account;

public class AccountModel extends Account {
	private String bank;
	private String bankaccount;
	private String bankname;
	private String branch;

	public String getBank() { return bank; }
	public void setBank(String bank) { this.bank = bank; }
	public String getBankaccount() { return bankaccount; }
	public void setBankaccount(String bankaccount) { this.bankaccount = bankaccount; }
	public String getBankname() { return bankname; }
	public void setBankname(String bankname) { this.bankname = bankname; }
	public String getBranch() { return branch; }
	public void setBranch(String branch) { this.branch = branch; }
}

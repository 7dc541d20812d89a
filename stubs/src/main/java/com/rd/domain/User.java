// Stand-in for the host lending platform (not served by any registry): only what this module calls.
package com.rd.domain;

public class User {
	private long user_id;
	private String username;
	private String password;
	private String paypassword;
	private int islock;
	private int status;
	private int scene_status;
	private String email_status;
	private String real_status;
	private String phone_status;

	public long getUser_id() { return user_id; }
	public void setUser_id(long user_id) { this.user_id = user_id; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getPaypassword() { return paypassword; }
	public void setPaypassword(String paypassword) { this.paypassword = paypassword; }
	public int getIslock() { return islock; }
	public void setIslock(int islock) { this.islock = islock; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public int getScene_status() { return scene_status; }
	public void setScene_status(int scene_status) { this.scene_status = scene_status; }
	public String getEmail_status() { return email_status; }
	public void setEmail_status(String email_status) { this.email_status = email_status; }
	public String getReal_status() { return real_status; }
	public void setReal_status(String real_status) { this.real_status = real_status; }
	public String getPhone_status() { return phone_status; }
	public void setPhone_status(String phone_status) { this.phone_status = phone_status; }
}

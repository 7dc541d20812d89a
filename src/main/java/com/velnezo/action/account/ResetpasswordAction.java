/*
 * Changes a user's password. execute requires both the old and new passwords, then checkUserpwd
 * compares the MD5 of the old one with the stored hash and checks the new one's length. On success
 * the MD5 of the new password is saved through modifyUserPwd. Every outcome is written with
 * printData as resCode 1, or as resCode 0 with error_msg.
 */
package com.velnezo.action.account;

import com.rd.domain.User;
import com.rd.service.UserService;
import com.rd.tool.coder.MD5;
import com.rd.util.StringUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;

public class ResetpasswordAction extends BaseOauthAction {
	private UserService userService;
	private long uid;
	private String pswd;
	private String newpswd;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getPswd() {
		return pswd;
	}

	public void setPswd(String pswd) {
		this.pswd = pswd;
	}

	public String getNewpswd() {
		return newpswd;
	}

	public void setNewpswd(String newpswd) {
		this.newpswd = newpswd;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public String execute() throws Exception {
		logger.debug(" 修改密码 start:");
		// Carries only the user id and the new hash to modifyUserPwd.
		User user = new User();
		String keys = "";
		String values = "";
		// Both fields must be non-empty before any user lookup happens.
		if (!StringUtils.isEmpty(newpswd) && !StringUtils.isEmpty(pswd)) {
			String errormsg = checkUserpwd(pswd, newpswd);
			if (!StringUtils.isEmpty(errormsg)) {
				keys = CommonProviderUtil.combineStrs("resCode", "%#", "error_msg");
				values = CommonProviderUtil.combineStrs("0", "%#", errormsg);
				printData(keys, values);
				return null;
			} else {
				// 保存
				user.setPassword(new MD5().getMD5ofStr(newpswd));
				user.setUser_id(uid);
				userService.modifyUserPwd(user);
				keys = "resCode";
				values = "1";
				printData(keys, values);
			}
		} else {
			keys = CommonProviderUtil.combineStrs("resCode", "%#", "error_msg");
			values = CommonProviderUtil.combineStrs("0", "%#", "密码不能为空");
			printData(keys, values);
		}
		return null;
	}

	private String checkUserpwd(String oldpassword, String newpassword) {

		User user = userService.getUserById(uid);
		MD5 md5 = new MD5();
		if (!user.getPassword().equals(md5.getMD5ofStr(oldpassword))) {
			return "密码不正确，请输入您正确的密码 ";
		}
		// Bounds are inclusive: lengths 6 and 15 pass, while 5 and 16 are rejected.
		if (newpassword.length() < 6 || newpassword.length() > 15) {
			return "新密码长度在6到15之间";
		}
		// An empty string means success; execute tests the result with isEmpty.
		return "";
	}
}

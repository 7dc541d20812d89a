/*
 * Returns an account summary for the user in uid as a set of key/value pairs. execute fetches the
 * AccountBasic record from the injected service and builds two parallel strings, keys and values,
 * each joined with "%#", then writes them with printData. getImagePath builds the avatar URL from
 * the request's base URL and checks whether an avatar file for uid exists under the /data
 * directory. When the service returns null, nothing is printed.
 */
package com.velnezo.action.account;

import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.common.ZdbaoStringUtils;
import com.velnezo.model.AccountBasic;
import com.velnezo.service.AccountBasicService;

import java.io.File;

import org.apache.struts2.ServletActionContext;

public class AccountBasicAction extends BaseOauthAction {
	/**
	 * Injected through setAccountBasicService; it must be set before execute runs.
	 */
	private AccountBasicService accountBasicService;
	private String uid;
	/**
	 * @param accountBasicService the accountBasicService to set
	 */
	public void setAccountBasicService(AccountBasicService accountBasicService) {
		this.accountBasicService = accountBasicService;
	}
	@Override
	public String execute() throws Exception {
		logger.info(" 获取用户信息 start:");
		String keys="";
		String values="";
		AccountBasic info = accountBasicService.getAccountBasicInfo(uid);
		if(info !=null){
			// 先获取到path
			String url=request.getRequestURL().toString();
			String requestPath = request.getServletPath();
			String path = url.substring(0,url.indexOf(requestPath));
			logger.info("path"+path);
			String imagePath = getImagePath(path);
			// Group 2 when the VIP status equals the verified constant, otherwise 1.
			int user_group=1;
			if(info.getVip_status()==ZdbaoConstants.vip_status_verify){
				user_group=2;
			}
		    // Keys and values are matched by position, so both lists must stay the same length and
		    // order (twenty entries each) when a field is added or removed.
		    keys=CommonProviderUtil.combineStrs(
					"uid","%#",
					"username","%#",
					"avatar_url","%#",
					"user_group","%#",
					"acc_total","%#",
					"acc_usemoney","%#",
					"acc_nousemoney","%#",
					"acc_collection","%#",
					"acc_accountownmoney","%#",
					"acc_newestcollectmoney","%#",
					"acc_newestcollectdate","%#",
					"acc_repaytotal","%#",
					"acc_newestrepaydate","%#",
					"acc_newestrepaymoney","%#",
					"acc_yesinterest","%#",
					"acc_awardtotal","%#",
					"acc_credit","%#",
					"acc_credituse","%#",
					"acc_collectInterest","%#",//总待收利息
					"acc_borrowTotal");//总待还本息
			// Amounts pass through formatDouble2, while the two date fields are sent as they are.
			values=CommonProviderUtil.combineStrs(
					String.valueOf(uid),"%#",
					info.getUsername(),"%#",
					imagePath,"%#",
					String.valueOf(user_group),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAccTotal()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAccUsemoney()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAccNousemoney()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAccCollection()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAcc_accountownmoney()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAcc_newestcollectmoney()),"%#",
					info.getAcc_newestcollectdate(),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAcc_repaytotal()),"%#",
					info.getAcc_newestrepaydate(),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAcc_newestrepaymoney()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAcc_yesinterest()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAcc_awardtotal()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAcc_credit()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAcc_credituse()),"%#",
					ZdbaoStringUtils.formatDouble2(info.getAcc_collectInterest()),"%#",//总待收利息
					ZdbaoStringUtils.formatDouble2(info.getAcc_borrowTotal()));//总待还本息
			printData(keys, values);
		}
		// Returning null means Struts runs no result view; the response body is whatever printData
		// wrote.
		return null;
	}
	/**
	 * @Title: getImagePath 
	 * @param path
	 * @return
	 */
	private String getImagePath(String path) {
		String image_path="images";
		String data_path="data";
		// Disk location of the web app's /data directory, used only to test whether the avatar
		// file exists.
		String realPath = ServletActionContext.getServletContext().getRealPath("/data");
	    // Default URL of the shared no-avatar image, returned when no file exists for this uid.
	    String imagePath = CommonProviderUtil.combineStrs(path,sep,data_path,sep,image_path,sep,"avatar",sep,"noavatar_middle.gif"); 
	    // Relative avatar path for uid, used both for the disk check and for the returned URL.
	    String avatarPath=CommonProviderUtil.combineStrs("avatar",sep,uid,"_avatar_middle.jpg");
	    String destfilename = CommonProviderUtil.combineStrs(realPath,sep,avatarPath);
	    File file = new File(destfilename);
	    if(file.exists()){
	    	// The ?t= query carries the file's modification time, so the URL changes after each
	    	// new upload and clients do not keep serving a cached image.
	    	imagePath = CommonProviderUtil.combineStrs(path,"/",data_path,"/",avatarPath,"?t=",String.valueOf(file.lastModified()));
	    	
	    }else {
	    	logger.debug("头像不存在");
		}
	    logger.info("imagePath:"+imagePath);
		return imagePath;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
}

/*
 * Sends an SMS through ZdbSendMailService, throttled per session, only when webid is "jsdai".
 * sendMail keeps the time of the last allowed send in the session key "nowdate". A request
 * arriving sooner than verify_code_time after that time gets a JSON message and no send. init only
 * exposes the send URL, built from weburl, to the view and returns "success".
 */
package com.velnezo.action.mail;

import com.rd.context.Global;
import com.rd.util.DateUtils;
import com.rd.util.JsonUtil;
import com.rd.util.StringUtils;
import com.rd.web.action.BaseAction;
import com.velnezo.common.ZdbaoStringUtils;
import com.velnezo.service.ZdbSendMailService;

import java.io.IOException;
import java.util.Date;

import org.apache.log4j.Logger;

public class ZdbMailSendAction extends BaseAction {
	
	private static final Logger logger = Logger.getLogger(ZdbMailSendAction.class);
	private ZdbSendMailService zdbSendMailService;
	
	public String sendMail() throws Exception{
		logger.info(" 短信发送 start:");
		String webid=Global.getValue("webid");
		// isNull maps a null webid before the comparison. For any value other than "jsdai", the
		// action returns with no output.
		if(!StringUtils.isNull(webid).equals("jsdai")){
			return null;
		}else{
			long date=DateUtils.getTime(new Date());
			String  returnmessage = "";
			if(this.session.get("nowdate") != null){
				logger.info("掌贷宝短信：当前系统时间"+date+"上一次获取时间"+this.session.get("nowdate"));
			    long preDate=Long.parseLong(this.session.get("nowdate").toString());
				// nowdate is refreshed only when a send is allowed. Repeated rejected requests
				// therefore do not extend the wait.
				if(this.session.get("nowdate") != null && date-preDate < Global.getInt("verify_code_time")){
					returnmessage = "掌贷宝发短信：本次短信已发出，请60秒后重试。如果超过60秒还没有收到短信，请重新获取";
					JsonUtil util = new JsonUtil();
					util.addJson("data", returnmessage);
					try {
						printJson(util.toString());
					} catch (IOException e) {
						e.printStackTrace();
					}
					return null;
				}else{
					this.session.put("nowdate", date);
				}
			}else{
				this.session.put("nowdate", date);
			}	
			// A missing mobile or flag becomes a blank string, while downUrl is passed as received
			// and may be null.
			String  mobile = ZdbaoStringUtils.nullToBlank(this.request.getParameter("zdbaoMobile"));
			String  flag = ZdbaoStringUtils.nullToBlank(this.request.getParameter("flag"));
			String downUrl=request.getParameter("downUrl");
			int result=zdbSendMailService.sendSms(mobile, downUrl, flag) ;
			// The client gets no output for either outcome; only success is logged.
			if(result == 1){
				logger.debug("send mail success");
			}
		}
		return null;
	}
	
	public String init() throws Exception{
		String weburl= Global.getValue("weburl");
		request.setAttribute("sendurl", weburl+"/velnezo/phone/mailSend.html");
		return "success";
	}
	public void setZdbSendMailService(ZdbSendMailService zdbSendMailService) {
		this.zdbSendMailService = zdbSendMailService;
	}
}

/*
 * Sends an SMS built from a code and a template nid to one mobile number, returning an int.
 */
package com.velnezo.service;

/**
 * 发送短信的服务 
 */
public interface ZdbSendMailService {
	int sendSms(String mobile, String vcode, String templetNid);
}

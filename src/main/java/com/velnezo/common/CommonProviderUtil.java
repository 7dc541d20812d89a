/*
 * Static helpers shared by the oauth actions: they generate request and access tokens, join
 * strings, make values safe for XML, do paging arithmetic, build avatar URLs, map borrow records
 * to type codes and mask names. The two token generators are static synchronized, so they share
 * the class lock and run one at a time. combineStrs is the common string builder used here and by
 * BaseOauthAction.
 */
package com.velnezo.common;

import com.rd.domain.Borrow;
import com.rd.tool.Page;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.velnezo.model.OauthToken;

import java.security.SecureRandom;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * 通用类
 *
 */
public class CommonProviderUtil {
	
	private static final SecureRandom RANDOM = new SecureRandom();
	
	/**
	 * Returns 32 lowercase hex characters made from 16 bytes of SecureRandom.
	 */
	private static String randomHex() {
		byte[] bytes = new byte[16];
		RANDOM.nextBytes(bytes);
		return Hex.encodeHexString(bytes);
	}
	
	/**
	 * 生成RequestToken 授权登录第一步。<p>
	 * appKey,authMode,oauthVersion,time , 和一个随机数,MD5加密
	 * 
	 * @param bean OauthToken
	 * @return String
	 */
	public static  synchronized String generateRequestToken(OauthToken bean){
		StringBuilder sb = new StringBuilder();
		// The random part and the millisecond time make repeated calls with the same bean give
		// different tokens. The MD5 hex result is always 32 characters.
		sb.append(bean.getAppkey()).append(bean.getAuthMode()).append(randomHex()).append(bean.getOauthVersion())
				.append(System.currentTimeMillis());
		String token = DigestUtils.md5Hex(sb.toString());
		return token;
	}
	
	/**生成AccessToken
	 * @param reqToken
	 * @return
	 */
	public static  synchronized String generateAccessToken(String reqToken){
		StringBuilder sb = new StringBuilder();
		sb.append(reqToken).append(randomHex()).append(System.currentTimeMillis());
		String accessToken = DigestUtils.md5Hex(sb.toString());
		return accessToken;
	}
	
	/**
	 *  本地获得时间串 秒级
	 * @return
	 */
	public static  String getTimeStr(){
		// Whole seconds since the epoch. The milliseconds are truncated by integer division.
		String str = Long.toString(System.currentTimeMillis()/1000);
		return str;
	}
	
	/**
	 * 合并字符串，忽略 null
	 * @param strs
	 * @return
	 */
	public static String combineStrs(String...strs) {
        // Null entries are skipped rather than appended as "null". A null or empty argument list
        // gives "".
        if (strs == null || strs.length == 0) {
            return "";
        }
        StringBuilder keyBuff = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            if (strs[i] == null) {
            	continue;
            }
            keyBuff.append(strs[i]);
        }
        return keyBuff.toString();
	}

	/**
	 * The value is trimmed first, so it must not be null. Values containing markup characters are
	 * wrapped in CDATA instead of being escaped; a "]]>" inside the value is split across two CDATA
	 * sections so that it cannot end the section early.
	 */
	public static String XmlFilter(String xml){
		xml = xml.trim();
		if(StringUtils.isEmpty(xml)){
			return "";
		}
		if (xml.contains("<") || xml.contains(">") || xml.contains("&")) {
			xml = "<![CDATA[" + xml.replace("]]>", "]]]]><![CDATA[>") + "]]>";
		}
		return xml;
	}
	
    
	public static Page getPageInfo(Page pageInfo) {
		int total_number = pageInfo.getTotal();
		// Rounds up. For example, a total of 25 with a page size of 10 gives 25/10 = 2, plus 1 for
		// the remainder, so 3 pages.
		int total_page = total_number/Page.ROWS;
		if (total_number % Page.ROWS != 0)
			total_page ++;
		
		// The requested page is clamped to the last page and then raised to at least 1, so a total
		// of 0 gives 0 pages and current page 1.
		int currentPage=pageInfo.getCurrentPage()>total_page?total_page:pageInfo.getCurrentPage();
		currentPage = currentPage<=0 ? 1 : currentPage;
		// Only the pages, current page and total are set on the returned object.
		Page outPageInfo = new Page();
		outPageInfo.setPages(total_page);
		outPageInfo.setCurrentPage(currentPage);
		outPageInfo.setTotal(total_number);
		return outPageInfo;
	}
	
	public static String getUserHeadImageUrl(long userid, String path){
		String sep = "/";
		String dataPath = combineStrs(path,sep,"data",sep,"avatar",sep,String.valueOf(userid) ,"_avatar_middle.jpg");
		return dataPath;
	}
	

	/**转换borrow的style属性
	 * @param borrow
	 * @return
	 */
	public static int chgBorrowStyle(Borrow borrow) {
		// The flags are checked in a fixed order, and the first match wins: isday gives 1, is_mb
		// gives 2, is_flow gives 5, style 2 gives 5, style 3 gives 4, and everything else gives 3.
		int typeId = NumberUtils.getInt(borrow.getStyle());
		if (borrow.getIsday() == 1) {
			typeId = ZdbaoConstants.zdbao_Invest_type_1;
		} else if (borrow.getIs_mb() == 1) {
			typeId = ZdbaoConstants.zdbao_Invest_type_2;
		} else if (borrow.getIs_flow() == 1) {
			typeId = ZdbaoConstants.zdbao_Invest_type_5;
		} else if (ZdbaoConstants.BORROW_STYLE_2 == typeId) {
			typeId = ZdbaoConstants.zdbao_Invest_type_5;
		} else if (ZdbaoConstants.BORROW_STYLE_3 == typeId) {
			typeId = ZdbaoConstants.zdbao_Invest_type_4;
		} else {
			typeId = ZdbaoConstants.zdbao_Invest_type_3;
		}
		return typeId;
	}
	
	/**
	 * 获取标种
	 * 
	 * @param model
	 * @return
	 */
	public static int getBiaoType(Borrow model) {
		int biaoType = 0;
		// Only the first flag set to 1 decides the type, so a record with both is_fast and is_mb
		// gives 1. If no flag is set, the result is 0.
		if (model.getIs_fast() == 1) {
			biaoType = 1;
		} else if (model.getIs_jin() == 1) {
			biaoType = 2;
		} else if (model.getIs_mb() == 1) {
			biaoType = 3;
		} else if (model.getIs_flow() == 1) {
			biaoType = 4;
		} else if (model.getIs_xin() == 1) {
			biaoType = 5;
		}
		return biaoType;
	}
	
	public static String hideName(String username){
		// +++隐藏真实姓名
		String text = username;
		// A length of 0 or 1 becomes "*". Length 2 keeps 1 character, lengths 3 and 4 keep 2, and
		// longer names keep 3; for example, "abcdef" becomes "abc***".
		int len = text.length();
		if (len < 2) {
			String tt = text.substring(0, 0);
			text = tt + "*";
		} else if (len < 3) {
			String tt = text.substring(0, 1);
			text = tt + "**";
		} else if (len < 5) {
			String tt = text.substring(0, 2);
			text = tt + "**";
		} else {
			String tt = text.substring(0, 3);
			text = tt + "***";
		}
		// 隐藏真实姓名+++
		return text;
        
	}
	
}

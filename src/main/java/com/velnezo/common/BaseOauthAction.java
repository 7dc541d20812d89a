/*
 * Base Struts action for the oauth endpoints: it turns key/value results into JSON or XML
 * responses, passes every body through ZdbaoStringUtils.encryptionJson before writing, and builds
 * site URLs for avatars, credit images and inline HTML images. getWebsiteUrl derives the site root
 * from the current request, and the image and avatar helpers all build on it. printData picks JSON
 * or XML from the printWay property in velnezo_common.properties and hands the finished text to
 * print.
 */
package com.velnezo.common;

import com.rd.util.JsonUtil;
import com.rd.web.action.BaseAction;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;

public class BaseOauthAction extends BaseAction {

	private static final String PRINT_WAY = "printWay";
	protected String sep = "/";
	private String appkey = null;
	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	protected final static Logger logger = Logger.getLogger(BaseAction.class);
	
	/**
	 * Read once when the class loads; printData reads the property again on every call instead of
	 * using this field.
	 */
	public static String printWay = CommonProperty.getProperty(ZdbaoConstants.VELNEZO_PROPERTIES_FILENAME, PRINT_WAY).trim();

	/**
	 * Writes to the inherited response without setting a content type or cache header, unlike
	 * printData.
	 */
	protected void printJsonData(Map<String, Object> map) throws IOException{
		JSONObject resultJSON = JSONObject.fromObject(map);
		print(response, resultJSON.toString());
	}

	/**
	 * The content is logged before encryption and written after it, and the writer is closed in
	 * the finally block, so each response can be printed only once. An IOException is printed and
	 * not rethrown.
	 */
	protected void print(HttpServletResponse response, String content) {
		PrintWriter write = null;
		try {
			write = response.getWriter();
			logger.debug(content);
			write.print(ZdbaoStringUtils.encryptionJson(content));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (write != null)
				write.close();
		}
	}

	/**
	 * 出参，按配置的方式（xml 或 json）输出
	 * @param keyStr
	 * @param valueStr
	 * @throws IOException 
	 */
	protected void printData(String keyStr, String valueStr) throws IOException {
		// Both strings use the "%#" separator from ZdbaoConstants.combineSign, so "code%#msg" with
		// "1%#ok" gives code=1 and msg=ok. String.split drops trailing empty parts, so a value
		// list ending in an empty value such as "1%#" yields fewer values than keys.
		String[] keys = keyStr.split("%#");
		String[] values = valueStr.split("%#");

		String printWay = CommonProperty.getProperty(
				ZdbaoConstants.VELNEZO_PROPERTIES_FILENAME, PRINT_WAY).trim();
		logger.debug("数据传输方式" + printWay);
		// When the counts differ, or printWay is neither "json" nor "xml", nothing is written to
		// the response.
		if (keys.length == values.length) {
			if (ZdbaoConstants.print_json.equals(printWay)) {
				Map<String,Object> map=new HashMap<String,Object>();
				for(int i=0;i<keys.length;i++){
					map.put(keys[i], values[i]);
				}
				JSONObject resultJSON = JSONObject.fromObject(map);
				
				HttpServletResponse response = ServletActionContext
						.getResponse();
				response.setContentType("text/json;charset=utf-8");
				response.setHeader("Cache-Control", "no-cache");
				print(response, resultJSON.toString());
				return;
			} else if (ZdbaoConstants.print_xml.equals(printWay)) {
				String end = "</getInfo>";
				String body = "\r\n";
				String start = CommonProviderUtil
						.combineStrs("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<getInfo>");
				// Each pair becomes one line, such as <msg>ok</msg>, under the getInfo root.
				// XmlFilter wraps values that contain markup in CDATA.
				for (int i = 0; i < keys.length; i++) {
					body = CommonProviderUtil.combineStrs(body, "<", keys[i],
							">", CommonProviderUtil.XmlFilter(values[i]), "</", keys[i], ">");
					body += "\r\n";
				}
				HttpServletResponse response = ServletActionContext
						.getResponse();
				response.setContentType("text/xml;charset=utf-8");
				response.setCharacterEncoding("UTF-8");
				response.setHeader("Cache-Control", "no-cache");
				print(response, start + body + end);
				return;
			}
		} else {
			logger.debug(printWay+"数据格式不正确");
		}
	}

	/**
	 * The input is in seconds. For example, 90061 gives 90061/86400 = 1 day, 90061/3600 % 24 = 1
	 * hour and 90061/60 % 60 = 1 minute. Leftover seconds are dropped.
	 */
	protected String getLeaveTime(long leave_time) {
		int iDay = (int) (leave_time / 24 / 3600);
		int iHour = (int) (leave_time / 3600 % 24);
		int iMinute = (int) (leave_time / 60 % 60);
		String leave = "剩余";
		leave += iDay + "天";
		leave += iHour + "小时";
		leave += iMinute + "分";
		return leave;
	}
	
    /**
     * If the avatar file exists, this returns its site URL. Otherwise it returns the site URL of the
     * default image under /data.
     */
    protected String getImagePath(long uid){
    	// The existence check uses the real disk path of /data, while the returned URL is built
    	// from the request's site root.
    	String path = getWebsiteUrl();
    	String realPath = ServletActionContext.getServletContext().getRealPath("/data");
    	String imagePath = CommonProviderUtil.combineStrs(path,sep,"data",sep,"images",sep,"avatar",sep,"noavatar_middle.gif");
    	String avatarPath=CommonProviderUtil.combineStrs("avatar",sep,String.valueOf(uid),"_avatar_middle.jpg");
    	
		String destfilename = CommonProviderUtil.combineStrs(realPath,sep,avatarPath);
		File file = new File(destfilename);
		
		String data_path="data";
        if(file.exists()){
			imagePath = CommonProviderUtil.combineStrs(path, "/",data_path,"/", avatarPath);
		}else{
			logger.info("头像不存在");
		}
        logger.info("imagePath:"+imagePath);
    	return imagePath;
    }
    
    protected String getCreditPicUrl(String creditPic){
		String path = getWebsiteUrl();
		String urlpath = CommonProviderUtil.combineStrs(path, "/","data","/","images","/", "credit", "/",creditPic);
		return urlpath;
	}

	
    protected String getWebsiteUrl (){
		String url = request.getRequestURL().toString();

		// 得到相对路径
		String requestPath = request.getServletPath();

		// 得到绝对根路径
		String path = url.substring(0, url.indexOf(requestPath));
		logger.info("path" + path);
		return path;
	}

    /**
     * 获取HTML>>>中<img src=""/>标签的图片地址集合
     * 
     * @param orginContent
     * @return
     */
    protected String[] getImageArray(String orginContent) {
        // The closing quote is required, so src values without quotes do not match. Group 1 is the
        // src value.
        Pattern pattern = Pattern
                .compile("<img[^<>]*?\\ssrc\\s*=\\s*['\"]?(.*?)['\"].*?>");

        List<String> imgList = new ArrayList<String>();
        Matcher matcher = pattern.matcher(orginContent);
        while (matcher.find()) {
        	String group = matcher.group(1);
        	String groupcontent = null;
        	String weburl = getWebsiteUrl();
        	if(group.startsWith("http://")){
        		groupcontent = group.replace(ZdbaoConstants.localhost, weburl);
        	}else{
        		groupcontent = weburl + group;
        	}
        	System.out.println(groupcontent);
        	imgList.add(groupcontent);
        }
        return imgList.toArray(new String[imgList.size()]);
    }
    
    /**
     * 将HTML中<img src=""/>标签的图片地址替换为站点的完整地址
     * 
     * @param content
     * @return
     */
    protected String modifyImgSrc(String content) {
    	logger.debug(content);
        Pattern pattern = Pattern
                .compile("<img[^<>]*?\\ssrc\\s*=\\s*['\"]?(.*?)['\"].*?>");
        Matcher matcher = pattern.matcher(content);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
        	String group = matcher.group(1);
        	System.out.println(group);
        	String groupcontent = null;
        	String weburl = getWebsiteUrl();
        	if(group.startsWith("http://")){
        		groupcontent = group.replace(ZdbaoConstants.localhost, weburl);
        	}else{
        		groupcontent = weburl + group;
        	}
        	// Rebuilds each matched tag from the text before the src value, the new URL and the
        	// text after it. quoteReplacement keeps any $ or \ in the tag literal.
        	matcher.appendReplacement(result, Matcher.quoteReplacement(content.substring(matcher.start(), matcher.start(1))
        			+ groupcontent + content.substring(matcher.end(1), matcher.end())));
        }
        matcher.appendTail(result);
        return result.toString();
    }
    
    /**
     * The JSON text is encrypted and then written through JsonUtil.printJson, not through print.
     */
    protected void printEncodedJson(JsonUtil util) throws IOException{
    	// 加密输出
		logger.debug(util.toString());
		JsonUtil.printJson(ZdbaoStringUtils.encryptionJson(util.toString()));
    }
    
    /**
     * Runs modifyImgSrc on a sample fragment whose image source is relative.
     */
    public static void main(String[] args){
    	BaseOauthAction action = new BaseOauthAction();
    	String html = "<p>sdfsf第三方<img src='/img/aa.jpg' alt='xxx' /></p>";
    	action.modifyImgSrc(html);
    }
}

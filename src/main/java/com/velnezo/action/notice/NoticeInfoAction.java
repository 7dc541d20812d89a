/*
 * Serves site notices as encrypted JSON through two entry points. noticeList returns one page of
 * notice titles from the notice column, and getContent returns one notice's body. Both fill a
 * JsonUtil and hand it to the shared printJson, which logs the plain JSON before encrypting and
 * printing it. The page field is bound from the request before noticeList runs.
 */
package com.velnezo.action.notice;

import com.rd.context.Global;
import com.rd.domain.Article;
import com.rd.model.PageDataList;
import com.rd.service.ArticleService;
import com.rd.tool.Page;
import com.rd.util.DateUtils;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;
import com.velnezo.common.ZdbaoConstants;
import com.velnezo.common.ZdbaoStringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 网站公告
 */
public class NoticeInfoAction extends BaseOauthAction{
	
	private ArticleService articleService;
	private int page;

	public void setArticleService(ArticleService articleService) {
		this.articleService = articleService;
	}
	/**网站公告列表
	 */
	public String noticeList()throws Exception {
		// The column id switches to notice_siteId_122 when webid is "jsy"; every other site uses
		// notice_siteId.
		String noticeSiteid=ZdbaoConstants.notice_siteId;//公告
		if (Global.getValue("webid").equals("jsy"))
			noticeSiteid = ZdbaoConstants.notice_siteId_122;
		PageDataList pageList = articleService.getList(noticeSiteid, page);
		List<Article> list = pageList.getList();
		Page pageInfo = pageList.getPage();
		// The service's paging info goes through getPageInfo, and its total, current page and page
		// count are written from that result.
		Page outPageInfo = CommonProviderUtil.getPageInfo(pageInfo);
		jsonPrintNoticeList(list,outPageInfo);
		return null;
	}

	private void jsonPrintNoticeList(List<Article> list, Page pageInfo) throws IOException {
		List<HashMap> jsonList = new ArrayList<HashMap>();
		// List entries carry only id, title and the publish value; the body must be fetched
		// through getContent.
		for(Article article : list){
			HashMap<String, Object> map =new HashMap<String, Object>();
			map.put("id", article.getId());
			map.put("title", article.getName());
			map.put("addtime", article.getPublish());
			jsonList.add(map);
		}
		JsonUtil util = new JsonUtil();
		util.addJson("noticeList", jsonList);
		util.addJson("total_number", pageInfo.getTotal());
		util.addJson("page", pageInfo.getCurrentPage());
		util.addJson("total_page",pageInfo.getPages());
		printJson(util);
	}
	/**
	 *  响应JSON类型的数据到页面
	 * @throws IOException 
	 */
	private void printJson(JsonUtil util) throws IOException {
		logger.info(util.toString());
		JsonUtil.printJson(ZdbaoStringUtils.encryptionJson(util.toString()));
	}
	/**
	 * 获取公告内容
	 */
	public String getContent() throws Exception {
		long id=NumberUtils.getLong(request.getParameter("id"));
		Article article = articleService.getArticle(id);
		// If no article has this id, nothing is printed and the response body stays empty.
		if (article != null) {
			jsonPrintContent(article);
		}
		return null;
	}
	/**
	 * 获取公告内容
	 */
	private void jsonPrintContent(Article article) throws IOException {
		ArticleJsonBean jsonBean = new ArticleJsonBean();
		jsonBean.setId(article.getId());
		jsonBean.setTitle(article.getName());
		String orginContent = article.getContent();
		// Empty content is sent as is; any other content first goes through the inherited
		// modifyImgSrc.
		if(StringUtils.isEmpty(orginContent)){
			jsonBean.setContent(orginContent);
		}else{
			jsonBean.setContent(super.modifyImgSrc(orginContent));
		}
		// Here addtime is formatted with dateStr4, whereas the list writes the raw publish value.
		jsonBean.setAddtime(DateUtils.dateStr4(article.getAddtime()));
		JsonUtil util = new JsonUtil();
		util.addJson("getContent",jsonBean);
		printJson(util);
	}
	
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
}

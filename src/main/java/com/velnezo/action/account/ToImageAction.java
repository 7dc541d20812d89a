/*
 * Handles an avatar upload in two steps that must run in order. upload copies the uploaded photo
 * to /data/temp/{uid}.jpg and rescales it in place so its longer side is 300 pixels. saveAvatar
 * reads that same temp file, writes a 98x98 middle and a 48x48 small JPEG under /data/avatar,
 * deletes the temp file, and prints resCode with the middle image's URL. The two steps share
 * nothing but the temp path derived from uid.
 */
package com.velnezo.action.account;

import com.velnezo.common.BaseOauthAction;
import com.velnezo.common.CommonProviderUtil;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 上传头像并解析保存好后返回图片地址
 * 
 */
public class ToImageAction extends BaseOauthAction {
	private long uid;
	private File photo;
	/**
	 * sep joins disk paths, and urlSep joins URL segments.
	 */
	private String sep = File.separator;
	private String urlSep = "/";

	public String execute() throws Exception {
		this.upload();
		// Depends on the temp file that upload has just written.
		this.saveAvatar();
		return null;
	}

	/*
	 * 上传
	 */
	public String upload() throws Exception {
		logger.info("文件：" + this.photo);
		logger.info("文件名：" + this.photo.getName());
		String destfilename =ServletActionContext.getServletContext().getRealPath("/data") + sep
				+"temp" + sep + uid +".jpg";
		logger.info(destfilename);
		File imageFile = null;
		try {
			imageFile = new File(destfilename);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		}
		// Replaces any earlier temp file for the same uid.
		FileUtils.copyFile(this.photo, imageFile);
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpServletRequest request = ServletActionContext.getRequest();
		response.setContentType("text/html;charset=UTF-8");
		String src = request.getContextPath() + "/data/" + "temp" + "/" + uid +".jpg";
		// 缩放图片
		BufferedImage srcImage = null;
		BufferedImage destImage = null;
		File file = new File(destfilename);
		int newWi = 0, newHi = 0;
		try {

			srcImage = ImageIO.read(file);
			int w = srcImage.getWidth();
			int h = srcImage.getHeight();
			// Despite its name, minW holds the larger side. For 600x400, the factor 300/600 gives
			// 300x200; for 200x100 it gives 300x150, so small images are scaled up.
			int minW = w > h ? w : h;
			double newWd = 300d / minW * w;
			double newHd = 300d / minW * h;
			// The casts truncate, e.g. 300/700*500 = 214.28 becomes 214.
			newWi = (int) newWd;
			newHi = (int) newHd;
			destImage = new BufferedImage(newWi, newHi,
					BufferedImage.TYPE_3BYTE_BGR);
			destImage.getGraphics().drawImage(
					srcImage.getScaledInstance(newWi, newHi,
							Image.SCALE_SMOOTH), 0, 0, null);
			// Overwrites the temp copy with the scaled image. If scaling throws, the error is only
			// printed and the unscaled copy stays for saveAvatar.
			ImageIO.write(destImage, "jpg", new File(destfilename));
		} catch (Exception e) {

			e.printStackTrace();
		}

		logger.debug("Print img:" + src);
		return null;
	}

	/**
	 * 保存头像,并把头像转化大小
	 * 
	 */
	public String saveAvatar() throws Exception {
		String dataPath = ServletActionContext.getServletContext().getRealPath("/data");
		String avatarDir = dataPath + sep + "avatar";
		String dest = avatarDir + sep + uid + "_avatar_middle.jpg";
		String smalldest = avatarDir + sep + uid + "_avatar_small.jpg";
		String src = ServletActionContext.getServletContext().getRealPath("/data")+sep+"temp"+sep+uid+".jpg";
		// 生成头像缩略图
		BufferedImage srcImage = null;
		try {
			srcImage = ImageIO.read(new File(src));
			// The source is forced into a square without keeping its aspect ratio, so a 300x200
			// temp image is stretched to 98x98.
			BufferedImage compressImage = new BufferedImage(98, 98,
					BufferedImage.TYPE_3BYTE_BGR);
			BufferedImage compressImage48 = new BufferedImage(48, 48,
					BufferedImage.TYPE_3BYTE_BGR);
			compressImage.getGraphics().drawImage(srcImage.getScaledInstance(98, 98,
					Image.SCALE_SMOOTH),
					0, 0, null);
			compressImage48.getGraphics().drawImage(srcImage.getScaledInstance(48, 48,
					Image.SCALE_SMOOTH),
					0, 0, null);
			File avatarDirFile = new File(avatarDir);
			if (!avatarDirFile.exists()) {
				// mkdir creates only the last directory, so /data itself must already exist.
				avatarDirFile.mkdir();
			}
			File newFile = new File(dest);
			File smallNewFile = new File(smalldest);
			logger.info("Avatar dest:" + dest);
			ImageIO.write(compressImage, "jpg", newFile);
			ImageIO.write(compressImage48, "jpg", smallNewFile);
			// Removes the temp file only after both sizes are written; if this delete fails, the
			// catch still reports resCode 0 even though the avatars were saved.
			FileUtils.forceDelete(new File(src));

		} catch (Exception e) {
			logger.error(e.getMessage());
			// Any failure in reading, scaling or writing answers resCode 0 with no URL.
			printData("resCode", "0");
			return null;
		}
		String url=request.getRequestURL().toString();
		String requestPath = request.getServletPath();
		String path = url.substring(0,url.indexOf(requestPath));
		logger.info("path"+path);
		String keys=CommonProviderUtil.combineStrs(
				"resCode","%#",
				"url");
		String values=CommonProviderUtil.combineStrs(
				"1","%#",
				CommonProviderUtil.combineStrs(path,urlSep,"data",urlSep,"avatar",urlSep,String.valueOf(uid),"_avatar_middle.jpg")
				);
		printData(keys, values);
		return null;
	}

	public File getPhoto() {
		return photo;
	}

	public void setPhoto(File photo) {
		this.photo = photo;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
}

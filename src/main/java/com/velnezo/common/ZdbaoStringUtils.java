package com.velnezo.common;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

/**
 * String helpers of the app API, and the RSA encryption of every response.
 */
public class ZdbaoStringUtils {

	private static PrivateKey privateKey;

	/**
	 * Encrypts text with the private key named by ZdbaoConstants.PRIVATE_KEY (RSA/ECB/PKCS1Padding,
	 * UTF-8 bytes in blocks that fit the key) and returns the ciphertext in Base64; the app
	 * decrypts it with the public key.
	 */
	public static String encryptionJson(String text) {
		try {
			PrivateKey key = getPrivateKey();
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			int block = ((RSAKey) key).getModulus().bitLength() / 8 - 11;
			byte[] data = text.getBytes("UTF-8");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int i = 0; i < data.length; i += block) {
				out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
			}
			return Base64.encodeBase64String(out.toByteArray());
		} catch (Exception e) {
			throw new IllegalStateException("response encryption failed", e);
		}
	}

	private static synchronized PrivateKey getPrivateKey() throws Exception {
		if (privateKey == null) {
			String text = CommonProperty.getProperty(ZdbaoConstants.VELNEZO_PROPERTIES_FILENAME,
					ZdbaoConstants.PRIVATE_KEY);
			privateKey = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decodeBase64(text.trim())));
		}
		return privateKey;
	}

	/**
	 * Replaces each occurrence of placeholder, in turn, with the next of paras.
	 */
	public static String fillTemplet(String templet, String placeholder, String[] paras) {
		StringBuilder sb = new StringBuilder();
		int from = 0;
		for (String para : paras) {
			int at = templet.indexOf(placeholder, from);
			if (at < 0) {
				break;
			}
			sb.append(templet, from, at).append(para);
			from = at + placeholder.length();
		}
		return sb.append(templet.substring(from)).toString();
	}

	/** Two decimals, rounded half up, as text. */
	public static String formatDouble2(double d) {
		return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** Rounded down to two decimals, as text. */
	public static String formatFloordDouble2(double d) {
		return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.FLOOR).toPlainString();
	}

	public static String nullToBlank(String s) {
		return s == null ? "" : s;
	}

	public static String nullToZero(String s) {
		return s == null || s.trim().isEmpty() ? "0" : s;
	}

	/** Drops every img tag. */
	public static String removeImg(String content) {
		return content.replaceAll("(?i)<img[^>]*>", "");
	}
}

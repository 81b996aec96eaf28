/*
 * Computes MD5 digests as 32-character lowercase hex strings from strings, files or streams, and
 * builds random tokens the same way. getStringHash and getFileHash wrap their input in a stream
 * and pass it to getStreamHash, which reads it in 1024-byte chunks. The static getMD5 digests a
 * string in a single call. Failures are printed and give null, except in getMD5, which returns "".
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class MD5Utils {

	private static MD5Utils instance;

	private static final char HEX_CHARS[] = "0123456789abcdef".toCharArray();

	private char hexChar[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
			'9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private MD5Utils() {
	}

	/**
	 * Each call constructs a new instance, stores it in the static field and returns it.
	 */
	public static MD5Utils getInstance() {
		try {
			instance = new MD5Utils();
			return instance;
		} catch (Exception e) {
			return null;
		}
	}

	public String getStringHash(String s) {
		String result = null;
		try {
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(s.getBytes());
			result = getStreamHash(byteArrayInputStream);
			byteArrayInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getFileHash(String filePath) {
		String result = null;
		try {
			FileInputStream in = new FileInputStream(filePath);
			result = getStreamHash(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getStreamHash(InputStream inputStream) {
		String result = null;
		BufferedInputStream in = null;
		try {
			byte[] buffer = new byte[1024];
			MessageDigest digest = MessageDigest.getInstance("MD5");
			int len;
			in = new BufferedInputStream(inputStream);

			// read returns -1 at the end of the stream; a 0-byte read also ends the loop.
			while ((len = in.read(buffer)) > 0) {
				digest.update(buffer, 0, len);
			}
			in.close();
			byte md5Bytes[] = digest.digest();
			result = toHexString(md5Bytes);
		} catch (Exception e) {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
		return result;
	}

	private String toHexString(byte[] data) {
		char result[] = new char[data.length * 2];
		int index = 0;
		for (int i = 0; i < data.length; i++) {
			byte b = data[i];
			// Masking before the shift keeps each index in 0..15 even for negative bytes: byte -1
			// (0xFF) gives 15 and 15, so it is written as "ff".
			result[index++] = hexChar[(b & 0XF0) >>> 4];
			result[index++] = hexChar[(b & 0X0F)];
		}
		return new String(result);
	}

	public static String asHex(byte[] buf) {
		char[] chars = new char[2 * buf.length];
		for (int i = 0; i < buf.length; ++i) {
			chars[2 * i] = HEX_CHARS[(buf[i] & 0xF0) >>> 4];
			chars[2 * i + 1] = HEX_CHARS[buf[i] & 0x0F];
		}
		return new String(chars);
	}

	public static void main(String[] args) {
	}

	public static String getMD5(String val) {

		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII input is hashed as that
			// charset encodes it.
			md5.update(val.getBytes());
			byte[] m = md5.digest();//计算摘要
			return MD5Utils.asHex(m);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 *  生成唯一的nonce
	 * @return
	 */
	public String generateToken() {
		long chars = System.currentTimeMillis();
		SecureRandom r = new SecureRandom();
		int randomChar = r.nextInt();
		// The current milliseconds, followed by a random int that may carry a minus sign, are
		// hashed, so the token always has the fixed 32-hex-character form.
		String temp = String.valueOf(chars) + randomChar;
		return MD5Utils.getMD5(temp);
	}
}

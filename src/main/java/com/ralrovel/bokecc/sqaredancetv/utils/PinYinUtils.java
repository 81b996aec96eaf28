/*
 * Converts Chinese text to pinyin and to uppercase initials using pinyin4j. converterToFirstSpell
 * replaces each character in the basic CJK range with its first lowercase toneless reading and
 * keeps every other character. getUpperStr runs that conversion on one character at a time and
 * keeps the first letter of each result, uppercased; it returns "" for null or empty input.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * @function 汉字转换拼音,提取汉字首字母
 */
public class PinYinUtils {

	/**
	 * 获取首字母大写
	 * @param hanZi
	 * @return
	 */
	public static String getUpperStr(String hanZi){
		//初次加载当前数据的首字母
		if(!TextUtils.isEmpty(hanZi)){
			StringBuilder tv=new StringBuilder();
			for (int i = 0; i < hanZi.length(); i++) {
				// Example: "中文A" gives "zhong", "wen" and "A", which produces "ZWA".
				tv.append(converterToFirstSpell(String.valueOf(hanZi.charAt(i))).toUpperCase().charAt(0));
			}
			return tv.toString();
		}
		return "";
	}
	/** 汉字转换为拼音（取首个读音），其他字符原样保留 */
	public static String converterToFirstSpell(String viewContent) {

		StringBuilder pinyinName = new StringBuilder();
		char[] nameChar = viewContent.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (char aNameChar : nameChar) {
			if (String.valueOf(aNameChar).matches("[\\u4e00-\\u9fa5]")) {
				// 此处只会转换首个读音
				try {
					// A character with several readings has them all in the returned array; index
					// 0 takes the first one.
					pinyinName.append(PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat)[0]);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				pinyinName.append(aNameChar);
			}
		}
		return pinyinName.toString();
	}
}

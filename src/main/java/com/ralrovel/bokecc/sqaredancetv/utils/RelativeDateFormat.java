/*
 * Turns a past time into a short Chinese relative label such as "刚刚", "5分钟前" or "3天前". Both format
 * overloads measure the age in milliseconds against the current clock and pick a unit by fixed
 * thresholds. The to* helpers chain integer divisions, so each unit truncates the one below it.
 * The String form parses its input through DateFormate and treats empty input as just now; the
 * long form takes seconds since the epoch.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.text.TextUtils;

import java.util.Date;

/**
 * @name RelativeDateFormat.java
 * @function 相对时间处理工具
 */
public class RelativeDateFormat {

	/**
	 * Durations are in milliseconds; ONE_WEEK is seven days.
	 */
	private static final long ONE_MINUTE = 60000L;
	private static final long ONE_HOUR = 3600000L;
	private static final long ONE_DAY = 86400000L;
	private static final long ONE_WEEK = 604800000L;

	private static final String ONE_SECOND_AGO = "秒前";
	private static final String ONE_MINUTE_AGO = "分钟前";
	private static final String ONE_HOUR_AGO = "小时前";
	private static final String ONE_DAY_AGO = "天前";
	private static final String ONE_MONTH_AGO = "个月前";
	private static final String ONE_YEAR_AGO = "年前";
	private static final String JUST = "刚刚";

	public static String format(String createdAt) {
		if(TextUtils.isEmpty(createdAt)){
			return JUST;
		}
		Date date = DateFormate.parseDatetimeToDate(createdAt);
		long delta = new Date().getTime() - date.getTime();
		// A time in the future gives a negative delta, which lands here with seconds <= 0 and
		// yields JUST.
		if (delta < 1L * ONE_MINUTE) { 
			long seconds = toSeconds(delta);
			return (seconds <= 0 ? JUST : seconds + ONE_SECOND_AGO) + "";
		}
		// Thresholds: under 45 minutes counts minutes, under 24 hours counts hours, 24 to 48 hours
		// is fixed at "1天前", under 30 days counts days, under 48 weeks (336 days) counts 30-day
		// months, and anything older counts 360-day years.
		if (delta < 45L * ONE_MINUTE) {
			long minutes = toMinutes(delta);
			return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
		}
		if (delta < 24L * ONE_HOUR) {
			long hours = toHours(delta);
			return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
		}
		if (delta < 48L * ONE_HOUR) {
			return "1" + ONE_DAY_AGO;
		}
		if(delta < 30L *ONE_DAY){
			long days = toDays(delta);
			return (days <= 0 ? 1 : days) + ONE_DAY_AGO;
		}
		// Example: 335 days gives 335/30 = 11, so "11个月前"; 340 days passes the 336-day limit and
		// toYears gives 11/12 = 0, which is clamped to 1, so "1年前".
		if(delta < 12L *4L*ONE_WEEK){
			long months = toMonths(delta);
			return (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
		}
		long years = toYears(delta);
		return (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
	}

	/**
	 * 时间戳
	 * @param time
	 * @return
	 */
	public static String format(long time) {
		//1.计算当前时间和目标时间差值
		long delta = new Date().getTime() - time*1000;
		// time is in seconds and is multiplied by 1000 first; a millisecond value passed here
		// would appear to lie in the future and return JUST.
		if (delta < 1L * ONE_MINUTE) {
			//时间差小于1分钟
			long seconds = toSeconds(delta);
			return (seconds <= 0 ? JUST : seconds + ONE_SECOND_AGO) + "";
		}
		if (delta < 45L * ONE_MINUTE) {
			//时间差小于45分钟
			long minutes = toMinutes(delta);
			return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
		}
		if (delta < 24L * ONE_HOUR) {
			//时间差小于24小时
			long hours = toHours(delta);
			return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
		}
		if (delta < 48L * ONE_HOUR) {
			return "1" + ONE_DAY_AGO;
		}
		if(delta < 30L *ONE_DAY){
			//时间差小于30天
			long days = toDays(delta);
			return (days <= 0 ? 1 : days) + ONE_DAY_AGO;
		}
		if(delta < 12L *4L*ONE_WEEK){
			//时间差小于48周
			long months = toMonths(delta);
			return (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
		}
		long years = toYears(delta);
		return (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
	}

	private static long toSeconds(long date) {
		return date / 1000L;
	}

	private static long toMinutes(long date) {
		return toSeconds(date) / 60L;
	}

	private static long toHours(long date) {
		return toMinutes(date) / 60L;
	}

	private static long toDays(long date) {
		return toHours(date) / 24L;
	}

	/**
	 * A month is counted as 30 days and a year as 12 such months, 360 days.
	 */
	private static long toMonths(long date) {
		return toDays(date) / 30L;
	}

	private static long toYears(long date) {
		return toMonths(date) / 12L;
	}

}

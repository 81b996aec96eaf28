/*
 * Formats dates and epoch values as strings and parses "yyyy-MM-dd" strings back into dates. Most
 * methods build a new SimpleDateFormat on each call. isToday and toDate instead share one
 * formatter per thread. Inputs of zero or below give an empty string, and failed parses give 0 or
 * null instead of throwing.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormate {
    public static String DEFAULT_DATETIME_FORMAT = "yyyy-MM-dd";
    public static String DEFAULT_DATE_FORMAT1 = "MM月dd日";

    /**
     * Each thread creates its own formatter on its first get(), because SimpleDateFormat holds
     * mutable state and is not thread-safe.
     */
    private  static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd"); //时间格式(其他格式自行决定)
        }
    };

    public static String dateToString(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);
        return sdf.format(date);
    }

    public static String dateToStringHM(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    public static String getDatetime(long millis){
        // Zero or negative values return "" rather than a date near the 1970 epoch.
        if(millis > 0){
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);
            Date date = new Date(millis);
            return sdf.format(date);
        }else {
            return "";
        }
    }

    public static String getDatetime1(long seconds){
        if(seconds > 0){
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_FORMAT1);
            // The long multiply turns seconds into milliseconds, so 86400 becomes 86,400,000 ms,
            // one day after the epoch.
            Date date = new Date(seconds * 1000);//秒转时间
            return sdf.format(date);
        }else {
            return "";
        }
    }

    public static long parseDatetimeToTime(String datetime){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);
            return sdf.parse(datetime).getTime();
        }catch (Exception e){
            // Any exception, including text that does not match yyyy-MM-dd, is printed and turned
            // into 0.
            e.printStackTrace();
            return 0;
        }
    }

    public static Date parseDatetimeToDate(String datetime){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);
            return sdf.parse(datetime);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static boolean isToday(String datetime){
        Date beginTime = toDate(datetime);
        Date endTime  = new Date();

        // Both dates are reduced to yyyy-MM-dd in the default time zone, so any time on the
        // current calendar day matches, and a null from toDate gives false.
        return beginTime != null && dateFormater.get().format(endTime).equals(dateFormater.get().format(beginTime));
    }

    /**
     * 将字符串转为日期
     * @param datetime String
     * @return Date
     */
    public static Date toDate(String datetime) {
        try {
            // Only ParseException is caught here, and parsing reads from the start of the text, so
            // trailing text such as a time of day still parses.
            return dateFormater.get().parse(datetime);
        } catch (ParseException e) {
            return null;
        }
    }
}

/*
 * Starts a background logcat process that writes error-level output from all tags, plus every
 * level from the IJKMEDIA tag, into a new file in FileUtils.getLogPath(). Before that it creates
 * the directory if needed, prunes older log files and clears the logcat buffer. It returns only
 * the file name, not the full path.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrintLogUtils {

    public static String printLog() {
        List<String> featureTag = new ArrayList<>();


        String path = FileUtils.getLogPath();
        LogUtil.e(" path  " + path);
        //创建文件
        if (!FileUtils.isFileExit(path)) {
            FileUtils.createDir(path);
        }
        //对文件进行按时间排序,只保留最新的2个
        List<File> orderList = FileUtils.orderByDate(path);
        // Deletes the first size-2 entries, which relies on orderByDate putting the oldest first;
        // with 5 files, indices 0, 1 and 2 are removed.
        if (orderList.size() > 2) {
            for (int k = 0; k < orderList.size() - 2; k++) {
                FileUtils.deleteFile(orderList.get(k));
            }
        }
        int pid = android.os.Process.myPid();
        //创建LOG日志文件
        String logFileName = "xlong_" + DateUtils.getTimeByFormat("yyyyMMdd_HH_mm") + "_" +pid+ ".log";
        String logPath = path + "/" + logFileName;
        //加上IJKMEDIA日志标识
        featureTag.add("IJKMEDIA");
        //LOG日志拼装
        StringBuffer buf = new StringBuffer();                //Log日志拼装因子
        buf.append("logcat -f " + logPath);      //Log日志文件路径
        buf.append(" -v threadtime");
        // -s silences every tag by default, and the filters that follow re-enable *:E and
        // IJKMEDIA:V.
        buf.append(" -s ");                                    //静默模式
        buf.append(" *:E ");                                    //错误Log级别

        //特征tag
        for (int i = 0; i < featureTag.size(); i++) {
            buf.append(featureTag.get(i) + ":V ");
        }
        try {

            Runtime.getRuntime().exec("logcat -c");               //先清除缓存
            // Runtime.exec(String) splits the command on whitespace, so the extra spaces in the
            // assembled string do no harm.
            Runtime.getRuntime().exec(buf.toString());            //开启抓取日志进程
        } catch (IOException e) {
            Log.e("PrintLogUtils", "onCreate: ---------logcat ERROR !!");
            e.printStackTrace();
        }
        Log.d("PrintLogUtils", "printLog: ---日志文件路径 " + logPath + "   isFileExit = " + FileUtils.isFileExit(logPath) + "  " + buf.toString());
        return logFileName;
    }
}

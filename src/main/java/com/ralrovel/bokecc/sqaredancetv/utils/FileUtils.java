package com.ralrovel.bokecc.sqaredancetv.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixdatia.datasdk.model.MusicModel;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The app's folders (logs, merged log uploads, downloads) and plain file steps.
 */
public class FileUtils {

    private static File appDir(String name) {
        File base = SqareApplication.getAppContext().getExternalFilesDir(null);
        if (base == null) {
            base = SqareApplication.getAppContext().getFilesDir();
        }
        return new File(base, name);
    }

    /**
     * Where PrintLogUtils writes the logcat files.
     */
    public static String getLogPath() {
        return appDir("log").getPath();
    }

    /**
     * Where the merged logs are put together before their upload.
     */
    public static String getVideoPath() {
        File dir = appDir("video");
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getDownloadDir(Context context) {
        // The folder that MusicModel puts a track's file in, so the downloaded list finds the files.
        MusicModel track = new MusicModel();
        track.setUrl(File.separator);
        File dir = new File(track.getPath(context)).getParentFile();
        dir.mkdirs();
        return dir.getPath();
    }

    public static boolean isFileExit(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createDir(String path) {
        return new File(path).mkdirs();
    }

    /**
     * The files of the folder, oldest first.
     */
    public static List<File> orderByDate(String path) {
        File[] files = new File(path).listFiles();
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, Comparator.comparingLong(File::lastModified));
        return list;
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }

    public static long getFileSize(File file) {
        return file == null ? 0 : file.length();
    }

    public static boolean saveFileToSD(File file, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Paths of the files in the folder whose names end with one of the suffixes.
     */
    public static ArrayList<String> getFileListBySuffix(String path, String[] suffixes) {
        ArrayList<String> result = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            for (String suffix : suffixes) {
                if (file.isFile() && file.getName().endsWith(suffix)) {
                    result.add(file.getPath());
                    break;
                }
            }
        }
        return result;
    }
}

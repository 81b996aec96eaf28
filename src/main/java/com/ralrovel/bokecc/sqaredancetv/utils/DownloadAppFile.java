/*
 * Streams a file from an address to disk on AsyncTask's worker thread and reports percent done on
 * the main thread. At the end it gives the saved name to the listener or shows a failure toast.
 * doInBackground sets url and fileName, and onProgressUpdate reads them so each progress call
 * carries them back. A transfer that fails with IOException deletes its partial file.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.ralrovel.bokecc.sqaredancetv.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an app update: params are the address and the app's name; the file is saved as
 * name.apk under Constants.DOWNLOAD_LOCATION, with progress in percent.
 */
public class DownloadAppFile extends AsyncTask<String, Integer, String> {

    public interface OnUpgradeListener {
        void onProgress(int progress, String downLoadUrl, String fileName);

        void onFinish(String fileName);
    }

    private final Activity activity;
    private final OnUpgradeListener listener;
    private String url;
    private String fileName;

    public DownloadAppFile(Activity activity, OnUpgradeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        url = params[0];
        fileName = params[1] + ".apk";
        File file = new File(Constants.DOWNLOAD_LOCATION, fileName);
        // Creates the download folder on first use; if it cannot be made, opening the file throws
        // an IOException, which counts as a failed download.
        file.getParentFile().mkdirs();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength is -1 when the server sends no length, and the total > 0 test below
            // then skips progress reports.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // The product is computed in long, so large files do not overflow int;
                        // 4096 of 8192 bytes gives 50.
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            return fileName;
        } catch (IOException e) {
            // Removing the partial file leaves nothing under the name after a failure.
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onProgress(values[0], url, fileName);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result marks a failed download.
        if (result == null) {
            ToastUtil.getInstance().showToastShort("下载失败");
        } else if (listener != null && !activity.isFinishing()) {
            listener.onFinish(result);
        }
    }
}

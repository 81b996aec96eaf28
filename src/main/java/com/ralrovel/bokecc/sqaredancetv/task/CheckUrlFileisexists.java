package com.ralrovel.bokecc.sqaredancetv.task;

import android.os.AsyncTask;

import com.ralrovel.bokecc.sqaredancetv.delegate.ITaskInterface;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks in the background that a video address can be read: an http(s) address answers a HEAD
 * request below 400, any other address names a file that exists. The result (Boolean) goes to
 * the listener on the main thread.
 */
public class CheckUrlFileisexists extends AsyncTask<String, Void, Object> {

    private final ITaskInterface mListener;

    public CheckUrlFileisexists(ITaskInterface listener) {
        mListener = listener;
    }

    @Override
    protected Object doInBackground(String... params) {
        String url = params[0];
        if (!url.startsWith("http")) {
            return new File(url).isFile();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            return connection.getResponseCode() < 400;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        mListener.onPostExecute(result);
    }

    @Override
    protected void onCancelled(Object result) {
        mListener.onCancelled(result);
    }
}

/*
 * Zips one or more files into a single archive on an AsyncTask background thread through
 * ZipUtils.zipFolder, then reports the outcome through Callback from onPostExecute. doInBackground
 * returns 0 on success and -1 on any exception, and a cancelled task never calls back.
 */
package com.ralrovel.bokecc.sqaredancetv.task;

import android.os.AsyncTask;

import com.ralrovel.bokecc.sqaredancetv.utils.ZipUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZipCompressTask extends AsyncTask<Void, Integer, Integer> {

    private final String TAG = "ZipCompressTask";

    /**
     * Both constructors copy the given paths into a new list, so later changes to the caller's
     * list do not change what is zipped.
     */
    private List<String> mInFiles;
    private String mOutFile;
    private Callback mCallback;

    public ZipCompressTask(String inFile, String outFile, Callback callback) {
        mInFiles = new ArrayList();
        mInFiles.clear();
        mInFiles.add(inFile);
        mOutFile = outFile;
        mCallback = callback;
    }

    public ZipCompressTask(List<String> inFile, String outFile, Callback callback) {
        mInFiles = new ArrayList();
        mInFiles.clear();
        mInFiles.addAll(inFile);
        mOutFile = outFile;
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            // Any exception from zipFolder is printed and turned into -1 rather than thrown.
            ZipUtils.zipFolder(mInFiles, mOutFile);
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(Integer result) {
        // A cancelled task returns here without invoking the callback, so the caller receives
        // neither result.
        if (isCancelled()) {
            return;
        }

        // A result of 0 maps to true and -1 maps to false; with a null callback the result is
        // dropped.
        if (result == 0) {
            if (mCallback != null) {
                mCallback.getCallback(true);
            }
        } else {
            if (mCallback != null) {
                mCallback.getCallback(false);
            }
        }

    }

    /**
     * getCallback receives true only when zipFolder finished without throwing.
     */
    public interface Callback {
        public void getCallback(boolean result);
    }

}

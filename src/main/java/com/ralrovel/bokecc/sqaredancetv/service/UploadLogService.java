/*
 * Each start command picks the newest file in the log directory (the last entry from
 * FileUtils.orderByDate). It copies the lines of that file that match a key into a text file
 * stamped with the time and the user or device id, then appends an end marker. A text file at or
 * above the size threshold is zipped on a ZipCompressTask, and on success the zip is uploaded as a
 * multipart form from a pooled thread. Smaller text files are deleted through the shared delFiles
 * list, as are all files after a server code of 0; other upload outcomes delete only the zip and
 * its text pair.
 */
package com.ralrovel.bokecc.sqaredancetv.service;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.base.BaseService;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.task.ZipCompressTask;
import com.ralrovel.bokecc.sqaredancetv.utils.DateUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.FileUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.TaskUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ThreadPoolUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ixdatia.datasdk.model.BaseModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UploadLogService extends BaseService {
    String TAG = UploadLogService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand: ---- start-- ");
        // Before the merge inFiles holds at most one path, the newest log; the output path is
        // appended later so the same list also drives deletion.
        List<String> inFiles = new ArrayList<>();
        // delFiles is final because the zip callback and the upload callbacks add to it and read
        // it after this method has returned.
        final List<String> delFiles = new ArrayList<>();
        String myLogGetPath = FileUtils.getLogPath();
        if (!FileUtils.isFileExit(myLogGetPath)) {
            FileUtils.createDir(myLogGetPath);
        }
        File fileLogGetPath = new File(myLogGetPath);
        LogUtil.e("FileUtils ");
        List<File> fs = FileUtils.orderByDate(myLogGetPath);
        if (fs != null && !fs.isEmpty()) {
            // The last element of orderByDate is taken as the file to send; with files a, b, c
            // listed in that order, only c is read.
            String path = fs.get(fs.size() - 1).getAbsolutePath();
            LogUtil.e("inFiles path " + path);
            inFiles.add(path);

            String jsonName = path.substring(path.lastIndexOf("/") + 1, path.length());

        }
        // The stem is <video path>/tdlog_<yyyyMMdd_HH_mm_ss>_<id>, and the same stem gives both
        // the .txt and the .zip path.
        String logName = DateUtils.getTimeByFormat("yyyyMMdd_HH_mm_ss");
        final StringBuffer name = new StringBuffer();
        name.append(FileUtils.getVideoPath()).append("/");
        name.append("tdlog_");
        name.append(logName + "_");
        // The logged-in user's id is preferred; with no user, or an empty id, the device id names
        // the file instead.
        if (SqareApplication.mUserInfo != null && !TextUtils.isEmpty(SqareApplication.mUserInfo.getId())) {
            name.append(SqareApplication.mUserInfo.getId());
        } else {
            name.append(Utils.getDeviceID(SqareApplication.getAppContext()));
        }
        final String outFilePath = name.toString() + ".txt";
        final String outFileZip = name.toString() + ".zip";
        LogUtil.e("outFilePath " + outFilePath);
        // When no log file was found, nothing is written, zipped, uploaded or deleted.
        if (inFiles.size() != 0) {
            FileOutputStream fos = null;
            File outFile = null;
            try {
                outFile = new File(outFilePath);
            } catch (Exception e) {
                LogUtil.e("error " + e.toString());
            }
            LogUtil.e("outFile.exists()  ");
            // A file already at this path, from the same second and id, is removed before it is
            // recreated for the merge.
            if (outFile.exists()) {
                FileUtils.deleteFile(outFile);
            }

            try {
                outFile.createNewFile();
                fos = new FileOutputStream(outFile);
                for (int i = 0; i < inFiles.size(); i++) {
                    String name1_path = inFiles.get(i);
                    LogUtil.e("inFiles" + i + " path  " + inFiles.get(i));
                    FileInputStream fis = new FileInputStream(name1_path);
                    InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                    BufferedReader br = new BufferedReader(isr);
                    // only lines containing the part of the log file name after the last "_" are copied
                    String key = "";
                    if (name1_path.contains(FileUtils.getLogPath())) {
                        // For a path like <log dir>/run_abc.log the key is abc, the text between
                        // the last "_" and the last ".".
                        key = name1_path.substring(name1_path.lastIndexOf("_") + 1, name1_path.lastIndexOf("."));
                    }
                    String line;
                    while ((line = br.readLine()) != null) {
                        if (line.contains(key)) {
                            // Each kept line is followed by "\n" because readLine strips the line
                            // terminator.
                            fos.write(line.getBytes());
                            fos.write("\n".getBytes());
                        }
                    }
                    fos.flush();
                    br.close();
                    isr.close();
                    fis.close();
                }
                // The end marker is written once, after every input file has been copied.
                fos.write("----------end--------------\n".getBytes());
                fos.close();
                // After these steps delFiles names the source log and the merged text file; the
                // zip path is added only after compression succeeds.
                inFiles.add(outFilePath);
                delFiles.addAll(inFiles);
                delFiles.add(outFilePath);
                // The threshold is 10 * 1000 = 10000 in FileUtils.getFileSize units. A file at or
                // above it is zipped and uploaded, and a smaller one is deleted with its source
                // log without being sent.
                if (FileUtils.getFileSize(outFile) >= 10 * 1000) {
                    // The callback runs from onPostExecute. Only on success is the zip added for
                    // deletion and uploaded; on failure no file is deleted.
                    TaskUtils.execute(new ZipCompressTask(outFilePath, outFileZip, new ZipCompressTask.Callback() {
                        @Override
                        public void getCallback(boolean res) {
                            if (res) {
                                Log.d(TAG, "getCallback: 压缩成功");
                                delFiles.add(outFileZip);
                                uploadFile(delFiles, outFileZip);
                            } else {
                                Log.d(TAG, "getCallback: -- 压缩失败！");
                            }
                        }
                    }), new Void[]{});
                } else {
                    delFiles(delFiles);
                }
            } catch (IOException e) {
                LogUtil.e(e.toString());
            } catch (Exception e) {
                LogUtil.e(e.toString());
            } finally {
                // fos is closed again here because an exception can leave it open; closing an
                // already closed FileOutputStream has no effect.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        LogUtil.e(e.toString());
                    }
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Wraps the zip as an octet-stream part under the form field "uploadLog" and enqueues the
     * request from a pool thread; the response decides how much gets deleted.
     */
    private void uploadFile(final List<String> delFiles, final String filePath) {
        ThreadPoolUtils.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("application/octet-stream"),
                                file);

                MultipartBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("uploadLog",
                                file.getName(), requestFile).build();

                RxHelper.apiService().uploadLog(body).enqueue(new CommonCallBack<Object>() {
                    @Override
                    public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
                        // Code 0 deletes every path in delFiles, which covers the log, the text
                        // file and the zip. Any other code deletes only the zip and its .txt
                        // sibling and keeps the source log.
                        if (response.getCode() == 0) {
                            delFiles(delFiles);
                        } else {
                            FileUtils.deleteFile(filePath);
                            // The .txt path comes from swapping the extension, which matches
                            // outFilePath because both share one stem.
                            FileUtils.deleteFile(filePath.replace(".zip", ".txt"));
                        }

                    }

                    @Override
                    public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {
                        Log.e(TAG, "onFailure: ------ ");
                        // A network failure cleans up the same way as a nonzero code: zip and text
                        // file go, the source log stays.
                        FileUtils.deleteFile(filePath);
                        FileUtils.deleteFile(filePath.replace(".zip", ".txt"));
                    }
                });
            }
        });

    }

    /**
     * Deletes each listed path in turn through FileUtils.deleteFile.
     */
    private void delFiles(List<String> files) {
        for (int i = 0; i < files.size(); i++) {
            FileUtils.deleteFile(files.get(i));
        }
    }
}

/*
 * Reports the update download to the update dialog and installs the file when it is done. Progress
 * is logged and shown only while updateDialog is set; cancel clears that field. The finished file
 * is installed from Constants.DOWNLOAD_LOCATION plus the file name.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.Constants;
import com.ralrovel.bokecc.sqaredancetv.utils.DownloadAppFile;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;

class UpgradeProgressListener implements DownloadAppFile.OnUpgradeListener {
    final NewMainActivity activity;

    UpgradeProgressListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress, String downLoadUrl, String fileUrl) {
        LogUtil.e("progress === " + progress);
        if (activity.updateDialog != null) {
            activity.updateDialog.setProgress(progress);
        }
    }

    @Override
    public void onFinish(String fileStr) {

        IntentUtils.installApplication(Constants.DOWNLOAD_LOCATION + fileStr);
    }

}

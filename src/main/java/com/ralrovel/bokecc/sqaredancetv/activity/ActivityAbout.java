/*
 * About screen for the TV app. initViews binds the version label, the update, player-setting,
 * agreement and privacy rows, then quietly asks the server for update info so the update hint can
 * appear. The fetched UpdateBean is cached in updateBean and shared by getUpdate and
 * showUpdateDialog: a click on the update row either refetches with user feedback or reuses the
 * cached bean. Confirming the update dialog passes three gates in order (storage permissions, the
 * unknown-sources install permission, then the DownloadAppFile task), and download progress is
 * forwarded to the dialog before the finished file goes to the installer.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.Constants;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.dialog.ChangePlayerDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.UpdateDialog;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.DownloadAppFile;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.TaskUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UpdateBean;

import np.AppIntegrityChecker;

import retrofit2.Call;

/**
 * 关于页面
 */
public class ActivityAbout extends BaseActivity {

    private TextView tvVersion;
    private ScaleRelativeLayout scUpdate;
    private ScaleRelativeLayout scPlayerSet;
    private TextView tv_des;
    ScaleRelativeLayout scaleRelativeLayoutUserArgument;
    ScaleRelativeLayout scaleRelativeLayoutPrivacyPolicy;
    private TextView tvUpdateInfo;

    /**
     * Null until a response carries data. Once non-null, showUpdateDialog can run and later clicks
     * on the update row skip the network.
     */
    private UpdateBean updateBean = null;
    /**
     * Kept so cancel() can dismiss it and download progress can reach it. Cancel sets it back to
     * null, after which onProgress stops forwarding progress.
     */
    private UpdateDialog updateDialog;
    /**
     * Kept so showChangePlayer can refuse to open a second copy while one is already showing.
     */
    ChangePlayerDialog changePlayerDialog;
    /**
     * Both storage permissions must be granted before the download. When either is missing, the
     * whole array is requested at once.
     */
    private String[] mPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the integrity check fails, the process is terminated right after the base onCreate
        // has run.
        if(!AppIntegrityChecker.checkIntegrity(this)){
            System.exit(0);
            finish();
            return;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public void loadCache() {

    }

    @Override
    public void initViews() {
        tvVersion = (TextView) findViewById(R.id.tv_version);
        scUpdate = (ScaleRelativeLayout) findViewById(R.id.sc_update);
        scPlayerSet = (ScaleRelativeLayout) findViewById(R.id.user_player_set);
        tv_des = (TextView) findViewById(R.id.tv_des);
        scaleRelativeLayoutUserArgument = (ScaleRelativeLayout) findViewById(R.id.scale_user_agreement);
        scaleRelativeLayoutPrivacyPolicy=(ScaleRelativeLayout)findViewById(R.id.user_privacy_policy);
        tvUpdateInfo = (TextView) findViewById(R.id.tv_update_info);
        scaleRelativeLayoutPrivacyPolicy.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("url", "https://share.app.example/about_tv_mzc/2.html");
            startActivity(intent);
        });
        scaleRelativeLayoutUserArgument.setOnClickListener(view1 -> {
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("url", "https://share.app.example/about_tv_mzc/1.html");
            startActivity(intent);
        });
        // With no cached update info, the click refetches with feedback (a toast for no update or
        // for failure, the dialog for an update). Otherwise the cached bean is shown straight
        // away.
        scUpdate.setOnClickListener(v -> {
            if (updateBean == null) {
                getUpdate(true);
            } else {
                showUpdateDialog();
            }
        });
        // The player-setting row is made visible and clickable only when umeng_channel differs
        // from PAYMENT_CHANNEL_GUANGXI_YIDONG. For that channel the row keeps whatever visibility
        // the layout gives it.
        if(!TextUtils.equals(SqareApplication.umeng_channel, SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG) ){
            scPlayerSet.setVisibility(View.VISIBLE);
            scPlayerSet.setOnClickListener(view2 ->{
                showChangePlayer();
            });
        }


        tvVersion.setText("3.2.0");

        // Silent check on open: isShowDialog is false, so no toast or dialog appears, only the
        // update hint if data comes back.
        getUpdate(false);
    }

    /**
     * isShowDialog separates the user-triggered check, which shows toasts or the dialog, from the
     * silent check in initViews. A null model or null data counts as already up to date. On
     * success the bean is cached, so later clicks reuse it.
     */
    private void getUpdate(boolean isShowDialog) {
        RxHelper.apiService().getUpdateInfo().enqueue(new CommonCallBack<UpdateBean>() {
            @Override
            public void onCResponse(Call<BaseModel<UpdateBean>> call, BaseModel<UpdateBean> modelBaseModel) {

                if (modelBaseModel == null || modelBaseModel.getDatas() == null) {
                    if (isShowDialog) {
                        ToastUtil.getInstance().showToastShort("当前已是最新版本");
                    }
                    return;
                }
                updateBean = modelBaseModel.getDatas();

                // Nothing in this class hides the hint again once it has been shown.
                tvUpdateInfo.setVisibility(View.VISIBLE);

                if (isShowDialog) {
                    showUpdateDialog();
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<UpdateBean>> call, Throwable t) {
                if (isShowDialog) {
                    ToastUtil.getInstance().showToastShort("获取更新信息失败，请检查网络");
                }
            }
        });
    }

    /**
     * 判断是否缺少权限
     */
    private boolean lacksPermission(Context mContexts, String permission) {
        return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Does nothing until getUpdate has cached a bean. Each call builds a new UpdateDialog from the
     * force flag and info text, replacing the reference in updateDialog.
     */
    private void showUpdateDialog() {
        if (updateBean == null) return;

        updateDialog = new UpdateDialog(this, updateBean.getForce(), updateBean.getInfo());
        updateDialog.setListener(new UpdateDialog.OnClickListener() {
            @Override
            public void update() {
                // The download starts only when both gates pass on the same click. A failing gate
                // has already started a system request (a permission prompt or a settings screen),
                // so the user presses update again after granting.
                if (checkHasPermissions(ActivityAbout.this, mPermissions)) {
                    if (getInstallPermission()) {
                        updateApp(updateBean.getUrl());
                    }
                }
            }

            @Override
            public void cancel() {
                // Clearing the reference also stops any running download's onProgress from
                // touching the closed dialog.
                updateDialog.dismiss();
                updateDialog = null;
            }
        });
        updateDialog.show();
    }

    private void showChangePlayer(){
        // Opening again while a dialog is showing is ignored, so repeated remote-control clicks
        // don't stack dialogs.
        if(changePlayerDialog!=null&&changePlayerDialog.isShowing()){
            return;
        }
        changePlayerDialog = new ChangePlayerDialog(this);
        changePlayerDialog.setListener(new ChangePlayerDialog.OnClickListener() {
            @Override
            public void cancel() {
                 changePlayerDialog.cancel();
            }
        });
        changePlayerDialog.show();
    }

    /**
     * Stops at the first permission that is denied, requests the entire array with code 1019 and
     * returns false. It returns true only when none is denied. For example, if read is granted and
     * write is denied, the loop reaches write, fires one request for both, and returns false.
     */
    public boolean checkHasPermissions(Context mContexts, String[] mPermissions) {
        boolean haspermission = true;
        for (String permission : mPermissions) {
            if (lacksPermission(mContexts, permission)) {
                ActivityCompat.requestPermissions(this, mPermissions, 1019);
                haspermission = false;
                break;
            }
        }
        return haspermission;
    }

    /**
     * Below API 26 there is no check, so the method returns true. From 26 on, if the app may not
     * yet install packages, it opens the unknown-sources settings page for this package with
     * request code 10010 and returns false.
     */
    private boolean getInstallPermission() {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= 26) {
            flag = getPackageManager().canRequestPackageInstalls();
            if (!flag) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 10010);
            }
        }
        return flag;
    }

    /**
     * Runs DownloadAppFile through TaskUtils with the url and the app_name string. Progress goes
     * to the dialog only while one is still held, and the finished file under
     * Constants.DOWNLOAD_LOCATION is passed to IntentUtils.installApplication.
     */
    private void updateApp(String url) {
        TaskUtils.execute(new DownloadAppFile(this, new DownloadAppFile.OnUpgradeListener() {

            @Override
            public void onProgress(int progress, String md5, String fileName) {
                LogUtil.e("progress === " + progress);
                if (updateDialog != null) {
                    updateDialog.setProgress(progress);
                }
            }

            @Override
            public void onFinish(String fileName) {
                IntentUtils.installApplication(Constants.DOWNLOAD_LOCATION + fileName);
            }

        }), url, mActivity.getString(R.string.app_name));
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initEvents() {

    }

}

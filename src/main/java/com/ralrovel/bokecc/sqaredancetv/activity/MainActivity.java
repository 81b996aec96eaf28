/*
 * Runs a TV home screen that fills a MetroLayout grid with two fixed menu cells, two category
 * cells built from inline JSON, and recommended-video cells from the server, or from the cached
 * copy of the last good response when the request fails. The recommend response starts a chain:
 * after a one-second delay the splash animates out, its end starts the update check, and on the
 * non-channel path a missing or failed update result loads the activity banner into the static
 * activeModel. The header shows the cached user, refreshes it from the server, and opens the
 * user's space on click. Scrolling or selecting cells reports the ids of recommended videos that
 * are mostly on screen.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.f;
import com.ralrovel.bokecc.sqaredancetv.AppConfig;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.dialog.ActiveDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.UpdateDialog;
import com.ralrovel.bokecc.sqaredancetv.event.HomeRefreshEvent;
import com.ralrovel.bokecc.sqaredancetv.model.CategoryListModel;
import com.ralrovel.bokecc.sqaredancetv.model.CategoryModel;
import com.ralrovel.bokecc.sqaredancetv.model.DisplayItem;
import com.ralrovel.bokecc.sqaredancetv.model.Image;
import com.ralrovel.bokecc.sqaredancetv.model.ImageGroup;
import com.ralrovel.bokecc.sqaredancetv.model.RecommendListModel;
import com.ralrovel.bokecc.sqaredancetv.net.ApiCallback;
import com.ralrovel.bokecc.sqaredancetv.net.ApiClient;
import com.ralrovel.bokecc.sqaredancetv.util.ActivityStack;
import com.ralrovel.bokecc.sqaredancetv.util.CacheStore;
import com.ralrovel.bokecc.sqaredancetv.util.EventTracker;
import com.ralrovel.bokecc.sqaredancetv.util.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.util.TimeUtil;
import com.ralrovel.bokecc.sqaredancetv.util.UserSpaceLauncher;
import com.ralrovel.bokecc.sqaredancetv.widget.CellClickHub;
import com.ralrovel.bokecc.sqaredancetv.widget.CircleTransformation;
import com.ralrovel.bokecc.sqaredancetv.widget.MetroCell;
import com.ralrovel.bokecc.sqaredancetv.widget.MetroCursorView;
import com.ralrovel.bokecc.sqaredancetv.widget.MetroLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.SmoothHorizontalScrollView;
import com.dangbei.euthenia.manager.DangbeiAdManager;
import com.dangbei.euthenia.manager.OnAdDisplayListenerAdapter;
import com.dangbei.euthenia.ui.IAdContainer;
import com.dangbei.update.Update;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatia.datasdk.api.ApiService;
import com.ixdatia.datasdk.model.ActiveModel;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.IndexModel;
import com.ixdatia.datasdk.model.UpdateModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.VideoInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity also serves as a Runnable whose run loop pushes the current time to timeText once a
 * second until onDestroy sets destroyed.
 */
public class MainActivity extends BaseActivity implements Runnable {
    public MetroLayout metroLayout;
    private SmoothHorizontalScrollView scrollView;
    private TextView timeText;
    /**
     * Holds the parsed category entries; renderCategories replaces its contents before adding
     * cells, so it mirrors only the most recent non-empty result.
     */
    private ArrayList<CategoryModel> categories = new ArrayList<>();
    /**
     * Holds the recommended videos last passed to addRecommendItems, from either the server or the
     * cache.
     */
    private ArrayList<IndexModel> recommendList = new ArrayList<>();
    /**
     * Accepts only messages with code 50, the code run() sends, whose obj is the formatted time
     * string; other codes and a null timeText are ignored.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 50 && timeText != null) {
                timeText.setText((String) msg.obj);
            }
        }
    };
    /**
     * Set only in onDestroy; run() checks it before each tick, so the clock loop ends within about
     * one second of destruction.
     */
    private boolean destroyed;
    private LinearLayout userInfoLayout;
    private ImageView headImage, vipImage ,logoImage;
    private TextView nicknameText, exitText;
    private UserInfo userInfo;
    /**
     * Set by addMenuItems from whether an account is cached. When it is false, addRecommendItems
     * moves focus into the grid.
     */
    private boolean hasCachedUser;
    private RelativeLayout splashLayout;
    private ImageView publishLogo;
    /**
     * Static, so its value outlives this instance until onDestroy clears it. The header, the
     * banner click and loadUserInfo all read it to choose between MyActiveSpaceActivity and
     * UserSpaceLauncher.
     */
    public static ActiveModel activeModel;
    private ImageView activeImage;

    /**
     * These two animations are shared by userInfoLayout and exitText; initViews sets fill-after so
     * each view keeps its enlarged or normal size once the animation ends.
     */
    private Animation scaleBigAnim;
    private Animation scaleSmallAnim;

    /**
     * Does nothing on a null or empty result, so existing cells stay. Only entries with cid "1" or
     * "2" become cells, and any other cid is skipped. cid "1" gets item type "3" and cid "2" gets
     * type "2", which itemClickListener maps to NewDanceActivity and DanceTeacherActivity.
     */
    private void renderCategories(CategoryListModel cateResult) {
        if (categories != null && cateResult != null && cateResult.result != null && cateResult.result.size() > 0) {
            categories.clear();
            categories.addAll(cateResult.result);
            for (int i = 0; i < categories.size(); i++) {
                final CategoryModel catg = categories.get(i);
                if ("1".equals(catg.cid)) {
                    DisplayItem item = new DisplayItem();

                    final DisplayItem.UI ui = new DisplayItem.UI();
                    ui.layout = new DisplayItem.UI.Layout();
                    ui.layout.h = 2;
                    ui.layout.w = 1;
                    ui.layout.x = 1;
                    ui.layout.y = 1;
                    ui.type = "metro_cell_banner";
                    item._ui = ui;
                    item.images = new ImageGroup();
                    Image image = new Image();
                    image.url = catg.img;
                    item.images.put("back", image);
                    item.name = catg.name;
                    item.backgroundColor = catg.backgroundColor;
                    item.isNameShow = catg.isNameShow;
                    item.type = "3";
                    // The cell takes its image, name, background colour and name flag from the
                    // category entry; placement is given by the two trailing arguments.
                    metroLayout.addCategoryView(new MetroCell(context, 1).bindData(item), 1, 0);
                } else if ("2".equals(catg.cid)) {
                    DisplayItem item = new DisplayItem();

                    final DisplayItem.UI ui = new DisplayItem.UI();
                    ui.layout = new DisplayItem.UI.Layout();
                    ui.layout.h = 2;
                    ui.layout.w = 1;
                    ui.layout.x = 1;
                    ui.layout.y = 1;
                    ui.type = "metro_cell_banner";
                    item._ui = ui;
                    item.images = new ImageGroup();
                    Image image = new Image();
                    image.url = catg.img;
                    item.images.put("back", image);
                    item.name = catg.name;
                    item.backgroundColor = catg.backgroundColor;
                    item.isNameShow = catg.isNameShow;
                    item.type = "2";
                    metroLayout.addCategoryView(new MetroCell(context, 1).bindData(item), 1, 1);
                }

            }
        }
    }

    /**
     * Fetches the user for the stored userKey and the numeric id mapped to the current channel
     * key. On success the user is saved to cache and redrawn; when jumpToUserSpace is true it then
     * opens the same space the header click would open.
     */
    private void loadUserInfo(final boolean jumpToUserSpace) {
        ApiService.getInstance(ApiClient.getInstance()).getApi()
                .getUserInfo(SqareApplication.userKey, SqareApplication.channelIdMap.get(SqareApplication.getChannelKey()).intValue())
                .a(new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(a.b_2<BaseModel<UserInfo>> call, BaseModel<UserInfo> result) {
                        if (result != null && result.getDatas() != null) {
                            userInfo = result.getDatas();
                            // Default label is the prefix plus the id; a non-empty name replaces
                            // it with name followed by id, so both forms end in the id.
                            nicknameText.setText("用户" + userInfo.getId());
                            if (!TextUtils.isEmpty(userInfo.getName())) {
                                nicknameText.setText(userInfo.getName() + userInfo.getId());
                            }
                            String vipDate = userInfo.getRemaindays();
                            // The VIP flag comes from remaining days parsed as an int: "12" gives
                            // VIP, while "0" or a negative value does not.
                            if (!TextUtils.isEmpty(vipDate)) {
                                if (!TextUtils.isEmpty(vipDate) && Integer.parseInt(vipDate) > 0) {
                                    vipImage.setVisibility(View.VISIBLE);
                                    userInfo.setVip(true);
                                } else {
                                    vipImage.setVisibility(View.GONE);
                                    userInfo.setVip(false);
                                }
                                // saveUserInfo writes the cache first, then refreshUserView
                                // rebuilds the header from that cache and replaces userInfo with
                                // the cached copy. Reversing the order would redraw the previous
                                // user.
                                MainActivity.this.saveUserInfo();
                                refreshUserView();
                                // The jump only happens on this path. When remaining days is
                                // empty, the toast branch runs instead and nothing is saved,
                                // redrawn or opened.
                                if (jumpToUserSpace) {
                                    if (activeModel != null) {
                                        if (activeModel.online == 1 && activeModel.type == 1) {//我的激活空间
                                            Intent myActiveSpaceIntent = new Intent(MainActivity.this.context, MyActiveSpaceActivity.class);
                                            myActiveSpaceIntent.putExtra("userinfo", userInfo);
                                            MainActivity.this.startActivity(myActiveSpaceIntent);
                                        } else {
                                            UserSpaceLauncher.open(MainActivity.this.context, userInfo);
                                        }
                                    } else {
                                        UserSpaceLauncher.open(MainActivity.this.context, userInfo);
                                    }
                                }
                            } else {
                                Toast.makeText(MainActivity.this.context, "vipDate = " + vipDate, Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(a.b_2<BaseModel<UserInfo>> call, Throwable t) {
                        vipImage.setVisibility(View.GONE);
                        // A plain I/O error other than a TLS handshake failure makes the method
                        // call itself again with the same flag, with no delay or count; any other
                        // failure just hides the VIP badge.
                        if (t instanceof IOException && !(t instanceof SSLHandshakeException)) {
                            loadUserInfo(jumpToUserSpace);
                        }
                    }
                });
    }

    /**
     * True from the moment a visibility report is scheduled until its request completes either
     * way; reportHiddenVideos returns early while it is set.
     */
    private boolean syncing = false;

    /**
     * Reports the ids of recommended videos that are currently mostly on screen. With isInit true
     * it sends the stored map as is; otherwise it rechecks every cell and sends only if at least
     * one cell's hidden state changed. Example: stored {a:false, b:true}, and b scrolls into view,
     * so b becomes false and "a,b" is reported in HashMap order.
     */
    private void reportHiddenVideos(boolean isInit) {
        // Before any recommended cell exists, for example the onResume call at startup, there is
        // nothing to report.
        if (cells.size() == 0) {
            return;
        }
        // A call that arrives while a report is in flight returns before updating cellVisibility,
        // so its changes are picked up by the next call after syncing clears.
        if (syncing) {
            return;
        }
        boolean isChanged = false;
        if (isInit) {
            isChanged = true;
        } else {
            for (int i = 0; i < cells.size(); i++) {
                boolean cellHidden = cellVisibility.get(cells.get(i).getContentData().vid);
                // Equal states mean no change: hidden and stored hidden, or visible and stored
                // visible.
                if (isPartiallyHidden(cells.get(i)) && cellHidden || !isPartiallyHidden(cells.get(i)) && !cellHidden) {
                    //status no change
                } else {
                    // Vids are map keys, so two cells with the same vid share one entry and the
                    // later check wins.
                    cellVisibility.put(cells.get(i).getContentData().vid, isPartiallyHidden(cells.get(i)));
                    isChanged = true;
                }
            }
        }
        if (isChanged) {
            StringBuffer sb = new StringBuffer();
            // Only entries stored as false, meaning on screen, are collected, each followed by a
            // comma.
            for (String key : cellVisibility.keySet()) {
                if (cellVisibility.get(key)) {
                } else {
                    sb.append(key);
                    sb.append(",");
                }
            }
            // When nothing is on screen, no request is sent and syncing stays false.
            if (sb.length() == 0) {
                return;
            }
            syncing = true;
            // Drops the trailing comma, so "a,b," becomes "a,b".
            final String ids = sb.substring(0, sb.length() - 1);
            // The request is sent 500 ms after scheduling, but syncing is already set, so calls
            // made during that wait are dropped rather than queued.
            metroLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ApiService.getInstance(ApiClient.getInstance()).getApi().reportShow(ids)
                            .a(new ApiCallback<Object>() {
                                @Override
                                public void onSuccess(a.b_2<BaseModel<Object>> call, BaseModel<Object> result) {
                                    syncing = false;
                                }

                                @Override
                                public void onFailure(a.b_2<BaseModel<Object>> call, Throwable t) {
                                    syncing = false;
                                }
                            });
                }
            }, 500);
        }
    }

    /**
     * On API 23 and above it collects only the permissions not yet granted and requests them
     * together; when all three are granted, no request is made.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                String[] permissions_list = new String[permissions.size()];
                permissions.toArray(permissions_list);
                requestPermissions(permissions_list, 0x12);
            }
        }
    }

    /**
     * Adds the watch-history cell (type "0") and the settings cell (type "1"), both with an empty
     * image url, then records whether an account is cached.
     */
    private void addMenuItems() {
        //观看历史
        {
            DisplayItem item = new DisplayItem();

            final DisplayItem.UI ui = new DisplayItem.UI();
            ui.layout = new DisplayItem.UI.Layout();
            ui.layout.h = 2;
            ui.layout.w = 1;
            ui.layout.x = 1;
            ui.layout.y = 1;
            ui.type = "metro_cell_banner";
            item._ui = ui;
            item.images = new ImageGroup();
            Image image = new Image();
            image.url = "";
            item.images.put("back", image);
            item.name = "观看历史";
            item.type = "0";
            metroLayout.addMenuView(new MetroCell(this, 1).bindData(item), 1, 0);
        }
        //设置
        {
            DisplayItem item = new DisplayItem();

            final DisplayItem.UI ui = new DisplayItem.UI();
            ui.layout = new DisplayItem.UI.Layout();
            ui.layout.h = 2;
            ui.layout.w = 1;
            ui.layout.x = 1;
            ui.layout.y = 1;
            ui.type = "metro_cell_banner";
            item._ui = ui;
            item.images = new ImageGroup();
            Image image = new Image();
            image.url = "";
            item.images.put("back", image);
            item.name = "设置";
            item.type = "1";
            metroLayout.addMenuView(new MetroCell(this, 1).bindData(item), 1, 1);
        }
        // A cached account string of any non-empty content counts as a cached user.
        if (!TextUtils.isEmpty(CacheStore.getAccountCache(context))) {
            hasCachedUser = true;
        } else {
            hasCachedUser = false;
        }
        // The flag passed to setRequestFocus is the same as hasCachedUser.
        if (hasCachedUser) {
            metroLayout.setRequestFocus(true);
        } else {
            metroLayout.setRequestFocus(false);
        }
    }

    /**
     * Builds the category list locally instead of requesting it: two entries with cid "1" and "2",
     * so renderCategories adds exactly two cells.
     */
    private void loadMockCategories() {
        //分类列表不从服务器获取
        String jsonCateList = "{\n" +
                "    result: [\n" +
                "        {\n" +
                "            id: \"57ac225d8934ac2e3fd67b88\",\n" +
                "            cid: \"1\",\n" +
                "            name: \"最新舞蹈\",\n" +
                "            isNameShow: 0,\n" +
                "            img: \"/public/tv/2016/0823/20160823140043.jpg\",\n" +
                "            backgroundColor: \"#0d000000\",\n" +
                "            show: true,\n" +
                "            order: 3\n" +
                "        },\n" +
                "        {\n" +
                "            id: \"57ac225f8934ac2e3fd67b89\",\n" +
                "            cid: \"2\",\n" +
                "            name: \"精选专辑\",\n" +
                "            isNameShow: 0,\n" +
                "            img: \"/public/tv/2016/0823/20160823140103.jpg\",\n" +
                "            backgroundColor: \"#0d000000\",\n" +
                "            show: true,\n" +
                "            order: 2\n" +
                "        }\n" +
                "    ],\n" +
                "    status: \"success\",\n" +
                "    code: \"0\",\n" +
                "    size: 2\n" +
                "}";
        // The JSON keys are unquoted; Gson's fromJson(String, Class) reads in lenient mode, which
        // accepts them.
        Gson gson = new Gson();
        CategoryListModel cateResult = gson.fromJson(jsonCateList, CategoryListModel.class);
        renderCategories(cateResult);

    }

    /**
     * Builds one type-"4" cell per recommended video and lays them out alternately by index: 0
     * gives column 0, 1 gives 1, 2 gives 0. Cells go through addCell, so each is tracked for
     * visibility and gets cellListener.
     */
    private void addRecommendItems() {
        for (int i = 0; i < recommendList.size(); i++) {
            final IndexModel weekModel = recommendList.get(i);
            DisplayItem item = new DisplayItem();

            final DisplayItem.UI ui = new DisplayItem.UI();
            ui.layout = new DisplayItem.UI.Layout();
            ui.layout.h = 2;
            ui.layout.w = 1;
            ui.layout.x = 1;
            ui.layout.y = 1;
            ui.type = "metro_cell_banner";
            item._ui = ui;
            item.images = new ImageGroup();
            Image image = new Image();
            image.url = weekModel.getBig_pic();
            item.images.put("back", image);
            item.name = weekModel.getTitle();
            item.vid = weekModel.getId();
            item.type = "4";
            item.vip = weekModel.getVip();
            // addCell passes the vid to cellVisibility, so each recommended video's id is its key
            // in the visibility reports.
            addCell(new MetroCell(context, 1).bindData(item).setCellListener(cellListener), 1, i % 2 == 0 ? 0 : 1);
            try {
                // Without a cached user, focus is requested on grid cell 4 after each cell is
                // added, once that cell exists; any exception falls back to cell 0, and a second
                // failure is only printed.
                if (!hasCachedUser) {
                    metroLayout.setRequestFocus(true);
                    if (metroLayout.getCell(4) != null) {
                        metroLayout.getCell(4).setFocusable(true);
                        metroLayout.getCell(4).requestFocus();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    metroLayout.getCell(0).setFocusable(true);
                    metroLayout.getCell(0).requestFocus();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Runs after the loop regardless of the user state and asks the layout's third child for
        // focus.
        metroLayout.getChildAt(2).requestFocus();


        // addCell marks every video as hidden. The first six, or all if there are fewer, are taken
        // as on screen at start so the initial report covers them.
        for (int i = 0; i < 6 && i < cells.size(); i++) {
            cellVisibility.put(cells.get(i).getContentData().vid, false);
        }
        // isInit true sends the stored map without rechecking the on-screen state of each cell.
        reportHiddenVideos(true);
    }

    /**
     * Waits one second before hiding the splash, so each recommend outcome leaves the splash up
     * for at least two seconds in all, counting the one-second animation.
     */
    private void scheduleSplashHide() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSplash();
            }
        }, 1000);

    }

    /**
     * Fades the splash from opaque to clear while scaling it to three times its size on both axes,
     * all three together over 1000 ms.
     */
    private void hideSplash() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(splashLayout, "alpha", 1.0f, 0.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(splashLayout, "scaleX", 3.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(splashLayout, "scaleY", 3.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(scaleX).with(scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Only the end of the animation hides the layout and starts the update check, so the
            // update flow begins once the splash is gone.
            @Override
            public void onAnimationEnd(Animator animator) {
                splashLayout.setVisibility(View.GONE);
                checkUpdate(context, false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.setDuration(1000);
        animatorSet.start();

    }

    /**
     * Limits loadRecommendList to a single automatic retry per activity instance.
     */
    private boolean recommendRetried;

    /**
     * Either outcome reaches scheduleSplashHide exactly once per final response: success does so
     * after rendering, and failure does so unless it is consuming the single retry.
     */
    private void loadRecommendList() {
        ApiService.getInstance(ApiClient.getInstance()).getApi().getRecommendList()
                .a(new ApiCallback<List<IndexModel>>() {
                    @Override
                    public void onSuccess(a.b_2<BaseModel<List<IndexModel>>> call, BaseModel<List<IndexModel>> result) {
                        try {
                            Log.d("MainActivity", result.getDatas().toString());
                            // The whole response wrapper is cached as JSON, not just the list,
                            // which is why loadCachedRecommend parses the cached text as a
                            // BaseModel.
                            String jsonRecommendList = new Gson().toJson(result);
                            CacheStore.put(jsonRecommendList, "CACHE_KEY_RECOMMENED_VIDEO_LIST");
                            if (recommendList != null && result != null && result.getDatas() != null && result.getDatas().size() > 0) {
                                recommendList.clear();
                                recommendList.addAll(result.getDatas());
                                addRecommendItems();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Outside the try, so the splash is hidden even if logging, caching or
                        // rendering throws.
                        scheduleSplashHide();
                    }

                    @Override
                    public void onFailure(a.b_2<BaseModel<List<IndexModel>>> call, Throwable t) {
                        // A plain I/O failure (other than TLS handshake) is retried once at once.
                        // Otherwise the splash is still hidden and the cached list is shown once.
                        if (t instanceof IOException && !(t instanceof SSLHandshakeException) && !recommendRetried) {
                            recommendRetried = true;
                            loadRecommendList();
                            return;
                        }
                        scheduleSplashHide();
                        loadCachedRecommend();
                    }
                });
    }

    /**
     * Fetches the activity info for a fixed key. Null responses or data leave the static
     * activeModel untouched, and failures are ignored, so the banner stays hidden.
     */
    private void loadActiveInfo() {
        ApiService.getInstance(ApiClient.getInstance()).getApi().getActive("2019spring").a(new ApiCallback<ActiveModel>() {
            @Override
            public void onSuccess(a.b_2<BaseModel<ActiveModel>> call, BaseModel<ActiveModel> response) {
                if (response == null)
                    return;
                ActiveModel activeModel = response.getDatas();
                if (activeModel == null)
                    return;
                // Stored before the online check, so an offline activity still decides which space
                // the header and banner clicks open.
                MainActivity.activeModel = activeModel;
                // online == 1 shows the banner; type == 1 additionally pops up the activity
                // dialog.
                if (activeModel.online == 1) {
                    activeImage.setVisibility(View.VISIBLE);
                    if (activeModel.type == 1) {
                        new ActiveDialog(MainActivity.this.context, activeModel).show();
                    }
                }

            }

            @Override
            public void onFailure(a.b_2<BaseModel<ActiveModel>> call, Throwable t) {
            }
        });
    }

    /**
     * Redraws the header from the cached user JSON, not from the userInfo field, and also replaces
     * userInfo and SqareApplication.currentUser with the parsed copy.
     */
    private void refreshUserView() {
        String userCache = CacheStore.getUserCache(this);
        if (!TextUtils.isEmpty(userCache)) {
            userInfo = JSON.parseObject(userCache, UserInfo.class);
            SqareApplication.currentUser = userInfo;
            g_2.a(
                    this)
                    .a(
                            Integer.valueOf(R.drawable.ic_header))
                    .a(
                            R.drawable.ic_head)
                    .b(R.drawable.ic_head)
                    .a(new f[]{new CircleTransformation(this)})
                    .a(headImage);
            nicknameText.setText("用户" + userInfo.getId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                nicknameText.setText(userInfo.getName() + userInfo.getId());
            }
            // Same rule as loadUserInfo: the badge shows only when remaining days parses to a
            // value above zero.
            if (!TextUtils.isEmpty(userInfo.getRemaindays()) && Integer.parseInt(userInfo.getRemaindays()) > 0) {
                vipImage.setVisibility(View.VISIBLE);
            } else {
                vipImage.setVisibility(View.GONE);
            }
        } else {
            // With no cached user, the header falls back to the default head image, the default
            // label and no badge.
            headImage.setImageResource(R.drawable.ic_head);
            nicknameText.setText("个人中心");
            vipImage.setVisibility(View.GONE);
        }
    }

    /**
     * Publishes the current user app-wide and caches it as JSON; refreshUserView depends on this
     * cache.
     */
    private void saveUserInfo() {
        SqareApplication.currentUser = userInfo;
        CacheStore.saveUserCache(this, JSON.toJSONString(userInfo));
    }

    /**
     * Every cell added through addCell, in insertion order; the startup report treats the first
     * six as on screen.
     */
    private ArrayList<MetroCell> cells = new ArrayList<>();

    /**
     * Maps vid to true when the cell was last seen mostly hidden, false when mostly on screen.
     */
    private HashMap<String, Boolean> cellVisibility = new HashMap<>();

    /**
     * Registers the cell for visibility tracking before adding it to the grid, and returns the
     * view the layout gives back.
     */
    public View addCell(MetroCell cell, int row, int column) {
        cells.add(cell);
        cellVisibility.put(cell.getContentData().vid, true);
        return metroLayout.addItemView(cell, row, column);
    }

    /**
     * Dispatches on the item type string set when each cell was built; only MetroCell views with
     * non-null data are handled.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (MetroCell.class.isInstance(v)) {
                DisplayItem item = ((MetroCell) v).getContentData();
                if (item != null) {
                    switch (item.type) {
                        case "0":
                            EventTracker.track(context, "EVENT_HOME_WATCH");
                            Intent watchIntent = new Intent(context, WatchHistoryActivity.class);
                            startActivity(watchIntent);
                            break;
                        case "1":
                            EventTracker.track(context, "EVENT_HOME_SET");
                            Intent setIntent = new Intent(context, SetActivity.class);
                            startActivity(setIntent);
                            break;
                        case "2":
                            EventTracker.track(context, "EVENT_HOME_TEACHER");
                            Intent catgIntent = new Intent(context, DanceTeacherActivity.class);
                            catgIntent.putExtra(AppConfig.KEY_NAME, item.name);
                            startActivity(catgIntent);
                            break;
                        case "3":
                            EventTracker.track(context, "EVENT_HOME_NEW");
                            Intent newDanceIntent = new Intent(context, NewDanceActivity.class);
                            newDanceIntent.putExtra(AppConfig.KEY_NAME, item.name);
                            startActivity(newDanceIntent);
                            break;
                        // Recommended videos build a VideoInfo from the cell's title, vid, back
                        // image url and vip flag, and hand it to PlayerActivity with the home-page
                        // source label.
                        case "4":
                            VideoInfo info = new VideoInfo();
                            info.setTitle(item.name);
                            info.setVid(item.vid);
                            info.setPic(item.images.back().url);
                            info.setVip(item.vip);
                            EventTracker.trackWithValue(context, "EVENT_HOME_RECOMMEND", info.getVid());
                            PlayerActivity.start(context, info, "首页");
                            break;
                        // Any unlisted type opens the watch history, the same target as type "0"
                        // but without tracking an event.
                        default:
                            Intent i = new Intent(context, WatchHistoryActivity.class);
                            startActivity(i);
                            break;
                    }
                }
            }
        }
    };


    /**
     * Selection usually scrolls the grid, so each newly selected cell triggers a recheck;
     * deselection is ignored.
     */
    MetroCell.CellListener cellListener = new MetroCell.CellListener() {
        @Override
        public void onSelectChanged(boolean selected, DisplayItem item) {
            if (selected) {
                reportHiddenVideos(false);
            }
        }
    };

    /**
     * The update path depends on the app channel. The channel branch hands the check to its update
     * SDK and only logs callbacks. The other branch asks the server, shows UpdateDialog when data
     * comes back, and loads the activity banner only when there is no update data or the call
     * fails.
     */
    public void checkUpdate(final Context context, final boolean showAlreadyNew) {
        if (TextUtils.equals("dangbei", SqareApplication.channel)) {
            Update update = new Update(this, "YOUR_DANGBEI_APP_KEY");
            update.setChannel("dangbei");
            update.startUpdate(false);
            update.setUpdateLisener(new Update.UpdateCallback() {
                @Override
                public void whetherUpdate(boolean whetherUpdate) {
                    Log.d("MainActivity", "whetherUpdate:" + whetherUpdate);
                }

                @Override
                public void onUpdateDialogShow() {
                    Log.d("MainActivity", "onUpdateDialogShow");

                }

                @Override
                public void onUpdateDialogDismiss() {
                    Log.d("MainActivity", "onUpdateDialogDismiss");
                }
            });
            update.setInstallLinsener(new Update.InstallCallback() {
                @Override
                public void installSucess() {
                    Log.d("MainActivity", "installSucess");
                }

                @Override
                public void installFail() {
                    Log.d("MainActivity", "installFail");
                }
            });
        } else {
            // The current app version and channel name are sent so the server can decide whether
            // an update exists.
            ApiService.getInstance(ApiClient.getInstance()).getApi().checkUpdate(ScreenUtils.getAppVersion(context), SqareApplication.channel)
                    .a(new ApiCallback<UpdateModel>() {
                        @Override
                        public void onSuccess(a.b_2<BaseModel<UpdateModel>> call, BaseModel<UpdateModel> response) {
                            // A null response or null data is treated as no update and continues
                            // to the activity banner.
                            if (response == null || response.getDatas() == null) {
                                loadActiveInfo();
                                return;
                            }
                            UpdateDialog updateDialog = new UpdateDialog(context, response);
                            updateDialog.setUpdateModel(response);
                            updateDialog.show();
                        }

                        @Override
                        public void onFailure(a.b_2<BaseModel<UpdateModel>> call, Throwable t) {
                            // The "already latest" toast appears only on failure and only when the
                            // caller asked for it; the header click passes false.
                            if (showAlreadyNew) {
                                ScreenUtils.showToast(context, "当前是最新版本");
                            }
                            loadActiveInfo();
                        }
                    });
        }

    }

    // true when less than a third of the view is on screen in either direction
    protected boolean isPartiallyHidden(View view) {
        Rect r = new Rect();
        boolean result = view.getGlobalVisibleRect(r);
        // getGlobalVisibleRect returns false when no part of the view is visible. The thirds use
        // integer division: a view measured 300 wide is hidden when 99 px are visible and shown at
        // 100 px.
        return !result
                || r.width() < (view.getMeasuredWidth() / 3)
                || r.height() < (view.getMeasuredHeight() / 3)
                || !result;
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.metrofragment);
    }

    /**
     * Does the one-off setup: permission request, registration in ActivityStack and EventBus, a
     * tracking event, the device uuid, view lookup, and the scale animations.
     */
    @Override
    public void initViews() {
        checkPermissions();
        ActivityStack.add(this, MainActivity.class);
        EventBus.getDefault().register(this);
        EventTracker.track(this, "EVENT_HOME_SHOW");
        // Reuses the uuid stored in a file on storage, or creates and writes a random one when the
        // file content is empty. Any exception is only printed, leaving ScreenUtils.uuid as it
        // was.
        try {
            String uuid = ScreenUtils.readFile(ScreenUtils.getStoragePath() + "/ixdatia_uuid.md");
            if (TextUtils.isEmpty(uuid)) {
                ScreenUtils.uuid = UUID.randomUUID().toString().trim();
                ScreenUtils.writeFile(ScreenUtils.getStoragePath() + "/ixdatia_uuid.md", ScreenUtils.uuid);
            } else {
                ScreenUtils.uuid = uuid.trim();
            }
            // Dashes are stripped from both the read and the new value, so a 36-character UUID
            // string becomes 32 characters.
            ScreenUtils.uuid = ScreenUtils.uuid.replace("-", "");
            com.orhanobut.logger.d.b("uuid:" + ScreenUtils.uuid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        splashLayout = (RelativeLayout) findViewById(R.id.layout_splash);
        publishLogo = (ImageView) findViewById(R.id.iv_publish_logo);
        if ("dangbei".equals(SqareApplication.channel)) {
            publishLogo.setImageResource(R.drawable.logo_dangbei);
            publishLogo.setVisibility(View.VISIBLE);
        } else {
            publishLogo.setVisibility(View.GONE);
        }

        userInfoLayout = (LinearLayout) this.findViewById(R.id.layout_user_info);
        headImage = (ImageView) this.findViewById(R.id.imghead);
        logoImage = (ImageView) this.findViewById(R.id.iv_logo);
        vipImage = (ImageView) this.findViewById(R.id.imgvip);
        nicknameText = (TextView) this.findViewById(R.id.nickname);
        exitText = (TextView) this.findViewById(R.id.exit);
        activeImage = (ImageView) this.findViewById(R.id.iv_home_active);
        // Hidden until loadActiveInfo finds an online activity.
        activeImage.setVisibility(View.GONE);
        g_2.a(context)
                .a(Integer.valueOf(R.drawable.active_home))
                .h()
                .a(activeImage);
        // setOnClickListener keeps only one listener, so whichever of this and the one in
        // bindListeners is set later is the one that runs.
        activeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeModel != null && activeModel.type == 1) {
                    UserSpaceLauncher.open(context, userInfo);
                }
            }
        });
        timeText = (TextView) this.findViewById(R.id.tvCurrentTime);
        metroLayout = (MetroLayout) this.findViewById(R.id.metrolayout);
        metroLayout.setMetroCursorView((MetroCursorView) findViewById(R.id.metrocursor));
        scrollView = (SmoothHorizontalScrollView) this.findViewById(R.id.horizontalScrollView);
        scrollView.setFadingEdgeLength(getResources().getDimensionPixelSize(R.dimen.fading_edge));
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setFillViewport(true);


        scaleBigAnim = AnimationUtils.loadAnimation(context, R.anim.scale_big_anim);
        scaleSmallAnim = AnimationUtils.loadAnimation(context, R.anim.scale_small_anim);
        scaleBigAnim.setFillAfter(true);
        scaleSmallAnim.setFillAfter(true);
    }

    /**
     * The order matters: menu cells come first, the local categories next, and the recommended
     * cells last, once the network answers.
     */
    @Override
    public void loadData() {
        addMenuItems();
        loadMockCategories();

        loadRecommendList();
    }

    /**
     * When ads are enabled and the ad manager wants this key event shown, an exit ad container is
     * opened and the activity finishes when the ad finishes or fails. If no container is made, the
     * event goes through normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (SqareApplication.isAdEnabled() && DangbeiAdManager.getInstance().isNeedShow(event)
                && !DangbeiAdManager.getInstance().isExitOrSplashShowing()) {
            IAdContainer exitAdContainer = DangbeiAdManager.getInstance().createExitAdContainer(this);
            if (exitAdContainer != null) {
                exitAdContainer.setOnAdDisplayListener(new OnAdDisplayListenerAdapter() {
                    @Override
                    public void onClosed() {
                    }

                    @Override
                    public void onFinished() {
                        finish();
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        super.onFailed(error);
                        finish();
                    }

                    @Override
                    public void onSkipped() {
                    }

                    @Override
                    public void onTerminated() {
                    }

                    @Override
                    public void onTriggered() {
                    }
                });
                exitAdContainer.open(false);
                // Returns without calling super, so onKeyDown and its exit dialog are skipped for
                // this event.
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void bindListeners() {
        // The hub is given a source that returns itemClickListener, so type-based navigation comes
        // from this activity.
        CellClickHub.getInstance().register(new CellClickHub.CellClickSource() {
            @Override
            public View.OnClickListener getClickListener() {
                return itemClickListener;
            }
        });
        // Each click starts an update check. A cached user opens the space chosen by the activity
        // state; otherwise the user is fetched and loadUserInfo(true) opens the space on success.
        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkUpdate(context, false);
                String userCache = CacheStore.getUserCache(MainActivity.this);
                if (!TextUtils.isEmpty(userCache)) {
                    if (activeModel != null) {
                        // Only an online activity of type 1 leads to MyActiveSpaceActivity with
                        // the user attached; in all other cases UserSpaceLauncher is used.
                        if (activeModel.online == 1 && activeModel.type == 1) {//我的激活空间
                            Intent myActiveSpaceIntent = new Intent(MainActivity.this.context, MyActiveSpaceActivity.class);
                            myActiveSpaceIntent.putExtra("userinfo", userInfo);
                            MainActivity.this.startActivity(myActiveSpaceIntent);
                        } else {
                            UserSpaceLauncher.open(context, userInfo);
                        }
                    } else {
                        UserSpaceLauncher.open(context, userInfo);
                    }
                } else {
                    loadUserInfo(true);
                }
            }
        });

        userInfoLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    userInfoLayout.startAnimation(scaleBigAnim);
                } else {
                    userInfoLayout.startAnimation(scaleSmallAnim);
                }
            }
        });
        // The focused and unfocused states show two different drawables.
        activeImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //选中
                    g_2.a(context)
                            .a(Integer.valueOf(R.drawable.home_active_1)).a(activeImage);
                } else {
                    // 没有选中
                    g_2.a(context)
                            .a(Integer.valueOf(R.drawable.active_home))
                            .h()
                            .a(activeImage);

                }
            }
        });
        // Type 1 opens MyActiveSpaceActivity with the user; any other type opens
        // ActiveRequestActivity with the activity's pic_result. Nothing happens before activeModel
        // is loaded.
        activeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeModel != null) {
                    if (activeModel.type == 1) {//我的激活空间
                        Intent myActiveSpaceIntent = new Intent(MainActivity.this.context, MyActiveSpaceActivity.class);
                        myActiveSpaceIntent.putExtra("userinfo", userInfo);
                        MainActivity.this.startActivity(myActiveSpaceIntent);
                    } else {
                        Intent activeRequestIntent = new Intent(MainActivity.this.context, ActiveRequestActivity.class);
                        activeRequestIntent.putExtra("request", activeModel.pic_result);
                        MainActivity.this.startActivity(activeRequestIntent);
                    }
                }
            }
        });
        // Focusing the exit text enlarges it and switches the nickname to a second colour
        // resource; losing focus reverses both.
        exitText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    exitText.startAnimation(scaleBigAnim);
                    nicknameText.setTextColor(getResources().getColor(R.color.c_ff4646));
                } else {
                    exitText.startAnimation(scaleSmallAnim);
                    nicknameText.setTextColor(getResources().getColor(R.color.c_0ab612));
                }
            }
        });
        // Logging out empties the cached user, redraws the header into its default state, and only
        // then clears userInfo, because refreshUserView with an empty cache leaves the field
        // alone.
        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheStore.saveUserCache(context, "");
                refreshUserView();
                userInfo = null;
            }
        });
        // The cached user is drawn first, then the server copy is requested without jumping to the
        // user space.
        refreshUserView();
        loadUserInfo(false);
    }

    /**
     * Fallback for a failed recommend request. A missing cache parses to null and is skipped, and
     * any exception is only printed.
     */
    public void loadCachedRecommend() {
        try {
            String jsonRecommendList = CacheStore.get("CACHE_KEY_RECOMMENED_VIDEO_LIST");
            // The cached text is parsed twice: the RecommendListModel result decides whether to
            // render, and the BaseModel copy supplies the videos.
            RecommendListModel recommendListResult = new Gson().fromJson(jsonRecommendList, RecommendListModel.class);
            BaseModel<List<IndexModel>> recommendListResponse = new Gson().fromJson(jsonRecommendList, new TypeToken<BaseModel<List<IndexModel>>>() {}.getType());
            if (recommendList != null && recommendListResult != null && recommendListResult.result != null && recommendListResult.result.size() > 0) {
                recommendList.clear();
                recommendList.addAll(recommendListResponse.getDatas());
                addRecommendItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ending the activity stops the clock loop, clears the static activity state and unregisters
     * the EventBus subscriber registered in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove();
        destroyed = true;
        activeModel = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back shows an exit dialog instead of closing. Continue dismisses it, exit finishes the
     * activity, and returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (android.view.KeyEvent.KEYCODE_BACK == keyCode) {
            final ExitDialog dialog = new ExitDialog(this);
            dialog.setListener(new ExitDialog.ExitDialogListener() {
                @Override
                public void onContinue() {
                    dialog.dismiss();
                }

                @Override
                public void onExit() {
                    MainActivity.this.finish();
                }
            });
            dialog.show();
            dialog.setContinueImage(R.drawable.ic_btn_continue_use);
            dialog.setExitImage(R.drawable.ic_btn_exit_app);
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.xiaomi.mistatistic.sdk.e.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.xiaomi.mistatistic.sdk.e.a(this, "主页");

        //用户信息有变化时需要刷新页面
        if (SqareApplication.currentUser != null && userInfo != null && !TextUtils.isEmpty(userInfo.getRemaindays()) && !TextUtils.isEmpty(SqareApplication.currentUser.getRemaindays()) && !userInfo.getRemaindays().equals(SqareApplication.currentUser.getRemaindays())) {
            // Runs only when both users have non-empty remaining days that differ. refreshUserView
            // then redraws from the cache and replaces userInfo with the cached copy.
            userInfo = SqareApplication.currentUser;
            refreshUserView();
        }
        // Resends the on-screen ids on each resume; before any recommended cell exists this
        // returns at once.
        reportHiddenVideos(true);
    }

    /**
     * Delivered on the main thread, so loadUserInfo can update views directly; it refreshes the
     * header without opening the user space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(HomeRefreshEvent event) {
        loadUserInfo(false);
    }

    /**
     * Posts the formatted current time to timeHandler once a second with code 50, the code its
     * handleMessage accepts.
     */
    @Override
    public void run() {
        try {
            // destroyed is checked once per iteration, so after onDestroy at most one more message
            // is sent; an interrupt ends the loop through the catch.
            while (!destroyed) {
                String time = TimeUtil.format(new Date());
                Message msg = timeHandler.obtainMessage(50, time);
                timeHandler.sendMessage(msg);
                Thread.sleep(1 * 1000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

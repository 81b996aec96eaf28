/*
 * Runs a TV screen with two tabs, the account's dance music and the downloaded music, and connects
 * both pages to a bound playback service. On start it checks the network. Offline, it opens the
 * downloaded tab. Online, it requests the account's music and shows a QR code guide, polling again
 * every five seconds until the server reports status 1. Once the account is linked, the songs are
 * filtered, deduplicated and ordered into the shared datas list, which the account fragment reads
 * through its listener. The pager adapter creates each fragment once and relays events between the
 * fragments and the service binder.
 */
package com.ralrovel.bokecc.sqaredancetv.music;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.downloader.DownloadComponent;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.FileUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.NetWorkHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.QRCodUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.TabViewPager;
import com.ixdatia.datasdk.GsonTypeAdapter.JsonHelper;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.MusicInfo;
import com.ixdatia.datasdk.model.MusicModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import np.AppIntegrityChecker;

import retrofit2.Call;

public class MusicActivity extends BaseActivity {
    private String TAG = "MusicActivity";
    public final static String TAB_ACCOUNT = "account";
    public final static String TAB_DOWNLOAD = "download";

    /**
     * Tab keys in page order. Their indexes are the pager positions, so TAB_ACCOUNT is page 0 and
     * TAB_DOWNLOAD is page 1, which matches the position checks in getItem.
     */
    private List<String> tabs = new ArrayList<>();

    private TextView tvAll;
    private TextView tvDownload;
    private ImageView ivQrcode;
    private ImageView ivColse;
    private TabViewPager viewPager;
    private LinearLayout ll_guide;

    private MusicPagerAdapter musicAdapter;
    /**
     * Index into tabs of the page last styled by setCurrentPageUI; the focus listeners use it to
     * tell whether the tab losing focus is the selected one.
     */
    private int currentPagePos = 0;

    /**
     * Filtered account music. MusicFragment gets this same list instance through onGetDatas, and
     * filterDatas clears and refills it in place rather than replacing it.
     */
    private List<MusicModel> datas = new ArrayList<>();

    /**
     * Stays null until onServiceConnected runs.
     */
    private MusicService.MusicBinder musicBinder;
    private ServiceConnection connection;

    /**
     * Posts the delayed retry of getMusicInfo while the QR guide is showing; its callbacks are
     * cleared in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Both fragments are created lazily by the pager adapter and stored here, so later getItem
     * calls return the same instances.
     */
    private MusicFragment musicFragment;
    private DownloadMusicFragment downloadMusicFragment;

    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_music);
    }

    @Override
    public void initViews() {

        tabs.add(TAB_ACCOUNT);
        tabs.add(TAB_DOWNLOAD);

        tvAll = findViewById(R.id.tv_all);
        tvDownload = findViewById(R.id.tv_download);
        ivColse = findViewById(R.id.iv_close);
        ivQrcode = findViewById(R.id.iv_qrcode);
        ll_guide = findViewById(R.id.ll_guide);

        // A click styles the tab without the highlight colour, because the clicked tab itself
        // holds focus, and then moves the pager.
        tvAll.setOnClickListener(view -> {
            setCurrentPageUI(tabs.indexOf(TAB_ACCOUNT), false);
            viewPager.setCurrentItem(tabs.indexOf(TAB_ACCOUNT));
        });

        tvDownload.setOnClickListener(view -> {
            setCurrentPageUI(tabs.indexOf(TAB_DOWNLOAD), false);
            viewPager.setCurrentItem(tabs.indexOf(TAB_DOWNLOAD));
        });

        // With a D-pad, moving focus onto a tab switches pages at once. When focus leaves the tab
        // that is still selected, the tab is redrawn with the highlight colour, so the choice
        // stays visible while focus is inside the page.
        tvAll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setCurrentPageUI(tabs.indexOf(TAB_ACCOUNT), false);
                    viewPager.setCurrentItem(tabs.indexOf(TAB_ACCOUNT));
                } else {
                    if (TAB_ACCOUNT.equals(tabs.get(currentPagePos))) {
                        setCurrentPageUI(tabs.indexOf(TAB_ACCOUNT), true);
                    }
                }
            }
        });

        tvDownload.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setCurrentPageUI(tabs.indexOf(TAB_DOWNLOAD), false);
                    viewPager.setCurrentItem(tabs.indexOf(TAB_DOWNLOAD));
                } else {
                    if (TAB_DOWNLOAD.equals(tabs.get(currentPagePos))) {
                        setCurrentPageUI(tabs.indexOf(TAB_DOWNLOAD), true);
                    }
                }
            }
        });

        ivColse.setOnClickListener(view -> {
            finish();
        });

        // The tab listeners above reach viewPager through the field when they run, so it must be
        // assigned before any tab gets focus or a click.
        viewPager = (TabViewPager) findViewById(R.id.viewpager);
        // One page on each side is kept alive; with only two tabs, both fragments stay created.
        viewPager.setOffscreenPageLimit(1);
        musicAdapter = new MusicPagerAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(musicAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setCurrentPageUI(i, false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts on the account page in the highlighted style, as if focus had already moved into
        // the page.
        viewPager.setCurrentItem(tabs.indexOf(TAB_ACCOUNT));
        setCurrentPageUI(tabs.indexOf(TAB_ACCOUNT), true);
    }


    /**
     * 设置当前页样式
     *
     * @param index          页签下标
     * @param fromItemSelect 是否来自itemSelect
     */
    private void setCurrentPageUI(int index, boolean fromItemSelect) {
        // Ignores -1, which indexOf returns for an unknown tab, and any other out-of-range
        // position.
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        currentPagePos = index;

        // The selected tab becomes bold at 50pt and the other normal at 44pt, both white. With
        // fromItemSelect, the selected tab takes the c_fe4545 colour instead. For example, when
        // tvAll loses focus while the account page is current, this runs with true and only tvAll
        // changes colour.
        if (TAB_ACCOUNT.equals(tabs.get(index))) {
            tvAll.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PT, 50.f);

            tvDownload.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvDownload.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvDownload.setTextSize(TypedValue.COMPLEX_UNIT_PT, 44.f);
            if (fromItemSelect) {
                tvAll.setTextColor(getResources().getColor(R.color.c_fe4545));
            }
        } else if (TAB_DOWNLOAD.equals(tabs.get(index))) {
            tvDownload.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvDownload.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvDownload.setTextSize(TypedValue.COMPLEX_UNIT_PT, 50.f);

            tvAll.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PT, 44.f);
            if (fromItemSelect) {
                tvDownload.setTextColor(getResources().getColor(R.color.c_fe4545));
            }
        }
    }


    @Override
    public void initDatas() {

        // Without a network the account list cannot be fetched, so the guide is hidden and the
        // downloaded tab is shown and highlighted.
        if (!NetWorkHelper.isNetworkConnected(this)) {
            ll_guide.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tvAll.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(tabs.indexOf(TAB_DOWNLOAD));
            setCurrentPageUI(tabs.indexOf(TAB_DOWNLOAD), true);
        } else {
            getMusicInfo();
        }
    }

    @Override
    public void loadCache() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the integrity check reports false, the process exits; finish and return run only if
        // exit has not already ended it.
        boolean isSafe = AppIntegrityChecker.verify(this);

        if (!isSafe) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void initEvents() {
        // Binds the service before the downloader starts loading, so playback events have a route
        // once the connection arrives.
        bindService();
        //初始化下载器
        DownloadComponent.inst().initLoad();

    }

    /**
     * 绑定 music service
     */
    private void bindService() {
        Intent intent = new Intent(this, MusicService.class);
        // The binder's completion listener passes each finished track and its position to the
        // downloaded page, but only if that page has been created.
        connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Log.e(TAG, "onServiceConnected: ");
                musicBinder = (MusicService.MusicBinder) iBinder;
                musicBinder.setListener((position, model) -> {
                    if (downloadMusicFragment != null) {
                        downloadMusicFragment.onPlayerComplete(position, model);
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.e(TAG, "onServiceDisconnected: ");
            }
        };
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        bindService(intent, connection, 1);

    }

    /**
     * Returns null before the service connects.
     */
    public MusicService.MusicBinder getMusicBinder() {
        return musicBinder;
    }


    @Override
    protected void onDestroy() {
        // connection is only set in bindService; the check covers an activity destroyed before
        // initEvents ran.
        if (connection != null) {
            unbindService(connection);
        }
        // Drops any pending retry so getMusicInfo does not run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen directly, so the key is consumed here and never reaches the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取音乐信息
     */
    private void getMusicInfo() {
        //二维码
        String codeUrl = "caldedex:" + SqareApplication.mUserInfo.getUid();
        // Builds the QR content from a fixed prefix and the current user's uid and writes it as an
        // image. The returned path may be empty or point to a missing file, so it is checked
        // before decoding.
        String qrcodePath = QRCodUtils.createQrcode(this, codeUrl);

        Log.i(TAG, "getMusicInfo: qrcodePath = " + FileUtils.isFileExit(qrcodePath) + "   " + qrcodePath);
        RxHelper.apiService().getMusicData().enqueue(new CommonCallBack<MusicInfo>() {
            @Override
            public void onCResponse(Call<BaseModel<MusicInfo>> call, BaseModel<MusicInfo> response) {
                //status 为1时加载自己的数据，否则显示扫码引导
                if (response.getDatas() == null) {
                    // A response without datas returns here and schedules no further poll, so the
                    // guide and polling stop changing from this point.
                    return;
                }
                Log.i(TAG, "onCResponse: status:" + response.getDatas().getStatus());
                if (response.getDatas().getStatus() == 1) {
                    ll_guide.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    tvAll.setVisibility(View.VISIBLE);
                    tvDownload.setVisibility(View.VISIBLE);
                    filterDatas(response.getDatas());
                    // Cancels any queued poll once the account is linked.
                    handler.removeCallbacks(runnable);
                    for (int i = 0; i < datas.size(); i++) {
                        Log.i(TAG, "onCResponse: [" + i + "] : " + JsonHelper.getInstance().toJson(datas.get(i)));

                    }
                    Log.i(TAG, "onCResponse: musicFragment = " + (musicFragment == null));

                } else {
                    // The visibility check means the link-code event is reported when the guide
                    // appears, not on every five-second poll while it stays visible.
                    if (ll_guide.getVisibility() != View.VISIBLE) {
                        ll_guide.setVisibility(View.VISIBLE);
                        TDLogUtils.reportEvent("e_playertv_link_code_sw");
                    }
                    if (!TextUtils.isEmpty(qrcodePath) && FileUtils.isFileExit(qrcodePath)) {
                        ivQrcode.setImageBitmap(BitmapFactory.decodeFile(qrcodePath));
                    }
                    viewPager.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                    tvDownload.setVisibility(View.GONE);
                    //5秒后重新查询
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5 * 1000);
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<MusicInfo>> call, Throwable t) {
                // Failures are only logged; nothing reschedules a poll from here.
                Log.e(TAG, "onCFailure: -------" + t.getMessage());

            }
        });
    }

    /**
     * Kept as a field so the same instance can be both posted and removed from handler.
     */
    private Runnable runnable = () -> {
        getMusicInfo();
    };

    /**
     * Rebuilds datas from a response in three steps: drop unusable entries, keep the first entry
     * per mp3id, then order the result by the server's sequence. An empty or null music list
     * leaves datas empty.
     */
    private void filterDatas(MusicInfo musicInfo) {
        datas.clear();
        if (musicInfo.getMusic() == null || musicInfo.getMusic().size() == 0) {
            return;
        }

        //数据去重、去除空数据
        List<MusicModel> list2 = new ArrayList<>();
        HashSet<String> filter = new HashSet<>();
        for (int j = 0; j < musicInfo.getMusic().size(); j++) {
            MusicModel mm = musicInfo.getMusic().get(j);
            // Skips entries with no url, no mp3id, or the mp3id "0".
            if (TextUtils.isEmpty(mm.getUrl()) || TextUtils.isEmpty(mm.getMp3id()) || "0".equals(mm.getMp3id())) {
                continue;
            }
            // HashSet.add returns false for an mp3id already seen, so a later duplicate is dropped
            // and the first one keeps its place.
            if (filter.add(mm.getMp3id())) {
                list2.add(musicInfo.getMusic().get(j));
            }
        }

        // Ordering matches sequence entries against getId, while deduplication above used
        // getMp3id.
        ArrayList<String> list = musicInfo.getSequenceArr();

        if (list.size() > 0) {
            //有顺序，直接排序
            for (int i = 0; i < list.size(); i++) {
                int currentIndex = -1;

                for (int j = 0; j < list2.size(); j++) {
                    // No break, so if several entries share an id, the last match is chosen.
                    if (list.get(i).equals(list2.get(j).getId())) {
                        currentIndex = j;
                    }
                }
                if (currentIndex != -1) {
                    datas.add(list2.get(currentIndex));
                    // Removing the placed entry means no song is added twice, and the inner search
                    // shrinks on each step.
                    list2.remove(currentIndex);
                }
            }
            if (list2.size() > 0) {
                // Songs not named in the sequence keep their original relative order after the
                // sequenced ones.
                datas.addAll(list2);
            }
        } else {
            datas.addAll(list2);
        }
    }


    /**
     * Page fragments come from the activity's fields, not from new instances, so the state adapter
     * always hands back the same two fragments and their listeners are attached only once.
     */
    class MusicPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> tabs;

        public MusicPagerAdapter(@NonNull FragmentManager fm, List<String> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            Log.i(TAG, "getItem: position = " + position);

            if (position == 0) {
                if (musicFragment == null) {
                    musicFragment = MusicFragment.newInstance();
                    musicFragment.setOnDataChangeListener(new OnDataChangeListener() {
                        @Override
                        public void onDownloadFinished(MusicModel musicModel) {
                            if (downloadMusicFragment != null) {
                                ArrayList<MusicModel> list = downloadMusicFragment.insertData(musicModel);
                                // The list returned by insertData replaces the service queue, so a
                                // newly finished download becomes part of playback.
                                musicBinder.resetQueue(list);
                            }
                        }

                        @Override
                        public void onData(String firstText, List<MusicModel> list) {
                            // The tab label shows its fixed text followed by the number of songs
                            // the fragment reports.
                            tvAll.setText("我的全部舞曲 " + list.size());
                        }

                        @Override
                        public void onDelRefresh() {

                        }

                        @Override
                        public List<MusicModel> onGetDatas() {
                            // Hands the account page the shared datas list filled by filterDatas.
                            return datas;
                        }
                    });
                }
                return musicFragment;
            } else if (position == 1) {
                if (downloadMusicFragment == null) {
                    downloadMusicFragment = DownloadMusicFragment.newInstance();
                    downloadMusicFragment.setOnDataChangeListener(new OnDataChangeListener() {
                        @Override
                        public void onDownloadFinished(MusicModel musicModel) {

                        }

                        @Override
                        public void onData(String firstText, List<MusicModel> list) {
                            // Same label pattern as the account tab, with the downloaded count.
                            tvDownload.setText("已下载 " + list.size());
                        }

                        @Override
                        public void onDelRefresh() {
                            // Deleting a downloaded song asks the account page to redraw, if that
                            // page exists.
                            if (musicFragment != null) {
                                musicFragment.refreshAdapter();
                            }
                        }

                        @Override
                        public List<MusicModel> onGetDatas() {
                            // The downloaded page gets no data from here and receives null.
                            return null;
                        }
                    });
                    downloadMusicFragment.setOnMusicListener(new OnMusicListener() {
                        @Override
                        public void onPlayOrPause(List<MusicModel> musicModelList, MusicModel model) {
                            // Passes both the page's list and the chosen song, so the binder can
                            // play or pause that song within the list.
                            musicBinder.playOrPause(musicModelList, model);
                        }

                        @Override
                        public void onDel(List<MusicModel> musicModelList, MusicModel model) {
                            // The queue is replaced with the page's list before the deleted model
                            // is passed to onDel.
                            musicBinder.resetQueue(musicModelList);
                            musicBinder.onDel(model);
                        }

                        @Override
                        public void onTop(List<MusicModel> musicModelList) {
                            // After a song is moved to the top, the service queue is replaced with
                            // the reordered list.
                            musicBinder.resetQueue(musicModelList);

                        }
                    });

                }

                return downloadMusicFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two branches of getItem; any other position would get
            // null.
            return 2;
        }


    }


    /**
     * Actions from the downloaded page that the activity forwards to the service binder.
     */
    interface OnMusicListener {
        void onPlayOrPause(List<MusicModel> musicModelList, MusicModel model);

        void onDel(List<MusicModel> musicModelList, MusicModel model);

        void onTop(List<MusicModel> musicModelList);

    }

    /**
     * Callbacks each fragment uses to report counts, downloads and deletions, and to pull its
     * source list from the activity.
     */
    interface OnDataChangeListener {
        void onDownloadFinished(MusicModel musicModel);

        void onData(String firstText, List<MusicModel> list);

        void onDelRefresh();

        List<MusicModel> onGetDatas();

    }
}

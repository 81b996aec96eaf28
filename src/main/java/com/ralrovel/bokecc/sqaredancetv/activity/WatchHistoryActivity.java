/*
 * Shows the user's watch history in a grid, or an empty view when there is none. loadHistory reads
 * the stored history on a background thread and parses each JSON entry into a VideoInfo with a
 * formatted date label. It blanks the label when that date matches the previous entry's, so each
 * date shows only on the first entry of a run. The parsed list reaches the main thread through the
 * handler, which swaps it into the adapter's list. Clicking an item opens PlayerActivity.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.adapter.HistoryAdapter;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityStack;
import com.ralrovel.bokecc.sqaredancetv.utils.CacheStore;
import com.ralrovel.bokecc.sqaredancetv.utils.EventTracker;
import com.ralrovel.bokecc.sqaredancetv.utils.TimeUtil;
import com.ralrovel.bokecc.sqaredancetv.model.VideoModel;
import com.ralrovel.bokecc.sqaredancetv.widget.ZoneGridView;
import com.google.gson.Gson;
import com.ixdatia.datasdk.model.VideoInfo;
import com.xiaomi.mistatistic.sdk.e;

import java.util.ArrayList;
import java.util.List;

public class WatchHistoryActivity extends BaseActivity {

    private ZoneGridView gridView;
    private HistoryAdapter adapter;
    private TextView titleText;

    private LinearLayout videoLayout, emptyLayout;
    private TextView emptyText;

    /**
     * Backing list of HistoryAdapter, changed only in handleMessage on the main thread.
     */
    private ArrayList<VideoInfo> videos = new ArrayList<>();
    /**
     * Created on the main thread, so messages sent from the loader thread are handled there.
     * Message what 0 carries the parsed list, and what 1 means the history is empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 更新视频界面
                    videoLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    // Clearing and then adding all replaces the contents in place, keeping the
                    // same list object the adapter holds.
                    videos.clear();
                    videos.addAll((List<VideoInfo>) msg.obj);
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    videoLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    break;
            }

        }
    };

    private void loadHistory() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // readHistory fills the shared CacheStore.history, which is copied into a local
                // list before parsing.
                CacheStore.readHistory(context);
                List<String> history = new ArrayList<String>();
                final ArrayList<VideoInfo> loaded = new ArrayList<>();
                history.addAll(CacheStore.history);
                // An empty history sends message 1 and shows the empty view.
                if (history.size() > 0) {
                    for (int i = 0; i < history.size(); i++) {
                        // 记录满31条时跳过第一条
                        if (history.size() == 31) {
                            if (i != 0) {
                                VideoInfo videoinfo = new Gson().fromJson(history.get(i), VideoInfo.class);
                                videoinfo.setWatchdate(TimeUtil.formatDate(TimeUtil.parseTime(videoinfo.getWatchtime()) / 1000));
                                if (i == 1) {
                                    videoinfo.setWatchdate(TimeUtil.formatDate(TimeUtil.parseTime(videoinfo.getWatchtime()) / 1000));
                                } else {
                                    // Compares with the previous raw entry's date; index 1 is the
                                    // first shown entry and always keeps its label. Dates A, A, B display
                                    // as "A", "", "B".
                                    VideoModel lastTime = new Gson().fromJson(history.get(i - 1), VideoModel.class);
                                    lastTime.watchdate = TimeUtil.formatDate(TimeUtil.parseTime(lastTime.watchtime) / 1000);

                                    // Equal formatted dates blank the label. Because formatted
                                    // strings are compared, any two times that format alike count
                                    // as the same date.
                                    if (videoinfo.getWatchdate().equals(lastTime.watchdate)) {
                                        videoinfo.setWatchdate("");
                                    } else {
                                        videoinfo.setWatchdate(TimeUtil.formatDate(TimeUtil.parseTime(videoinfo.getWatchtime()) / 1000));
                                    }
                                }
                                Log.e("NewDanceActivity", "videoinfo.watchdate : " + videoinfo.getWatchdate());

                                loaded.add(videoinfo);
                            }
                        } else {
                            {
                                VideoInfo videoinfo = new Gson().fromJson(history.get(i), VideoInfo.class);
                                videoinfo.setWatchdate(TimeUtil.formatDate(TimeUtil.parseTime(videoinfo.getWatchtime()) / 1000));
                                // The first entry always keeps its label, and later entries are
                                // compared with the one just before them. For example, dates A, B,
                                // B display as "A", "B", "".
                                if (i == 0) {
                                    videoinfo.setWatchdate(TimeUtil.formatDate(TimeUtil.parseTime(videoinfo.getWatchtime()) / 1000));
                                } else {
                                    VideoModel lastTime = new Gson().fromJson(history.get(i - 1), VideoModel.class);
                                    lastTime.watchdate = TimeUtil.formatDate(TimeUtil.parseTime(lastTime.watchtime) / 1000);

                                    if (videoinfo.getWatchdate().equals(lastTime.watchdate)) {
                                        videoinfo.setWatchdate("");
                                    } else {
                                        videoinfo.setWatchdate(TimeUtil.formatDate(TimeUtil.parseTime(videoinfo.getWatchtime()) / 1000));
                                    }
                                }
                                Log.e("NewDanceActivity", "videoinfo.watchdate : " + videoinfo.getWatchdate());

                                loaded.add(videoinfo);
                            }
                        }
                    }
                    // The finished list is posted in one message, so the grid updates once per
                    // load.
                    handler.obtainMessage(0, loaded).sendToTarget();
                } else {
                    handler.sendEmptyMessage(1);
                }

            }
        }).start();

    }


    @Override
    public void setLayout() {
        // Reuses activity_newdance, which holds the grid, title, video and empty views looked up
        // in initViews.
        setContentView(R.layout.activity_newdance);
    }

    @Override
    public void initViews() {
        // Paired with ActivityStack.pop in onDestroy.
        ActivityStack.push(this, WatchHistoryActivity.class);
        videoLayout = (LinearLayout) findViewById(R.id.ll_video);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        titleText = (TextView) findViewById(R.id.tvTitle);
        titleText.setText("观看历史");
        gridView = (ZoneGridView) findViewById(R.id.mGridview);

        gridView.setClipToPadding(false);
        gridView.setSelected(true);
        gridView.setSelection(0);
        gridView.setSelector(android.R.color.transparent);
        gridView.setMySelector(R.drawable.ic_item_select);
        gridView.setScale(1.12f, 1.12f);
        //焦点改变
        gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("NewDanceActivity", "onFocusChanged  ");
            }
        });
        adapter = new HistoryAdapter(this, videos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //添加事件统计
                EventTracker.onEvent(WatchHistoryActivity.this.context, "EVENT_WATCH_CLICK");
                // Positions index videos, the list the adapter shows. The fixed label is passed
                // where NewDanceActivity passes its page title.
                PlayerActivity.start(context, videos.get(position), "播放历史页");
            }
        });
    }

    @Override
    public void loadData() {
        loadHistory();
    }


    @Override
    public void bindListeners() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.pop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        e.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        e.a(this, "播放历史页");
    }
}

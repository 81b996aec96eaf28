/*
 * Shows a grid of the newest dance videos loaded from the API, with the first page cached as an
 * offline fallback. loadVideos fetches the current page. On success it caches and reports page 1,
 * then appends the items to the list that VideoAdapter2 shares. On failure before any page has
 * loaded, it shows the cached copy. The ids of the visible items are reported after the first page
 * loads, whenever the first visible position changes on scroll, and on each resume after the
 * first. Clicking an item opens PlayerActivity with that video and the page title.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import a.b_2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.AppConfig;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.adapter.VideoAdapter2;
import com.ralrovel.bokecc.sqaredancetv.net.ApiCallback;
import com.ralrovel.bokecc.sqaredancetv.net.ApiClient;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityStack;
import com.ralrovel.bokecc.sqaredancetv.utils.CacheStore;
import com.ralrovel.bokecc.sqaredancetv.utils.EventTracker;
import com.ralrovel.bokecc.sqaredancetv.widget.ZoneGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.d;
import com.ixdatia.datasdk.api.ApiService;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.VideoInfo;
import com.xiaomi.mistatistic.sdk.e;

import java.util.ArrayList;
import java.util.List;

public class NewDanceActivity extends BaseActivity {
    private ZoneGridView gridView;
    private VideoAdapter2 adapter;
    /**
     * Backing list shared with VideoAdapter2. Only appendVideos adds to it, so its positions match
     * the grid positions used by clicks and reports.
     */
    private ArrayList<VideoInfo> videos = new ArrayList<>();
    /**
     * Cleared by appendVideos once a response returns fewer items than its page size, and never
     * set back to true.
     */
    private boolean hasMore = true;
    /**
     * Next page to request. It starts at 1 and rises only after a successful response, so while it
     * is 1 no page has loaded yet.
     */
    private int page = 1;
    private TextView titleText;
    private String title;
    /**
     * Last first-visible position seen by onScroll. It starts at 0, so scroll callbacks that keep
     * position 0 at the top send no report.
     */
    private int scrollPosition = 0;
    //在首页或最新返回时会进入onResume中回调，这里判断是不是第一次进入
    private boolean skipNextResume = true;
    private boolean isReporting=false;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_newdance);
        // Reset here so that the first onResume of this instance is skipped by the check in
        // onResume.
        skipNextResume = true;
    }

    @Override
    public void initViews() {
        // Paired with ActivityStack.pop in onDestroy.
        ActivityStack.push(this, NewDanceActivity.class);
        super.initBase();
        titleText = (TextView) findViewById(R.id.tvTitle);
        title = getIntent().getStringExtra(AppConfig.EXTRA_TITLE);
        // A missing or empty title extra falls back to the default heading, and the same title is
        // passed to PlayerActivity on click.
        if (TextUtils.isEmpty(title)) {
            title = "最新舞蹈";
        }
        titleText.setText(title);
        gridView = (ZoneGridView) findViewById(R.id.mGridview);
        gridView.setClipToPadding(false);
        gridView.setSelected(true);
        gridView.setSelection(0);
        gridView.setSelector(android.R.color.transparent);
        gridView.setMySelector(R.drawable.ic_item_select);
        gridView.setScale(1.12f, 1.12f);
        adapter = new VideoAdapter2(this, videos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //添加事件统计
                EventTracker.onEvent(NewDanceActivity.this.context, "EVENT_NEW_CLICK");
                // position indexes videos directly, which works because the adapter is built on
                // the same list.
                PlayerActivity.start(context, videos.get(position), title);
            }
        });
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                d.a("onItemSelected " + position);
                if (position >= videos.size() - 4) {
                    if (hasMore) {
                        d.a("onItemSelected 加载更多");
                        loadMore();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstItem, int i1, int i2) {
                // Reports only when the first visible position changes. For example, moving the
                // first row from 0 to 4 reports once, while repeated callbacks at 4 send nothing
                // more.
                if (scrollPosition != firstItem) {
                    scrollPosition = firstItem;
                    reportVisibleVideos();
                }
            }
        });
    }

    @Override
    public void loadData() {
        loadMore();
        // Only loadVideos sends a request here, and it asks for page 1 on first load.
        loadVideos();
    }
    @Override
    public void bindListeners() {
    }
    private void loadMore() {
        // 暂无分页加载
    }
    public void loadCachedVideos() {
        // If the stored string is null, Gson returns null, and appendVideos ignores a null model,
        // so the grid stays empty.
        String cache = CacheStore.getCache("CACHE_KEY_NEW_VIDEO_LIST");
        BaseModel<List<VideoInfo>> newVideos = new Gson().fromJson(cache,
                new TypeToken<BaseModel<List<VideoInfo>>>() {}.getType());
        appendVideos(newVideos);
    }
    private void loadVideos() {
        // Requests the current page. The success path runs the page-1 caching and reporting before
        // it advances page and appends the data.
        ApiService.create(ApiClient.getInstance())
                .getBasicApi()
                .getNewVideos(page)
                .a(new ApiCallback<List<VideoInfo>>() {
                    @Override
                    public void onSuccess(b_2<BaseModel<List<VideoInfo>>> call, BaseModel<List<VideoInfo>> data) {
                        // Only page 1 is cached and reported, so the offline fallback always shows
                        // the first page. The report is posted, so it reads the grid once the items
                        // appended below are laid out.
                        if (page == 1) {
                            CacheStore.saveCache(new Gson().toJson(data), "CACHE_KEY_NEW_VIDEO_LIST");
                            gridView.post(new Runnable() {
                                @Override
                                public void run() {
                                    reportVisibleVideos();
                                }
                            });
                        }
                        page++;
                        appendVideos(data);
                    }

                    @Override
                    public void a(b_2<BaseModel<List<VideoInfo>>> call, Throwable t) {
                        // page is still 1 here only if no request has succeeded, so the cached
                        // first page is shown as a fallback. Failures after that leave the grid as
                        // it is.
                        if (page-1 == 0) {
                            loadCachedVideos();
                        }
                    }
                });
    }
    /**
     * Sends the vids of items firstPos up to lastPos, comma-separated. For example, positions
     * 0 and 7 send items 0 to 7. lastPos is -1 while the grid shows no items, and nothing is sent
     * then.
     */
    private void reportVisibleVideos() {
        int firstPos = gridView.getFirstVisiblePosition();
        int lastPos = gridView.getLastVisiblePosition();
        // A lastPos of -1 means the grid has no laid-out items.
        if (videos == null || lastPos == -1) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        // The list is built only when every index up to lastPos exists in videos. For example, 8
        // items with lastPos 7 passes, while a grid still showing positions past the end of the
        // list sends nothing.
        if (videos != null && videos.size() > lastPos) {
            for (int i = firstPos; i <= lastPos; i++) {
                sb.append(videos.get(i).getVid()).append(",");
            }
        }

        if (sb.length() != 0) {
            isReporting=true;
            // Drops the trailing comma, so "a,b," becomes "a,b". The request goes out 300 ms later
            // with the ids captured now, even if the grid has scrolled since.
            final String vids = sb.substring(0, sb.length() - 1).toString();
            gridView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ApiService.create(ApiClient.getInstance())
                            .getBasicApi()
                            .reportDisplay(vids)
                            .a(new ApiCallback<Object>() {
                                @Override
                                public void onSuccess(b_2<BaseModel<Object>> call, BaseModel<Object> data) {
                                    isReporting=false;
                                }
                                @Override
                                public void a(b_2<BaseModel<Object>> call, Throwable t) {
                                    isReporting=false;
                                }
                            });
                }
            }, 300);
        }
    }
    private void appendVideos(BaseModel<List<VideoInfo>> newVideos) {
        // A null model, a null list or an empty list changes nothing, including hasMore.
        if (newVideos != null && newVideos.getDatas() != null && newVideos.getDatas().size() > 0) {
            videos.addAll(newVideos.getDatas());
            adapter.notifyDataSetChanged();
            // A short page marks the end. For example, pagesize 20 with 12 items returned sets
            // hasMore to false, while exactly 20 items keeps it true.
            if(newVideos.getDatas().size()<newVideos.getPagesize())
            {
                hasMore=false;
            }
        }
    }
    @Override
    public void onBackPressed() {
        // When isRoot is set and the channel is not the excluded value, back opens MainActivity
        // and finishes this activity instead of the default back action.
        if (isRoot && !SqareApplication.channel.equals("fengxing")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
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
        e.a(this, "最新视频页");
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // Later resumes, such as returning from PlayerActivity, report the items still on screen.
        reportVisibleVideos();
    }


}

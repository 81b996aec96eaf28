/*
 * Two-pane TV screen with a list of album entries (held in fields named for teachers) on the left
 * and a paged grid of that entry's videos on the right. loadTeachers fetches and caches the
 * entries, then setupTeacherAdapter selects the first and starts loadVideos. Picking another entry
 * resets paging and reloads. Pages are appended to the videos list shared with videoAdapter, and
 * the next page is fetched when the grid selection nears the end. The ids of visible videos are
 * reported after each page, scroll and later resume, while dispatchKeyEvent moves focus between
 * the panes with the D-pad.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import http.Call;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.CommonAdapter;
import com.base.adapter.ViewHolder;
import com.ralrovel.bokecc.sqaredancetv.AppConfig;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.adapter.VideoAdapter;
import com.ralrovel.bokecc.sqaredancetv.net.ApiCallback;
import com.ralrovel.bokecc.sqaredancetv.net.ApiClient;
import com.ralrovel.bokecc.sqaredancetv.util.ActivityStack;
import com.ralrovel.bokecc.sqaredancetv.util.CacheStore;
import com.ralrovel.bokecc.sqaredancetv.util.EventTracker;
import com.ralrovel.bokecc.sqaredancetv.widget.ZoneGridViewT;
import com.ralrovel.bokecc.sqaredancetv.widget.ZoneListView;
import com.google.gson.Gson;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.datasdk.service.ApiService;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import java.util.ArrayList;
import java.util.List;

public class DanceTeacherActivity extends BaseActivity {

    /**
     * Built only once a non-empty entry list arrives, so it stays null if loadTeachers fails or
     * gets no data.
     */
    private CommonAdapter<VideoInfo> teacherAdapter;
    private VideoAdapter videoAdapter;

    private String title;
    private TextView titleView;
    /**
     * Replaced, not appended, by the list from loadTeachers.
     */
    private ArrayList<VideoInfo> teachers = new ArrayList<VideoInfo>();
    /**
     * The same instance is handed to VideoAdapter in initView, so it is only cleared or appended
     * and never reassigned. The grid shows changes after notifyDataSetChanged.
     */
    private ArrayList<VideoInfo> videos = new ArrayList<VideoInfo>();

    /**
     * Holds the last first-visible position seen by onScroll, not pixels. A report is sent only
     * when this changes, and resetVideos puts it back to 0.
     */
    private int scrollY = 0;

    private ZoneListView teacherListView;
    private ZoneGridViewT videoGridView;
    /**
     * Set when the list gains focus. The next selection or click event on the list is then
     * swallowed once and the flag is cleared.
     */
    private boolean teacherFocused;
    /**
     * Position of the entry last handled. It becomes -1 when the same position arrives again, so a
     * third event for it is handled once more.
     */
    private int selectedTeacherIndex;
    private VideoInfo selectedTeacher;
    /**
     * The first onResume skips the visibility report, since no page has loaded yet and each loaded
     * page reports on its own.
     */
    private boolean firstResume = true;

    /**
     * Next page to request, starting at 1. loadVideos post-increments it when sending, so after
     * the first request it is 2 whether or not that request succeeds.
     */
    private int pageNumber = 1;
    /**
     * Cleared when a page arrives shorter than the page size, which stops loadMoreVideos.
     */
    private boolean hasMorePages = true;

    /**
     * Id of the latest video page request. Responses carrying an older id are ignored.
     */
    private int videosRequestId = 0;
    /**
     * True while the latest video page request has not answered yet.
     */
    private boolean videosRequestPending = false;

    /**
     * Guards the visibility report, not page loading. It is true from the moment a report is
     * scheduled until that report call answers, and reports attempted meanwhile are dropped.
     */
    private boolean loadingVideos = false;

    /**
     * Shown or hidden by the list's selection and click handlers depending on position and entry
     * count.
     */
    private ImageView upArrow, downArrow;

    /**
     * On a non-empty answer, the whole response is saved as JSON under the album-list cache key
     * before the list is used. On failure or an empty answer nothing changes, so no adapter is set
     * and no videos load.
     */
    private void loadTeachers() {
        Call<BaseModel<List<VideoInfo>>> teachersCall =
                ApiService.getInstance(ApiClient.getInstance()).getApi().getAlbumList();
        teachersCall.enqueue(new ApiCallback<List<VideoInfo>>() {
            @Override
            public void onResponse(Call<BaseModel<List<VideoInfo>>> call, BaseModel<List<VideoInfo>> response) {
                if (response != null && response.getDatas() != null && response.getDatas().size() > 0) {
                    CacheStore.save(new Gson().toJson(response), "CACHE_KEY_ALBUM_LIST");

                    // The cast requires the list in the response to be an ArrayList at runtime, or
                    // a ClassCastException follows.
                    teachers = (ArrayList<VideoInfo>) response.getDatas();
                    setupTeacherAdapter();
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<VideoInfo>>> call, Throwable throwable) {

            }
        });
    }

    /**
     * Only called after loadTeachers checked the list is non-empty, which teachers.get(0) relies
     * on. It starts the first page without resetVideos, relying on pageNumber still being 1.
     */
    private void setupTeacherAdapter() {

        teacherAdapter = new CommonAdapter<VideoInfo>(context, R.layout.item_dance, teachers) {

            @Override
            protected void convert(ViewHolder holder, VideoInfo item) {
                holder.setText(R.id.tv_name, item.getTitle());
            }
        };

        teacherListView.setAdapter(teacherAdapter);

        selectedTeacher = teachers.get(0);
        loadVideos();
    }

    /**
     * Each call takes a new id, and answers with an older id are dropped. Example: request 3 for
     * entry A is in flight when entry B is picked and sends request 4; when 3 answers, 3 != 4, so
     * A's page is not appended to B's videos.
     */
    private void loadVideos() {
        final int requestId = ++videosRequestId;
        videosRequestPending = true;
        Call<BaseModel<List<VideoInfo>>> videosCall =
                ApiService.getInstance(ApiClient.getInstance()).getApi().getAlbumVideos(pageNumber++, selectedTeacher.getId());
        videosCall.enqueue(new ApiCallback<List<VideoInfo>>() {
            @Override
            public void onResponse(Call<BaseModel<List<VideoInfo>>> call, BaseModel<List<VideoInfo>> response) {
                if (requestId != videosRequestId) {
                    return;
                }
                videosRequestPending = false;
                if (response != null && response.getDatas() != null && response.getDatas().size() > 0) {
                    videos.addAll(response.getDatas());
                    videoAdapter.notifyDataSetChanged();

                    // A page shorter than the page size is taken as the last one. With a page size
                    // of 20, a page of 12 ends paging. An empty page leaves hasMorePages as it
                    // was.
                    if (response.getDatas().size() < response.getPagesize()) {
                        hasMorePages = false;
                    }
                    // Runs after notifyDataSetChanged so the newly shown items can be counted as
                    // visible.
                    reportVisibleVideos();
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<VideoInfo>>> call, Throwable throwable) {
                // Only the latest request may clear the pending flag, so a stale failure cannot
                // let a second page request start while the current one is in flight.
                if (requestId == videosRequestId) {
                    videosRequestPending = false;
                }
            }
        });
    }

    /**
     * Puts paging back to the first page for the newly selected entry and scrolls the grid to the
     * top before requesting. Any earlier request still in flight is ignored by the id check in
     * loadVideos.
     */
    private void resetVideos() {
        pageNumber = 1;
        scrollY = 0;
        hasMorePages = true;
        videos.clear();

        videoGridView.setSelection(0);
        loadVideos();
    }

    /**
     * Stops duplicate page requests while one is pending, and any request after the last page.
     */
    private void loadMoreVideos() {
        if (hasMorePages && !videosRequestPending) {
            loadVideos();
        }
    }

    /**
     * Returns early while the grid has no laid-out items (last position -1) or a previous report
     * is still scheduled or in flight.
     */
    private void reportVisibleVideos() {
        int firstVisiblePosition = videoGridView.getFirstVisiblePosition();
        int lastVisiblePosition = videoGridView.getLastVisiblePosition();
        if (videos == null || lastVisiblePosition == -1 || loadingVideos) {
            return;
        }

        StringBuffer visibleVideoIds = new StringBuffer();
        // Ids are collected only when every position up to lastVisiblePosition already has an item
        // in videos.
        if (videos != null && videos.size() > lastVisiblePosition) {
            // The upper bound is inclusive. With first = 0 and last = 5, positions 0 to 5 are
            // sent.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                visibleVideoIds.append(videos.get(i).getVid()).append(",");
            }
        }

        // Nothing is sent when the list has no more than lastVisiblePosition items.
        if (visibleVideoIds.length() == 0) return;

        loadingVideos = true;
        // Drops the trailing comma. Vids 11 and 12 build "11,12," and send "11,12".
        final String videoIds = visibleVideoIds.substring(0, visibleVideoIds.length() - 1).toString();
        // Send the ids of the visible videos after a short delay
        videoGridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Call<BaseModel<Object>> videosCall =
                        ApiService.getInstance(ApiClient.getInstance()).getApi().reportVideoShow(videoIds);
                videosCall.enqueue(new ApiCallback<Object>() {
                    @Override
                    public void onResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
                        loadingVideos = false;
                    }

                    @Override
                    public void onFailure(Call<BaseModel<Object>> call, Throwable throwable) {
                        loadingVideos = false;
                    }
                });
            }
        }, 500);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_teacher);
        // Reset here so a newly laid-out activity skips the report on its first resume.
        firstResume = true;
    }

    @Override
    public void initView() {
        // Registered here and popped in onDestroy, so each push is paired with a pop.
        ActivityStack.push(this, DanceTeacherActivity.class);
        adjustLayout();
        titleView = (TextView) this.findViewById(R.id.tvTitle);
        title = getIntent().getStringExtra(AppConfig.EXTRA_TITLE);
        // A missing or empty title extra falls back to a fixed default title, which is also passed
        // to the player and shown in the header.
        if (TextUtils.isEmpty(title)) {
            title = "精选专辑";
        }
        titleView.setText(title);
        upArrow = (ImageView) findViewById(R.id.iv_teacher_up);
        downArrow = (ImageView) findViewById(R.id.iv_teacher_down);
        upArrow.setVisibility(View.INVISIBLE);
        downArrow.setVisibility(View.INVISIBLE);
        // Must exist before the grid's setAdapter below, and it shares the videos list instance.
        videoAdapter = new VideoAdapter(DanceTeacherActivity.this, videos);

        teacherListView = (ZoneListView) findViewById(R.id.mTeacherListView);

        teacherListView.setClipToPadding(false);
        // The list starts with focus while the grid stays unfocusable until D-pad right moves
        // focus across.
        teacherListView.setSelected(true);
        teacherListView.setSelection(0);
        teacherListView.setSelector(android.R.color.transparent);
        teacherListView.setMySelector(R.drawable.ic_teacher_selector);
        teacherListView.setScale(1f, 1f);
        teacherListView.setFocusable(true);
        teacherListView.requestFocus();
        // Records the current selected position along with the focus flag. A selection event fired
        // on focus gain for that same position is then ignored by both checks in onItemSelected.
        teacherListView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                selectedTeacherIndex = teacherListView.getSelectedItemPosition();
                teacherFocused = hasFocus;
            }
        });
        // When the list reports a selection through this callback, the flag is cleared so the next
        // onItemSelected is not swallowed.
        teacherListView.setOnSelectionItem(new ZoneListView.SelectionItemListener() {
            @Override
            public void onItemSelected(int position) {
                teacherFocused = false;

            }
        });
        // Handles D-pad movement through the list. It runs the swallow and repeat checks, updates
        // the arrows, then reloads videos for the new entry. With more than 7 entries, the up
        // arrow shows from position 4 and the down arrow hides past size - 4. With 10 entries,
        // position 2 shows only down, 5 shows both, and 7 (> 6) shows only up.
        teacherListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (teacherFocused) {
                    teacherFocused = false;
                    return;
                }
                if (selectedTeacherIndex == position) {
                    selectedTeacherIndex = -1;
                    return;
                }
                selectedTeacherIndex = position;
                if (teachers == null || teachers.size() <= position || position < 0) {
                    return;
                }
                if (teachers.size() <= 7) {
                    upArrow.setVisibility(View.INVISIBLE);
                    downArrow.setVisibility(View.INVISIBLE);
                } else {
                    if (position >= 4) {
                        upArrow.setVisibility(View.VISIBLE);
                        downArrow.setVisibility(View.VISIBLE);
                    } else {
                        upArrow.setVisibility(View.INVISIBLE);
                        downArrow.setVisibility(View.VISIBLE);
                    }
                    if (position > teachers.size() - 4) {
                        downArrow.setVisibility(View.INVISIBLE);
                        upArrow.setVisibility(View.VISIBLE);
                    }
                }
                selectedTeacher = teachers.get(position);
                if (selectedTeacher != null) {
                    resetVideos();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same flow as selection, with the same arrow rule, plus highlightChild for the tapped
        // row. A click on the position just handled by selection is taken as a repeat and only
        // resets selectedTeacherIndex.
        teacherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (teacherFocused) {
                    teacherFocused = false;
                    return;
                }
                if (selectedTeacherIndex == position) {
                    selectedTeacherIndex = -1;
                    return;
                }

                selectedTeacherIndex = position;

                teacherListView.highlightChild(position);
                if (teachers == null || teachers.size() <= position || position < 0) {
                    return;
                }
                if (teachers.size() <= 7) {
                    upArrow.setVisibility(View.INVISIBLE);
                    downArrow.setVisibility(View.INVISIBLE);
                } else {
                    if (position >= 4) {
                        upArrow.setVisibility(View.VISIBLE);
                        downArrow.setVisibility(View.VISIBLE);
                    } else {
                        upArrow.setVisibility(View.INVISIBLE);
                        downArrow.setVisibility(View.VISIBLE);
                    }
                    if (position > teachers.size() - 4) {
                        downArrow.setVisibility(View.INVISIBLE);
                        upArrow.setVisibility(View.VISIBLE);
                    }
                }
                selectedTeacher = teachers.get(position);
                if (selectedTeacher != null) {
                    resetVideos();
                }
            }
        });

        videoGridView = (ZoneGridViewT) findViewById(R.id.mZoneGridView);

        // The grid is unfocusable until dispatchKeyEvent hands focus to it on D-pad right.
        videoGridView.setFocusable(false);
        videoGridView.setClipToPadding(false);
        videoGridView.setSelected(true);
        videoGridView.setSelection(0);
        videoGridView.setSelector(android.R.color.transparent);
        videoGridView.setMySelector(R.drawable.item_shadow);
        videoGridView.setScale(1.12f, 1.12f);
        videoGridView.setAdapter(videoAdapter);
        videoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //页面专辑点击统计
                EventTracker.onEvent(context, "EVENT_TEACHER_CLICK", selectedTeacher.getTitle());
                // selectedTeacher is set once the first entry list loads. The event carries the
                // entry's title, and the player gets the clicked video plus the page title.
                PlayerActivity.a(context, videos.get(position), title);
            }
        });
        videoGridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Requests the next page once the selection reaches any of the last three loaded
                // positions. With 20 videos, selecting position 17 or later triggers it.
                if (position >= videos.size() - 3) {
                    loadMoreVideos();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        videoGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            // first is the first visible position. A report is sent only when it changes, so
            // repeated scroll callbacks at the same row send nothing.
            @Override
            public void onScroll(AbsListView absListView, int first, int i1, int i2) {
                if (scrollY != first) {
                    scrollY = first;
                    reportVisibleVideos();
                }
            }
        });

    }

    @Override
    public void initData() {
        // Only the entry list is requested here. Videos follow from setupTeacherAdapter once
        // entries arrive.
        loadTeachers();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onBackPressed() {
        // When opened from outside (inherited openedExternally) and the application channel
        // differs from "fengxing", back opens MainActivity and finishes this screen instead of
        // returning to the previous one.
        if (openedExternally && !SqareApplication.channel.equals("fengxing")) {
            Intent intent = new Intent(DanceTeacherActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events change focus. Up or down outside the grid returns focus to the
        // list. Right moves focus from the list to the grid and makes the list unfocusable so the
        // D-pad stays in the grid. Left returns focus to the list only from positions 0, 3, 6 and
        // so on (position % 3 == 0); from position 4, 4 % 3 = 1, so focus stays in the grid.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (!videoGridView.hasFocus()) {
                            videoGridView.setFocusable(false);
                            teacherListView.setFocusable(true);
                            teacherListView.requestFocus();
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (teacherListView.hasFocus()) {
                            videoGridView.setFocusable(true);
                            videoGridView.requestFocus();
                            teacherListView.setFocusable(false);
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        if (!teacherListView.hasFocus()) {
                            if (videoGridView.getSelectedItemPosition() % 3 == 0) {
                                videoGridView.setFocusable(false);
                                teacherListView.requestFocus();
                                teacherListView.setFocusable(true);
                            }

                        }
                    }
                    break;
                    default: {
                        break;
                    }
                }
            default:
        }

        // Every event still reaches the normal dispatch, so the usual navigation runs after any
        // focus change made above.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the push in initView.
        ActivityStack.pop();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ends the page timing begun by recordPageStart in onResume.
        MiStatInterface.recordPageEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MiStatInterface.recordPageStart(this, "专辑页");
        // Later resumes, such as returning from the player, report the visible videos again.
        if (firstResume) {
            firstResume = false;
        } else {
            reportVisibleVideos();
        }
    }


}

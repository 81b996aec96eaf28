/*
 * Shows downloadable music tracks as single-track Leanback rows and starts an MP3 download when a
 * row is clicked. The track list comes from the activity's OnDataChangeListener, which must be set
 * through setOnDataChangeListener before the view is created, because initView calls it straight
 * away. A click must pass the network, busy and already-downloaded checks before DownloadComponent
 * is asked to fetch the file. Progress and state streams from DownloadComponent are subscribed
 * once. Each event is mapped back to a row by matching the task's local path against mDatas and
 * applied on the UI thread, and both subscriptions are disposed in onDestroyView.
 */
package com.ralrovel.bokecc.sqaredancetv.music;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.ralrovel.bokecc.sqaredancetv.BaseFragment;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.downloader.DownloadComponent;
import com.ralrovel.bokecc.sqaredancetv.music.presenter.MusicContentPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.music.presenter.MusicListPresenter;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.FileUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.NetWorkHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.android.downloader.DownProgressEvent;
import com.ixdatia.android.downloader.DownStateChange;
import com.ixdatia.android.downloader.TDDownloadTask;
import com.ixdatia.datasdk.model.MusicModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载音乐
 */
public class MusicFragment extends BaseFragment implements BaseOnItemViewClickedListener,
    BaseOnItemViewSelectedListener {
  private View mView;
  private TabVerticalGridView recyclerView;
  private LinearLayout layout_empty;
  private TextView tv_empty;
  private String TAG = "MusicFragment";
  private ArrayObjectAdapter mAdapter;
  /**
   * The download callbacks use an index from getDownloadPos both to update this list and to notify
   * that position in mAdapter, so list order and row order must stay aligned.
   */
  private List<MusicModel> mDatas = new ArrayList<>();
  private Disposable progressDisposable;
  private Disposable stateDisposable;
  /**
   * True from a download's start until its end, as reported by the state stream; onItemClicked
   * refuses new downloads while it is set.
   */
  private boolean isDownloading = false;
  /**
   * Click lock: set on each accepted click and cleared 800 ms later, so a second click within that
   * window is rejected even before isDownloading is set.
   */
  private boolean isEnable = false;
  private Handler mHandler = new Handler();
  /**
   * Supplies the track list and receives list and download-finished notifications; it must be set
   * before onViewCreated runs.
   */
  private MusicActivity.OnDataChangeListener listener;

  public MusicFragment() {
  }

  public static MusicFragment newInstance() {
    MusicFragment fragment = new MusicFragment();
    return fragment;
  }


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_music, container, false);
    return mView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  @Override protected void onVisible() {
    super.onVisible();
    TDLogUtils.reportEvent("e_playertv_dance_sw");
  }

  private void initView() {
    recyclerView = (TabVerticalGridView) mView.findViewById(R.id.recyclerview);
    layout_empty = (LinearLayout) mView.findViewById(R.id.layout_empty);
    tv_empty = (TextView) mView.findViewById(R.id.tv_empty);
    // Only replaces the empty-state text; the list is still loaded from the listener below.
    if (!NetWorkHelper.isNetworkConnected(getMyActivity())) {
      tv_empty.setText("未连接网络，请检查网络状态");
    }
    recyclerView.setTabView(getMyActivity().findViewById(R.id.tv_all));
    recyclerView.setVerticalSpacing(DisplayAdaptive.toLocalPx(40f));

    MusicContentPresenterSelector presenter =
        new MusicContentPresenterSelector(this, this);
    // The outer adapter holds ListRows; the selector gets this fragment as both click and select
    // listener, so row clicks arrive in onItemClicked.
    mAdapter = new ArrayObjectAdapter(presenter);

    ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter(mAdapter);

    recyclerView.setAdapter(itemBridgeAdapter);

    setDatas(listener.onGetDatas());
  }

  @Override public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
      RowPresenter.ViewHolder rowViewHolder, Object row) {
    if (!NetWorkHelper.isNetworkConnected(getMyActivity())) {
      ToastUtil.getInstance().showToastLong("未检测到任何网络，请检查本设备是否联网");
      return;
    }
    if (isDownloading || isEnable) {
      ToastUtil.getInstance().showToastLong("文件正在下载中，请稍后...");
      return;
    }
    MusicModel mu = (MusicModel) item;
    if (TextUtils.isEmpty(mu.getName()) || TextUtils.isEmpty(mu.getUrl())) {
      return;
    }
    // A file with the track's file name already in the download directory makes the click do
    // nothing.
    if (FileUtils.isFileExit(FileUtils.getDownloadDir(getMyActivity()) + "/" + mu.getFileName())) {
      return;
    }
    isEnable = true;
    // Drops any pending unlock from an earlier click, so only the latest 800 ms timer clears
    // isEnable.
    mHandler.removeCallbacksAndMessages(null);
    mHandler.postDelayed(() -> {
      isEnable = false;
    }, 800);

    TDLogUtils.reportEvent("e_playertv_dance_down_ck");
    // Subscribes before downloadMp3 is called; the null checks inside mean repeated clicks reuse
    // the existing subscriptions.
    registDownloader();

    DownloadComponent.inst().downloadMp3(mu);
  }

  @Override public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
      RowPresenter.ViewHolder rowViewHolder, Object row) {

  }


  /**
   * 注册下载任务回调
   */
  private void registDownloader() {
    if (progressDisposable == null) {
      progressDisposable =
          DownloadComponent.inst().observeProgress().subscribe(new Consumer<DownProgressEvent>() {
            @Override public void accept(DownProgressEvent event) throws Exception {
              // A pos of -1 means the task's path matches no listed track; list and adapter
              // changes are posted with runOnUiThread.
              int pos = getDownloadPos(event.getTask());
              Log.i(TAG, "observeProgress: --progress = " + event.getProgress() + "  pos = " + pos);
              if (pos != -1) {
                getMyActivity().runOnUiThread(() -> {
                  mDatas.get(pos).setProgress(event.getProgress());
                  mAdapter.notifyItemRangeChanged(pos, 1);
                });
              }
            }
          });
    }

    if (stateDisposable == null) {
      stateDisposable =
          DownloadComponent.inst().observeState().subscribe(new Consumer<DownStateChange>() {
            @Override public void accept(DownStateChange change) throws Exception {
              Log.i(TAG, "observeState: StateChange: "
                  + change.getOldState()
                  + ",  ::  "
                  + change.getNewState());
              if (getDownloadPos(change.getTask()) != -1) {
                // The index is looked up again and captured before posting, so the UI update uses
                // the index found when the event arrived.
                int pos = getDownloadPos(change.getTask());
                getMyActivity().runOnUiThread(() -> {
                  // State 3 sets progress to 100, passes the track to the listener and clears
                  // isDownloading. State 1 sets progress to 1 and sets isDownloading. States 2
                  // (failed) and 4 (stopped) clear isDownloading. Other states only log.
                  if (change.getNewState() == 3) {
                    mDatas.get(pos).setProgress(100);
                    mAdapter.notifyArrayItemRangeChanged(pos, 1);
                    listener.onDownloadFinished(mDatas.get(pos));
                    isDownloading = false;
                  } else if (change.getNewState() == 1) {
                    mDatas.get(pos).setProgress(1);
                    mAdapter.notifyItemRangeChanged(pos, 1);
                    isDownloading = true;
                  } else if (change.getNewState() == 2 || change.getNewState() == 4) {
                    isDownloading = false;
                  }
                });
              }
            }
          });
    }
  }

  /**
   * Linear scan comparing the task's local path with each track's getPath. It returns the first
   * match's index, or -1 when the path is empty or nothing matches. Example: with tracks at paths
   * a, b and c, a task at path b gives 1.
   */
  private int getDownloadPos(TDDownloadTask task) {
    int pos = -1;
    //取到路径
    String path = task.getLocalPath();
    Log.i(TAG, "getDownloadPos: path = " + path);
    if (TextUtils.isEmpty(path))
      return pos;
    for (int i = 0; i < mDatas.size(); i++) {
      if (path.equals(mDatas.get(i).getPath(getMyActivity()))) {
        return i;
      }
    }
    return pos;
  }

  @Override public void fetchData() {

  }

  /**
   * Wraps the given tracks in a ListRow that has its own MusicListPresenter adapter; an empty list
   * adds no row.
   */
  private void addItem(List data) {
    if (data.size() == 0) {
      return;
    }
    ArrayObjectAdapter adapter = new ArrayObjectAdapter(new MusicListPresenter());
    adapter.addAll(0, data);
    addWithTryCatch(new ListRow(adapter));
  }

  /**
   * Replaces mDatas and appends one single-track row per model. It then pushes the list to the
   * listener and saves it to preferences before switching between the grid and the empty view.
   */
  public void setDatas(List<MusicModel> funcs) {
    Log.i(TAG, "setDatas: ----");
    mDatas.clear();
    mDatas.addAll(funcs);

    for (int i = 0; i < mDatas.size(); i++) {
      List<MusicModel> list = new ArrayList<>();
      // Two-digit numbering: index 0 becomes 01, index 8 becomes 09, index 9 becomes 10 and index
      // 99 becomes 100.
      if (i < 9) {
        mDatas.get(i).setPosition("0" + (i + 1));
      } else {
        mDatas.get(i).setPosition((i + 1) + "");
      }
      list.add(mDatas.get(i));
      addItem(list);
    }
    listener.onData("account", mDatas);
    SharedPreferencesUtils.saveMusicList(getMyActivity(), mDatas);

    if (!mDatas.isEmpty()) {
      recyclerView.setVisibility(View.VISIBLE);
      layout_empty.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.GONE);
      layout_empty.setVisibility(View.VISIBLE);
    }
  }

  /**
   * When the grid is computing layout the row is not added; any exception is printed and not
   * rethrown.
   */
  private void addWithTryCatch(Object data) {
    try {
      if (!recyclerView.isComputingLayout()) {
        mAdapter.add(data);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Notifies rows 0 to mDatas.size() on the UI thread, so it can be called from any thread.
   */
  public void refreshAdapter() {
    getMyActivity().runOnUiThread(() -> {
      mAdapter.notifyArrayItemRangeChanged(0, mDatas.size());
    });
  }

  /**
   * Disposing and nulling both subscriptions lets registDownloader subscribe again if the view is
   * recreated.
   */
  @Override public void onDestroyView() {
    if (progressDisposable != null) {
      progressDisposable.dispose();
      progressDisposable = null;
    }
    if (stateDisposable != null) {
      stateDisposable.dispose();
      stateDisposable = null;
    }
    super.onDestroyView();
  }

  public void setOnDataChangeListener(MusicActivity.OnDataChangeListener listener) {
    this.listener = listener;
  }
}

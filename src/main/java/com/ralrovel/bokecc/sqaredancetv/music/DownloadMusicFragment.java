/*
 * Shows the downloaded music list on a TV screen, with rows you can play, pin to the top or
 * delete, plus "play all" and "delete all" buttons. initDatas builds mDatas from audio files found
 * in the download directory, ordered by the saved play history and then by the saved download
 * order. Each entry becomes its own one-item ListRow in mAdapter. Entries are found again through
 * one-based position strings such as "03", whose adapter index is the position minus one. Playback
 * goes through the activity's listener, and play-state events arriving on EventBus change the row
 * views directly; onDestroyView saves the final order.
 */
package com.ralrovel.bokecc.sqaredancetv.music;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.ralrovel.bokecc.sqaredancetv.BaseFragment;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.dialog.GeneralDialog;
import com.ralrovel.bokecc.sqaredancetv.downloader.DownloadComponent;
import com.ralrovel.bokecc.sqaredancetv.music.presenter.MusicContentPresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.music.presenter.MusicDownloadListTitlePresenter;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.FileUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.datasdk.GsonTypeAdapter.JsonHelper;
import com.ixdatia.datasdk.model.MusicModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadMusicFragment extends BaseFragment
    implements BaseOnItemViewSelectedListener, BaseOnItemViewClickedListener, MusicDownloadListTitlePresenter.OnItemClickListener {

  /**
   * The source list for every row: entry i sits at adapter index i, and its position string is
   * i+1, zero-padded below ten.
   */
  private String TAG = "DownloadMusicFragment";
  private TabVerticalGridView recyclerView;
  private ArrayObjectAdapter mAdapter;
  private ArrayList<MusicModel> mDatas = new ArrayList<>();
  private LinearLayout layout_empty;
  /**
   * The entry this fragment believes is playing, or null; it is kept in step through the play,
   * complete and EventBus paths.
   */
  private MusicModel mPlayingMusicModel;
  private MusicActivity.OnDataChangeListener dataChangeListener;
  private MusicActivity.OnMusicListener musicListener;
  private ScaleRelativeLayout delAll;
  private ScaleRelativeLayout playAll;
  private View mView;
  /**
   * Fetched lazily from the activity on the first item click, because it may not be ready while
   * the view is being built.
   */
  MusicService.MusicBinder binder;

  public static DownloadMusicFragment newInstance() {
    return new DownloadMusicFragment();
  }

  @Override
  public MusicActivity getMyActivity() {
    return (MusicActivity) super.getMyActivity();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    mView =  inflater.inflate(R.layout.fragment_download_music, container, false);
    return mView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    initDatas();
    // Registered after the first data load, so play-state events never reach rows that are not
    // built yet; onDestroyView unregisters it.
    EventBus.getDefault().register(this);

    Log.i(TAG, "onViewCreated: --- binder = " + (binder == null));
  }

  @Override
  public void fetchData() {
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    TDLogUtils.reportEvent("e_playertv_downloaded_sw");
  }

  private void initView() {
    delAll = mView.findViewById(R.id.rl_del_all);
    playAll = mView.findViewById(R.id.rl_play_all);
    layout_empty = mView.findViewById(R.id.layout_empty);
    playAll.setNextFocusUpId(R.id.tv_download);
    // Plays the first entry. If that entry is already tracked and flagged as playing, the click
    // does nothing; otherwise the old entry is unmarked before the new one is marked and handed to
    // the listener.
    playAll.setOnClickListener(v -> {
      if (mDatas.size() > 0) {
        sendEvent("1");
        MusicModel model = mDatas.get(0);

        if(mPlayingMusicModel == null){
          mPlayingMusicModel = model;
          musicListener.onPlayOrPause(mDatas, model);
          notifyDataSetPlayingChanged(mPlayingMusicModel, true);
        }else {
          if(mPlayingMusicModel.getId().equals(model.getId()) && mPlayingMusicModel.isPlaying()){
            return;
          }
          if (musicListener != null) {
            notifyDataSetPlayingChanged(mPlayingMusicModel, false);
            mPlayingMusicModel = model;
            notifyDataSetPlayingChanged(mPlayingMusicModel, true);//为一个 播放状态
            musicListener.onPlayOrPause(mDatas, model);
          }
        }

      }
    });

    delAll.setOnClickListener(v -> funDelAll());

    recyclerView = mView.findViewById(R.id.recyclerview);
    // Links the grid to the play-all button as its tab view, the same button that sends focus up
    // to the download tab.
    recyclerView.setTabView(playAll);

    recyclerView.setVerticalSpacing((int) DisplayAdaptive.toLocalPx(20*2));
    MusicContentPresenterSelector presenterSelector = new MusicContentPresenterSelector(this, this);
    mAdapter = new ArrayObjectAdapter(presenterSelector);
    ItemBridgeAdapter adapter = new ItemBridgeAdapter(mAdapter);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Runs three ordering passes. Example: history [A,B] and local files [B,C,A] give [A,B,C]. Saved
   * downloads [C,A] then give [C,A], and the unmatched B is appended, giving [C,A,B]. Paths are
   * compared as strings, and only files found on disk can appear.
   */
  private void initDatas() {
    mDatas.clear();
    ArrayList<MusicModel> historys = SharedPreferencesUtils.loadMusicList();
    ArrayList<MusicModel> downloads = SharedPreferencesUtils.loadMusicDownloadList();

    ArrayList<MusicModel> sortDatas = new ArrayList<>();
    ArrayList<String> files = FileUtils.getFileListBySuffix(FileUtils.getDownloadDir(getMyActivity()),new String[] {".mp3", ".aac", ".MP3", ".AAC"});

    for (int i = 0; i < downloads.size(); i++) {
      Log.i(TAG, "initDatas: download ["+i+"] - "+JsonHelper.getInstance().toJson(downloads.get(i)));
    }
    ArrayList<MusicModel> localFiles = new ArrayList<>();
    for (int i = 0; i < files.size(); i++) {
      localFiles.add(MusicModel.convertDownloadPath(getMyActivity(), files.get(i)));
      Log.i(TAG, "initDatas: localFiles ["+i+"] - "+JsonHelper.getInstance().toJson(MusicModel.convertDownloadPath(getMyActivity(), files.get(i))));
    }


    // History order comes first. Each local file that matches a history entry adds that history
    // entry and leaves the pool, so a file is never added twice.
    for (int j = 0; j < historys.size(); j++) {
      int index = -1;
      int downloadIndex = -1;

      for (int i = 0; i < localFiles.size(); i++) {
        if(historys.get(j).getPath(getMyActivity()).equals(localFiles.get(i).getPath(getMyActivity()))){
          index = j;
          downloadIndex = i;
          break;
        }
      }
      if(index != -1){
        sortDatas.add(historys.get(index));
        localFiles.remove(downloadIndex);
      }
    }
    if(!localFiles.isEmpty()){
      sortDatas.addAll(localFiles);
    }

    // The count before reordering; if every entry matched a saved download, sortDatas ends empty
    // and nothing more is appended.
    int count = sortDatas.size();

    if(downloads.size() > 0){
      for (int i1 = 0; i1 < downloads.size(); i1++) {
        int index = -1;
        for (int j = 0; j < sortDatas.size(); j++) {
          if(sortDatas.get(j).getPath(getMyActivity()).equals(downloads.get(i1).getPath(getMyActivity()))){
            index = j;
            break;
          }
        }
        if(index != -1){
          mDatas.add(sortDatas.get(index));
          sortDatas.remove(index);
        }
      }
      if(mDatas.size() != count){
        mDatas.addAll(sortDatas);
      }
    }else {
      mDatas.addAll(sortDatas);
    }

    notifiDataSetChanged();
  }

  /**
   * The copy, not the caller's object, gets the new position and joins the list; the list is
   * returned so the caller can pass it to playback.
   */
  public ArrayList<MusicModel> insertData(MusicModel model) {
    notifiDataInsertChanged(model.copy());
    return mDatas;
  }

  /**
   * Called when the player moves to the next track: focus goes to the new row's play button, the
   * old row's playing state is cleared and the new row's is set.
   */
  public void onPlayerComplete(MusicModel preModel, MusicModel curModel) {
    int location = getLocation(curModel);
    MusicDownloadListTitlePresenter.MusicDownloadTitleVH titleVH = getMusicDownloadTitleVH(location, 1);
      Log.i(TAG, "onPlayerComplete: location = "+location+"  titleVH = "+titleVH);
    if(titleVH != null){
      titleVH.getImgConstraintLayoutPlay().requestFocus();
    }
    notifyDataSetPlayingChangedView(preModel, false);
    notifyDataSetPlayingChangedView(curModel, true);
    mPlayingMusicModel = curModel;
  }

  /**
   * After confirmation, deletes every file, removes each download task by mp3 id plus "-mp3",
   * clears the list and tells both listeners that nothing is left or playing.
   */
  private void funDelAll() {
    sendEvent("2");

    GeneralDialog dialog = new GeneralDialog(getMyActivity());
    dialog.setContent("确定全部删除吗?")
        .setBtnText("确认", "取消")
        .setListener(new GeneralDialog.OperateListener() {
          @Override
          public void onConfirm() {

            // 移除文件目录
            for (int i = 0; i < mDatas.size(); i++) {
              FileUtils.deleteFile(mDatas.get(i).getPath(getMyActivity()));
            }

            // 移除下载器中的文件
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
              ids.add(mDatas.get(i).getMp3id() + "-mp3");
            }
            DownloadComponent.inst().delTask(ids);


            mDatas.clear();
            notifiDataSetChanged();
            mPlayingMusicModel = null;
            dataChangeListener.onDelRefresh();
            musicListener.onDel(mDatas, null);
          }

          @Override
          public void onCancel() {

          }
        })
        .show();
  }

  /**
   * The download task, the row and the listeners are updated only when deleting the file reports
   * success; on failure the row stays.
   */
  private void funDel(MusicModel model) {
    sendEvent("6");
    GeneralDialog dialog = new GeneralDialog(getMyActivity());
    dialog.setContent("确定删除吗?")
        .setBtnText("确认", "取消")
        .setListener(new GeneralDialog.OperateListener() {
          @Override
          public void onConfirm() {
            boolean flag = FileUtils.deleteFile(model.getPath(getMyActivity()));
            if(flag){

              // 移除下载器中的文件
              ArrayList<String> ids = new ArrayList<>();
              ids.add(model.getMp3id() + "-mp3");
              DownloadComponent.inst().delTask(ids);

              delDataAndNotifyDataChanged(model);
              dataChangeListener.onDelRefresh();
              musicListener.onDel(mDatas, model);
              refreshView();
            }
          }

          @Override
          public void onCancel() {

          }
        })
        .show();

  }

  /**
   * Moves focus off the row before it is removed. The first row rebuilds all rows and refocuses
   * after a delay. The last row hands focus to the row above. A middle row focuses the row above
   * and then renumbers the rows below it. Any exception falls back to a full rebuild.
   */
  private void delDataAndNotifyDataChanged(MusicModel model) {

    try {
      final int location = getLocation(model);

      if(model.isPlaying()){
        mPlayingMusicModel = null;
      }
      // Removes the entry before the size checks, so mDatas.size()+1 is the old size when the last
      // row was deleted.
      mDatas.remove(location - 1);

      refreshView();
      if(mDatas == null || mDatas.size() == 0){
        mAdapter.clear();
        return;
      }
      if(location == 1){
        notifiDataSetChanged();
        // The 200 ms delay gives the rebuilt rows time to bind before their delete button is asked
        // for focus.
        mView.postDelayed(new Runnable() {
          @Override
          public void run() {
            ListRow listRow = (ListRow) mAdapter.get(0);
            MusicDownloadListTitlePresenter itemPresenter = (MusicDownloadListTitlePresenter) listRow.getAdapter()
                .getPresenter(listRow);
            itemPresenter.getMusicDownloadTitleVH().getImgConstraintLayoutDelete().requestFocus();
          }
        }, 200);
        return;
      }
      if(location == mDatas.size()+1){
        MusicDownloadListTitlePresenter.MusicDownloadTitleVH titleVH =
            getMusicDownloadTitleVH(location, 2);
        titleVH.getImgConstraintLayoutDelete().requestFocus();
        mAdapter.removeItems(location - 1, 1);
        return;
      }
      ListRow listRow = (ListRow) mAdapter.get(location - 2);
      MusicDownloadListTitlePresenter itemPresenter = (MusicDownloadListTitlePresenter) listRow.getAdapter()
          .getPresenter(listRow);
      itemPresenter.getMusicDownloadTitleVH().getImgConstraintLayoutDelete().requestFocus();

      mAdapter.removeItems(location - 1, 1);
      // Only rows at or after the removed index shift up, so only those get new position strings
      // and index labels. For example i=8 becomes "09" and i=9 becomes "10".
      for (int i = 0; i < mDatas.size(); i++) {
        if(location - 1 <= i){
          String position = "";
          if(i < 9){
            position = "0" + (i + 1);
          }else{
            position = "" + (i + 1);
          }
          mDatas.get(i).setPosition(position);
          MusicDownloadListTitlePresenter.MusicDownloadTitleVH titleVH =
              getMusicDownloadTitleVH(i, 0);
          titleVH.getTv_index().setText(position);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      notifiDataSetChanged();
    }
  }

  /**
   * Moves the entry to the front, gives the listener the new order, and reports element id 5.
   */
  private void funTop(MusicModel model) {
    TopDataAndNotifyDataChanged(model);
    musicListener.onTop(mDatas);
    sendEvent("5");
  }

  private void TopDataAndNotifyDataChanged(MusicModel model) {

    try {
      final int location = getLocation(model);
      if(location == 1){
        return;
      }
      // After the move, every entry that was before it shifts down by one, so the delayed focus at
      // index location-1 lands on the entry that was just above the moved one.
      MusicModel musicModel = mDatas.remove(location - 1);
      mDatas.add(0, musicModel);

      notifiDataSetChanged();
      mView.postDelayed(new Runnable() {
        @Override
        public void run() {
          MusicDownloadListTitlePresenter.MusicDownloadTitleVH titleVH =
              getMusicDownloadTitleVH(location, 1);
          if(titleVH != null && titleVH.getImgConstraintLayoutTop() !=null){
            titleVH.getImgConstraintLayoutTop().requestFocus();
          }
        }
      }, 200);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the view holder of the row at adapter index location-flag. A flag of 1 gives that
   * entry's own row, 2 the row above it, and 0 treats location as a zero-based index. It works
   * only because addItem gives each row its own presenter, and that presenter keeps the row's view
   * holder.
   */
  private MusicDownloadListTitlePresenter.MusicDownloadTitleVH getMusicDownloadTitleVH(int location, int flag) {
    ListRow listRow = (ListRow) mAdapter.get(location - flag);
    MusicDownloadListTitlePresenter itemPresenter = (MusicDownloadListTitlePresenter) listRow.getAdapter()
        .getPresenter(listRow);
    MusicDownloadListTitlePresenter.MusicDownloadTitleVH titleVH =
        itemPresenter.getMusicDownloadTitleVH();
    return titleVH;
  }

  /**
   * Starts playback only when the service is not already playing this path, and then always opens
   * the song detail page. If no binder can be obtained, neither happens.
   */
  private void funItemClick(MusicModel model) {
    sendEvent("7");
    if(binder == null){
      binder = getMyActivity().getMusicBinder();
    }
    if(binder == null){
      return;
    }
    MusicModel curPlayingModel = binder.getCurPlayingModel();
    if(curPlayingModel == null || !curPlayingModel.getPath(getMyActivity()).equals(model.getPath(getMyActivity())) ){
      sendEvent("3");
      funPlay(model);
    }

    //打开详情页
    startSongActivity(model);
  }

  /**
   * Unmarks a different entry that was tracked before. If the chosen entry is not flagged as
   * playing, the tracked entry is cleared before the listener toggles it, so pressing play on the
   * current track leaves nothing tracked.
   */
  private void funPlay(MusicModel model) {

    if(mPlayingMusicModel == null){
      mPlayingMusicModel = model;
      musicListener.onPlayOrPause(mDatas, model);
    }else {
      if(!mPlayingMusicModel.getId().equals(model.getId())){
        notifyDataSetPlayingChanged(mPlayingMusicModel, false);
        mPlayingMusicModel = model;
      }
      if(mPlayingMusicModel != null && !model.isPlaying()){
        mPlayingMusicModel = null;
      }
      if (musicListener != null) {
        musicListener.onPlayOrPause(mDatas, model);
      }
    }
  }

  /**
   * Sets the flag on both the passed model and the row's own item data when that row has any. When
   * it has none, focus goes to the row's play button. The row is then redrawn through
   * notifyArrayItemRangeChanged.
   */
  private void notifyDataSetPlayingChanged(MusicModel curMusicModel, boolean flag) {
    Log.e(TAG, "notifyDataSetPlayingChanged: isPlaying = "+flag+"  "+curMusicModel.toString() );
    final int location = getLocation(curMusicModel);
    curMusicModel.setPlaying(flag);
    MusicModel itemData = getMusicModel(location);
    Log.e(TAG, "notifyDataSetPlayingChanged: itemData =null  "+(itemData == null )+"   location = "+location );
    if (itemData == null) {
      MusicDownloadListTitlePresenter.MusicDownloadTitleVH titleVH = getViewHolder(location);
      Log.i(TAG, "notifyDataSetPlayingChanged: ----titleVH =null "+(titleVH == null));
      getMusicDownloadTitleVH(location, 1);
      Log.i(TAG, "notifyDataSetPlayingChanged: ----titleVH2 =null "+(titleVH == null));
      if(titleVH != null){
        titleVH.getImgConstraintLayoutPlay().requestFocus();
      }
    } else {
      itemData.setPlaying(flag);
      Log.i(TAG, "notifyDataSetPlayingChanged: musicModel = "+curMusicModel+"  itemData = "+itemData);
    }
    mAdapter.notifyArrayItemRangeChanged(location - 1, 1);
  }

  /**
   * Does nothing when the model already has the requested state or its position is past the end of
   * the list. Otherwise it updates the list entry and lets the row's presenter redraw its view
   * holder in place without rebinding, and it moves focus to the play button when the row starts
   * playing.
   */
  private void notifyDataSetPlayingChangedView(MusicModel curMusicModel, boolean flag) {
    if(curMusicModel.isPlaying() == flag){
      return;
    }
    curMusicModel.setPlaying(flag);
    final int location = getLocation(curMusicModel);
    if (mDatas.size() < location) {
      return;
    }

    mDatas.get(location - 1).setPlaying(flag);

    MusicDownloadListTitlePresenter.MusicDownloadTitleVH titleVH = getMusicDownloadTitleVH(location, 1);
    Log.i(TAG, "notifyDataSetPlayingChangedView: location = "+location+"  titleVH = "+titleVH+"   isPlaying = "+flag);
    if(titleVH != null){
      if(flag){
        boolean focus = titleVH.getImgConstraintLayoutPlay().requestFocus();
        Log.w(TAG, "notifyDataSetPlayingChangedView: focus = "+focus+"  getImgConstraintLayoutPlay: "+ titleVH.getImgConstraintLayoutPlay().toString() );
      }
      MusicDownloadListTitlePresenter presenter = getPresenter(location);
      presenter.setPlayingState(getViewHolder(location), curMusicModel);
    }
  }

  private MusicModel getMusicModel(int location) {
    ListRow listRow = (ListRow) mAdapter.get(location - 1);
    return ((MusicDownloadListTitlePresenter) listRow.getAdapter().getPresenter(listRow))
        .getItemData();
  }

  private MusicDownloadListTitlePresenter getPresenter(int location) {
    ListRow listRow = (ListRow) mAdapter.get(location - 1);
    return (MusicDownloadListTitlePresenter) listRow.getAdapter().getPresenter(listRow);
  }

  private MusicDownloadListTitlePresenter.MusicDownloadTitleVH getViewHolder(int location) {
    ListRow listRow = (ListRow) mAdapter.get(location - 1);
    return ((MusicDownloadListTitlePresenter) listRow.getAdapter().getPresenter(listRow))
        .getMusicDownloadTitleVH();
  }

  /**
   * Positions are one-based strings; Integer.parseInt accepts the leading zero, so "03" gives 3
   * and the row sits at adapter index 2. A position that is not a number throws
   * NumberFormatException.
   */
  private int getLocation(MusicModel model) {
    if("0".equals(model.getPosition().charAt(0))){
      model.setPosition(model.getPosition().substring(1));
    }
    return Integer.parseInt(model.getPosition());
  }

  private void addWithTryCatch(Object object) {
    try {
      // While the grid is computing layout the row is skipped, not queued.
      if (!recyclerView.isComputingLayout()) {
        mAdapter.add(object);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * An empty list leaves the adapter untouched; notifiDataSetChanged clears it before calling
   * here.
   */
  private void addItems(List<MusicModel> items) {
    if(items.size() == 0){
      return;
    }
    mAdapter.clear();
    for (int i = 0; i < items.size(); i++) {
      addItem(items.get(i));
    }
  }

  private void addItem(MusicModel data) {
    List<MusicModel> list = new ArrayList<>();
    list.add(data);

    // A new presenter for each row lets the lookups above map a row straight to its view holder.
    ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new MusicDownloadListTitlePresenter(this));
    listRowAdapter.addAll(0, list);
    addWithTryCatch(new ListRow(listRowAdapter));
  }

  /**
   * Ignores a model whose path is already listed. Otherwise it appends one row numbered after the
   * current entries, so 0 entries give "01" and 9 entries give "10".
   */
  private void notifiDataInsertChanged(MusicModel model) {
    boolean isDownloaded = false;
    for (int i = 0; i < mDatas.size(); i++) {
      if(mDatas.get(i).getPath(getMyActivity()).equals(model.getPath(getMyActivity()))){
        isDownloaded = true;
        break;
      }
    }
    if(isDownloaded){
      return; //如果已经在下载列表，则不加入。
    }

    int count = mDatas.size();
    if(count < 9 ){
      model.setPosition("0"+(count + 1));
    }else {
      model.setPosition(""+(count + 1));
    }
    mDatas.add(model);
    addItem(model);
    refreshView();
  }

  /**
   * Renumbers every entry from its index and rebuilds every row, so the positions and adapter
   * indexes match again after any reorder.
   */
  private void notifiDataSetChanged() {
    mAdapter.clear();
    for (int i = 0; i < mDatas.size(); i++) {
      if(i < 9){
        mDatas.get(i).setPosition("0"+(i+1));
      }else {
        mDatas.get(i).setPosition(""+(i+1));
      }
    }
    addItems(mDatas);
    refreshView();
  }

  /**
   * Sends the current list to the data listener under the "account" key, then shows either the
   * empty layout or the list and its two buttons.
   */
  private void refreshView() {
    dataChangeListener.onData("account", mDatas);
    if(!mDatas.isEmpty()){
      layout_empty.setVisibility(View.GONE);
      delAll.setVisibility(View.VISIBLE);
      playAll.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.VISIBLE);
    }else {
      layout_empty.setVisibility(View.VISIBLE);
      delAll.setVisibility(View.GONE);
      playAll.setVisibility(View.GONE);
      recyclerView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroyView() {
    // Saves the current order as the download list; the next initDatas uses it as the final
    // ordering pass.
    SharedPreferencesUtils.saveMusicDownloadList(getMyActivity(), mDatas);
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  /**
   * Handled on the main thread because it changes views. The tracked playing entry follows the
   * event: it is set on play and cleared on pause.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eventMusicPlayState(EventMusicPlayState event) {
    Log.i(TAG, "eventMusicPlayState:  "+event.isPlay()+"   "+event.getModel().toString());
    notifyDataSetPlayingChangedView(event.getModel(), event.isPlay());
    if(event.isPlay()){
      mPlayingMusicModel = event.getModel();
    }else {
      mPlayingMusicModel = null;
    }
  }

  /*************** listener ***************/
  public void setOnDataChangeListener(MusicActivity.OnDataChangeListener dataChangeListener) {
    this.dataChangeListener = dataChangeListener;
  }

  public void setOnMusicListener(MusicActivity.OnMusicListener musicListener) {
    this.musicListener = musicListener;
  }

  @Override
  public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
      RowPresenter.ViewHolder rowViewHolder, Object row) {

  }

  @Override
  public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
      RowPresenter.ViewHolder rowViewHolder, Object row) {

  }

  private void startSongActivity(MusicModel model) {
    Intent intent = new Intent(getMyActivity(), MusicPlayActivity.class);
    intent.putExtra("model", model);
    startActivity(intent);
  }

  /*************** callback ***************/
  @Override
  public void onItemClick(MusicModel model) {
    funItemClick(model);
  }

  @Override
  public void onTop(MusicModel model) {
    funTop(model);
  }

  @Override
  public void onDel(MusicModel model) {
    funDel(model);
  }

  @Override
  public void onPlay(MusicModel model) {

    // Element id 4 marks a press on the track already tracked as playing, and 3 marks a new track.
    if ( mPlayingMusicModel != null && mPlayingMusicModel.getId().equals(model.getId())) {
      sendEvent("4");
    } else {
      sendEvent("3");
    }
    funPlay(model);
  }

  /**
   * Reports one click event under a fixed event id, with the element id showing which control was
   * used. The ids are 1 play all, 2 delete all, 3 play, 4 toggle the current track, 5 pin to top,
   * 6 delete and 7 open item.
   */
  private void sendEvent(String eventId){
    HashMap params = new HashMap<>();
    params.put("event_id", "e_playertv_downloaded_ck");
    params.put("p_elementid", eventId);
    TDLogUtils.reportEventTv(params);
  }
}

/*
 * Renders one row of the music list as index, title, team and a download indicator for a Leanback
 * list. The indicator depends on whether the track's file exists on the device and on the model's
 * download progress. Binding picks one of three looks: a progress label, a downloaded icon or a
 * download icon.
 */
package com.ralrovel.bokecc.sqaredancetv.music.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.FileUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.DownloadImgConstraintLayout;
import com.ixdatia.datasdk.model.MusicModel;

public class MusicListPresenter extends Presenter {
    /**
     * Saved in onCreateViewHolder and passed to getPath during bind, so a holder must be created
     * before any row is bound.
     */
    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_music, parent, false);
        return new MusicVH(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The cast comes before the item type check, so the holder must come from this presenter
        // even when the item is not a MusicModel.
        MusicVH vh = (MusicVH) viewHolder;
        if (item instanceof MusicModel) {
            MusicModel musicModel = (MusicModel) item;
            vh.tv_index.setText(musicModel.getPosition());
            vh.tv_title.setText(musicModel.getName());
            vh.tv_team.setText(musicModel.getTeam());

            // If the file exists and progress is strictly between 0 and 100, the label shows the
            // percentage; 42 gives "下载中:42%". A progress of 0 or 100 counts as finished and gets
            // the downloaded icon. A missing file always gets the download icon, whatever the
            // progress.
            if (FileUtils.isFileExit(musicModel.getPath(mContext))) {
                //是否下载中
                if(musicModel.getProgress() >0 && musicModel.getProgress() < 100){
                    //下载中
                    vh.iv_download.setVisibility(View.GONE);
                    // Every branch sets the visibility of both views because holders are recycled.
                    // Otherwise a label shown for an earlier row could stay visible.
                    vh.iv_download_progress.setVisibility(View.VISIBLE);
                    vh.iv_download_progress.setText("下载中:"+musicModel.getProgress()+"%");
                }else{
                    vh.iv_download.setVisibility(View.VISIBLE);
                    vh.iv_download_progress.setVisibility(View.GONE);

                    vh.iv_download.setImageResource(R.drawable.icon_downloaded);
                }
            } else {
                vh.iv_download.setVisibility(View.VISIBLE);
                vh.iv_download_progress.setVisibility(View.GONE);

                vh.iv_download.setImageResource(R.drawable.icon_download);
            }
        }

    }

    /**
     * Binding stores no listeners or animations, so nothing needs to be released here.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Looks up the row's views in item_music once for each inflated item.
     */
    static class MusicVH extends ViewHolder {
        private DownloadImgConstraintLayout layout_root;
        private TextView tv_index;
        private TextView tv_title;
        private TextView tv_team;
        private ImageView iv_download;
        private TextView iv_download_progress;

        public MusicVH(View view) {
            super(view);
            tv_index = view.findViewById(R.id.tv_index);
            tv_title = view.findViewById(R.id.tv_title);
            tv_team = view.findViewById(R.id.tv_team);
            iv_download = view.findViewById(R.id.iv_download);
            iv_download_progress = view.findViewById(R.id.iv_download_progress);
            layout_root = view.findViewById(R.id.layout_root);
        }
    }
}

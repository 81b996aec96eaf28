/*
 * Renders one row of the downloaded-music list for a Leanback list: the index, title and team
 * text, plus play, pin-to-top and delete buttons, and sends each click to an OnItemClickListener.
 * onCreateViewHolder inflates the row and saves the Context. setPlayingState needs that Context to
 * read colours, so a holder must be created before any state is drawn. A row click or play-button
 * click first changes the model's playing flag, then redraws the row with setPlayingState, then
 * calls the listener. One presenter serves every row, so the holder and model fields shared across
 * calls point only at the row handled most recently.
 */
package com.ralrovel.bokecc.sqaredancetv.music.presenter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.widget.DownloadImgConstraintLayout;
import com.ixdatia.datasdk.model.MusicModel;

public class MusicDownloadListTitlePresenter extends Presenter {

    /**
     * May be null. Each click handler then returns at once without changing the model, so clicks
     * have no effect on the row either.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Set again on every onCreateViewHolder. setPlayingState reads colours through it, so it is
     * null until the first holder has been inflated.
     */
    private Context mContext;
    /**
     * Holds the holder created most recently. onUnbindViewHolder overwrites it with the holder
     * just released, so it does not follow focus or selection.
     */
    private MusicDownloadTitleVH musicDownloadTitleVH;
    /**
     * The model of the row bound most recently, whichever row that was.
     */
    private MusicModel itemData;

    public MusicDownloadListTitlePresenter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_download_title, parent, false);
        musicDownloadTitleVH = new MusicDownloadTitleVH(view);
        return musicDownloadTitleVH;
    }

    public MusicDownloadTitleVH getMusicDownloadTitleVH() {
        return musicDownloadTitleVH;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are not a MusicModel leave the holder exactly as it was. A recycled holder
        // then keeps the text and click listeners of its previous row.
        if (item instanceof MusicModel) {
            MusicModel musicModel = (MusicModel) item;
            this.itemData = musicModel;
            MusicDownloadTitleVH vh = (MusicDownloadTitleVH) viewHolder;
            vh.tv_index.setText(musicModel.getPosition());
            vh.tv_title.setText(musicModel.getName());
            vh.tv_team.setText(musicModel.getTeam());
            // Runs on every bind so that a recycled holder shows this model's playing colours and
            // animation rather than those of the row it showed before.
            setPlayingState(vh, musicModel);
            // Each lambda captures this bind's musicModel and vh. Rebinding the holder replaces
            // all four listeners, so a click always acts on the model shown now.
            vh.imgConstraintLayoutTop.setOnClickListener(v -> {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onTop(musicModel);
            });

            vh.constraintLayout.setOnClickListener(v -> {
                if (onItemClickListener == null) {
                    return;
                }
                // A row click always sets playing to true, while the play button toggles it. The
                // row is redrawn before onItemClick, so the listener sees the flag already set.
                musicModel.setPlaying(true);
                setPlayingState(vh, musicModel);
                onItemClickListener.onItemClick(musicModel);
            });
            vh.imgConstraintLayoutDelete.setOnClickListener(v -> {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onDel(musicModel);
            });

            vh.imgConstraintLayoutPlay.setOnClickListener(v -> {
                if (onItemClickListener == null) {
                    return;
                }
                // Toggle example: false becomes true, so the play icon, red text and running
                // animation appear; pressing again reverts to the pause icon and white text, and
                // hides and stops the animation.
                musicModel.setPlaying(!musicModel.isPlaying());
                setPlayingState(vh, musicModel);
                onItemClickListener.onPlay(musicModel);
            });
        }

    }

    /**
     * Both branches cast iv_playing's drawable to AnimationDrawable, so the layout must give that
     * view an animation drawable. Only the title and index change colour; the team text keeps its
     * own colour.
     */
    public void setPlayingState(MusicDownloadTitleVH vh, MusicModel musicModel) {
        if (musicModel.isPlaying()) {
            ((ImageView)vh.imgConstraintLayoutPlay.findViewById(R.id.iv_play)).setImageResource(R.drawable.icon_audio_play);
            vh.tv_title.setTextColor(mContext.getResources().getColor(R.color.c_fe4545));
            vh.tv_index.setTextColor(mContext.getResources().getColor(R.color.c_fe4545));
            vh.iv_playing.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) vh.iv_playing.getDrawable();
            // Started after the view is made visible, so the frames run while the view is shown.
            animationDrawable.start();
        } else {
            ((ImageView)vh.imgConstraintLayoutPlay.findViewById(R.id.iv_play)).setImageResource(R.drawable.icon_audio_pause);
            vh.tv_title.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            vh.tv_index.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            vh.iv_playing.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) vh.iv_playing.getDrawable();
            animationDrawable.stop();
        }
    }

    public MusicModel getItemData() {
        return itemData;
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        MusicDownloadListTitlePresenter.MusicDownloadTitleVH vh = null;
        boolean b = viewHolder instanceof MusicDownloadListTitlePresenter.MusicDownloadTitleVH;
        Log.i("Xlong", "onUnbindViewHolder: --- "+b);

        // Unbinding only records the released holder in the shared field. Listeners and the
        // animation are left in place until the next bind redraws them.
        if (viewHolder instanceof MusicDownloadListTitlePresenter.MusicDownloadTitleVH) {
            vh = (MusicDownloadListTitlePresenter.MusicDownloadTitleVH) viewHolder;
            musicDownloadTitleVH = vh;
        }
    }


    /**
     * Looks up the row's views once per inflated item. layout_root receives the row click, and the
     * three include_* containers are the play, pin-to-top and delete buttons.
     */
    public static class MusicDownloadTitleVH extends ViewHolder {
        private DownloadImgConstraintLayout constraintLayout;
        private TextView tv_title;
        private TextView tv_index;
        private TextView tv_team;
        private DownloadImgConstraintLayout imgConstraintLayoutPlay;
        private DownloadImgConstraintLayout imgConstraintLayoutDelete;
        private DownloadImgConstraintLayout imgConstraintLayoutTop;
        private ImageView iv_playing;

        public MusicDownloadTitleVH(View view) {
            super(view);
            constraintLayout = view.findViewById(R.id.layout_root);
            tv_index = view.findViewById(R.id.tv_index);
            tv_title = view.findViewById(R.id.tv_title);
            tv_team = view.findViewById(R.id.tv_team);
            iv_playing = view.findViewById(R.id.iv_playing);
            imgConstraintLayoutPlay = view.findViewById(R.id.include_play);
            imgConstraintLayoutTop = view.findViewById(R.id.include_top);
            imgConstraintLayoutDelete = view.findViewById(R.id.include_delete);
        }

        public DownloadImgConstraintLayout getImgConstraintLayoutPlay() {
            return imgConstraintLayoutPlay;
        }

        public DownloadImgConstraintLayout getImgConstraintLayoutDelete() {
            return imgConstraintLayoutDelete;
        }

        public DownloadImgConstraintLayout getImgConstraintLayoutTop() {
            return imgConstraintLayoutTop;
        }

        public TextView getTv_index() {
            return tv_index;
        }
    }

    /**
     * Each callback receives the model bound to the clicked row. onItemClick and onPlay run after
     * the playing flag and the row's look have been updated; onTop and onDel do not change the
     * model.
     */
    public interface OnItemClickListener {
        void onItemClick(MusicModel musicModel);

        void onTop(MusicModel musicModel);

        void onDel(MusicModel musicModel);

        void onPlay(MusicModel musicModel);
    }
}

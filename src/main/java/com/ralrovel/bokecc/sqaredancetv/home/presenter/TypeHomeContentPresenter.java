/*
 * Shows home-page ItemBean cards with a size taken from the item's data style and a rounded poster
 * loaded with Glide. Items of type 0 with intent type "2" also play their content URL in a
 * SurfaceView. A single IjkMediaPlayer serves every such card: createPlayer makes it, onDestroy
 * frees it, and each video bind resets it to the newest source. The surface callback and the
 * prepared listener start playback only while canStartPlayer is true, and stopPlayer and
 * startPlayer switch that flag from outside. createPlayer must have run before a video item is
 * bound, because the bind uses the player directly.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrovel.bokecc.sqaredancetv.Constants;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.ImgConstraintLayout;

import java.io.IOException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class TypeHomeContentPresenter extends Presenter {
    private static final String TAG = "TypeSevenContentPresenter";
    public Context mContext;
    /**
     * When true, each card is turned gray through ActivityUtils as it is inflated; only the
     * Boolean constructor sets it.
     */
    private boolean makegray = false;

    /**
     * The one player for every video card; it is null until createPlayer runs and again after
     * onDestroy.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * The holder of the most recently bound video card; surfaceDestroyed compares against it to
     * tell whether the surface going away belongs to the card now playing.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Set by stopPlayer and startPlayer. It is checked in surfaceCreated and in onPrepared.
     */
    private boolean canStartPlayer = true;

    public TypeHomeContentPresenter() { }

    public TypeHomeContentPresenter(Boolean makegray) {
        this.makegray = makegray;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The first parent's context is kept and reused for every later inflation.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_video_imageview, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        if (makegray) {
            ActivityUtils.makeView2Gray(null, view, ActivityUtils.makeGary());
        }
        return viewHolder;
    }

    /**
     * Later calls return early while a player exists, so repeated calls keep the same instance;
     * with Constants.isNeedUploadLog set, statistic info is opened with the argument 5000.
     */
    public void createPlayer() {
        if (mediaPlayer != null)
            return;
        mediaPlayer = new IjkMediaPlayer();
        if (Constants.isNeedUploadLog) {
            mediaPlayer.openStatisticInfo(5000);
        }
    }

    public void stopPlayer() {
        // The flag is cleared before pausing so that a surface created or a preparation finished
        // afterwards does not start playback.
        canStartPlayer = false;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public void startPlayer() {
        // Setting the flag also lets a later surfaceCreated or onPrepared start the video when the
        // player is not ready yet.
        canStartPlayer = true;
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }


    @Override
    public void onBindViewHolder(final Presenter.ViewHolder viewHolder, Object o) {
        if (o instanceof ItemBean) {
            final ViewHolder vh = (ViewHolder) viewHolder;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.mIvTypeSevenPoster.getLayoutParams();
            // Width and height come from the item's column and row spans, converted by
            // DisplayAdaptive.toLocalPx, and are applied to the card container.
            layoutParams.width = DisplayAdaptive.toLocalPx(((ItemBean) o).dataStyle.colSpanW);
            layoutParams.height = DisplayAdaptive.toLocalPx(((ItemBean) o).dataStyle.rowSpanH);
            vh.mClTypeSeven.setLayoutParams(layoutParams);

            // The poster loads through the application context with a placeholder, is
            // center-cropped and has all corners rounded by 8 converted units, and the disk cache
            // stores the transformed resource.
            Glide.with(SqareApplication.getAppContext())
                    .load(StringUtils.addHttpUrl(((ItemBean) o).getPic()))
                    .placeholder(R.drawable.ic_default_bg_c)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new RoundedCornersTransformation(DisplayAdaptive.toLocalPx(8.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(vh.mIvTypeSevenPoster);

            // Inline video is used only for type 0 with intent type "2"; every other item shows
            // just its poster.
            if (((ItemBean) o).getType() == 0 && ((ItemBean) o).getIntent_type().equals("2")) {
                vh.mSurfaceView.setVisibility(View.VISIBLE);

                // This is posted so it runs after layout, because before that the container's
                // getWidth and getHeight can still be 0.
                vh.mClTypeSeven.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.mSurfaceView.getLayoutParams();
                        layoutParams.width = vh.mClTypeSeven.getWidth();
                        layoutParams.height = vh.mClTypeSeven.getHeight();
                        vh.mSurfaceView.setLayoutParams(layoutParams);
                    }
                });

                try {
                    // reset returns the shared player to idle so it accepts the new source even if
                    // another card was playing.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(((ItemBean) o).getContent());
                    mediaPlayer.setLooping(true);
                    surfaceHolder = vh.mSurfaceView.getHolder();
                    // The callback from an earlier bind of this holder is removed first, otherwise
                    // rebinding would stack callbacks that all react to surface events.
                    if (vh.mSurfaceCallback != null) {
                        surfaceHolder.removeCallback(vh.mSurfaceCallback);
                    }
                    surfaceHolder.addCallback(vh.mSurfaceCallback = new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {

                            // The display is attached here because a surface exists only once this
                            // is called.
                            mediaPlayer.setDisplay(holder);
                            if (!mediaPlayer.isPlaying()&&canStartPlayer) {
                                mediaPlayer.start();
                            }
                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder holder) {
                            // Only the latest bound card's surface pauses the player, so an older
                            // card's surface going away leaves the current video running.
                            if (holder == surfaceHolder) {
                                mediaPlayer.pause();
                            }

                        }
                    });

                    // Preparation runs in the background, and onPrepared then hides the poster so
                    // the video shows through.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(IMediaPlayer mp) {
                            vh.mIvTypeSevenPoster.setVisibility(View.GONE);
                            if (canStartPlayer) {
                                mp.start();
                            }
                        }
                    });
                } catch (IOException e) {
                    // If the source cannot be set, the error is printed and the card keeps its
                    // poster.
                    e.printStackTrace();
                }
            } else {
                // A recycled holder may have had its surface shown and its poster hidden by an
                // earlier video item, so both are restored here.
                vh.mSurfaceView.setVisibility(View.GONE);
                vh.mIvTypeSevenPoster.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    public void onDestroy() {
        if (mediaPlayer == null)
            return;
        // The field is nulled after release so that createPlayer can build a new player later.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Keeps the card's poster, container and video surface, plus the surface callback last
     * registered for this card so that a rebind can remove it.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        final ImageView mIvTypeSevenPoster;
        final ImgConstraintLayout mClTypeSeven;
        final SurfaceView mSurfaceView;
        SurfaceHolder.Callback mSurfaceCallback;

        public ViewHolder(View view) {
            super(view);
            mSurfaceView = view.findViewById(R.id.video_view);
            mIvTypeSevenPoster = view.findViewById(R.id.iv_recommended);
            mClTypeSeven = view.findViewById(R.id.cl_type_seven);
        }
    }
}

/*
 * Leanback presenter that binds AlbumTitle items to a title row and keeps one selection across
 * every row it renders. onCreateViewHolder inflates the row and caches the first parent Context,
 * which the listeners later use to load drawables. onBindViewHolder sets the text and attaches
 * click and focus handlers. The selected text view, its layout and the selected id live on the
 * presenter rather than on a holder, so one row's handler can restyle the previously selected row.
 * Both handlers report the item id through the registered OnClickListener.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ixdatia.datasdk.model.AlbumTitle;

public class VerticalTitlePresenter extends Presenter {

    private static final String TAG = "VerticalTitlePresenter";
    OnClickListener onClickListener;

    /**
     * Shared selection state: the first bound item becomes selected, each click or focus gain
     * replaces it, and selectedId is checked when a row loses focus.
     */
    private TextView selectedView = null;
    private LinearLayout selectedLL = null;
    /**
     * True until the first AlbumTitle bind, which draws that row highlighted before it has focus.
     */
    private boolean isFirstIn = true;
    private String selectedId;

    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null){
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ablum_title, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, final Object item) {

        if (item instanceof AlbumTitle) {
            final ViewHolder vh = (ViewHolder) viewHolder;
            final AlbumTitle data = (AlbumTitle) item;
            vh.mTvAlbumName.setText(data.getTitle());
            // Runs only while nothing is selected, so binding later rows never moves the
            // selection.
            if (selectedView == null){
                selectedView = vh.mTvAlbumName;
                selectedLL = vh.linearLayout;
                selectedId = data.getId();
            }


            vh.mTvAlbumName.setOnClickListener(v -> {
                // Taps act only on touch devices with a listener set; otherwise focus changes
                // drive the selection.
                if (onClickListener != null && ScreenUtils.getTouchscreen()) {
                    vh.linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner15_color_ff26b5ff));
                    vh.mTvAlbumName.setTextColor(Color.parseColor("#ffffff"));
                    onClickListener.onClick(data.getId());

                    selectedId = data.getId();
                    // Clicking the already selected row skips this; otherwise the previous row's
                    // background is removed under the touchscreen check.
                    if (selectedView != null && selectedView != vh.mTvAlbumName){
                        selectedView.setTextColor(Color.parseColor("#ffffff"));
                        if (ScreenUtils.getTouchscreen()){
                            selectedLL.setBackground(null);
                        }
                    }

                    selectedLL = vh.linearLayout;
                    selectedView = vh.mTvAlbumName;
                }
            });

            vh.mTvAlbumName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vh.mTvAlbumName.setTextColor(Color.parseColor("#ffffff"));
                        vh.linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner15_color_ff26b5ff));
                        onClickListener.onClick(data.getId());

                        selectedId = data.getId();
                        if (selectedView != null && selectedView != vh.mTvAlbumName){
                            selectedView.setTextColor(Color.parseColor("#ffffff"));
                            if (ScreenUtils.getTouchscreen()){
                                selectedLL.setBackground(null);
                            }
                        }

                        selectedLL = vh.linearLayout;
                        selectedView = vh.mTvAlbumName;

                    } else {
                        // The selected row keeps the #ff9800 text colour after losing focus so it
                        // stays marked, and every row losing focus drops its background.
                        if (selectedId.equals(data.getId())){
                            vh.mTvAlbumName.setTextColor(Color.parseColor("#ff9800"));
                        }
                        vh.linearLayout.setBackground(null);
                    }
                }
            });
            if (isFirstIn){
                vh.mTvAlbumName.setTextColor(Color.parseColor("#ffffff"));
                vh.linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner15_color_ff26b5ff));
                isFirstIn = false;
            }
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    /**
     * Set this before rows can receive focus, because the focus handler calls the listener
     * directly.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(String modelId);
    }

    public static class ViewHolder  extends Presenter.ViewHolder {
        private TextView mTvAlbumName;
        private LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            mTvAlbumName = (TextView) view.findViewById(R.id.tv_album_name);
            linearLayout = (LinearLayout) view.findViewById(R.id.ll_border);

            // On touch devices the title cannot take focus in touch mode, so a tap fires the click
            // handler at once instead of only requesting focus.
            if (ScreenUtils.getTouchscreen()){
                mTvAlbumName.setFocusableInTouchMode(false);
            }
        }
    }
}

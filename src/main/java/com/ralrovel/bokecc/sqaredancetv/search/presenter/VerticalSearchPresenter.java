/*
 * Renders a vertical list of search words and tracks one selected entry across all holders through
 * the shared fields selectedView, selectedLL and selectedId. Focus, and on touchscreens also a
 * click, gives an entry a blue rounded background. If the entry differs from the current
 * selection, its word is reported to the listener and the selection moves to it. When focus
 * leaves, the background clears and the entry turns orange if it is still the selected word. The
 * first entry bound with no selection becomes the selection without notifying the listener.
 */
package com.ralrovel.bokecc.sqaredancetv.search.presenter;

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

public class VerticalSearchPresenter extends Presenter {

    private TextView selectedView = null;
    private LinearLayout selectedLL = null;
    private Context mContext;
    OnClickListener onClickListener;
    private String selectedId;
    /**
     * Public so that callers can set it back to true; the next bound entry is then drawn orange
     * and the flag turns false again.
     */
    public boolean isFirstIn = true;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null) {
            this.mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_text, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof String) {
            ViewHolder holder = (ViewHolder) viewHolder;
            String data = (String) item;
            holder.mTvAlbumName.setText(data);
            // After creation, or after setSelectedViewNull, the next bound entry becomes the
            // selection silently; no onClick is sent for it.
            if (selectedView == null) {
                selectedView = holder.mTvAlbumName;
                selectedLL = holder.linearLayout;
                selectedId = data;
            }
                // Clicks act only when a listener is set and ScreenUtils.getTouchscreen() is true;
                // otherwise selection happens only through focus.
                holder.mTvAlbumName.setOnClickListener(v -> {
                    if (onClickListener != null && ScreenUtils.getTouchscreen()) {
                        holder.linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner15_color_ff26b5ff));
                        holder.mTvAlbumName.setTextColor(Color.parseColor("#ffffff"));
                        // Reports only a real change: either a different text view, or the same
                        // recycled view now holding another word. With "A" selected, tapping "A"
                        // sends nothing, while tapping "B" sends onClick("B").
                        if (selectedView != holder.mTvAlbumName || !data.equals(selectedId)) {
                            onClickListener.onClick(data);
                        }
                        selectedId = data;

                        // The previous selection's text turns white. Its background is cleared
                        // here only on touchscreens, because elsewhere the focus-loss branch
                        // already clears it.
                        if (null != selectedView && selectedView != holder.mTvAlbumName) {
                            selectedView.setTextColor(Color.parseColor("#ffffff"));
                            if (ScreenUtils.getTouchscreen()) {
                                selectedLL.setBackground(null);
                            }
                        }
                        selectedLL = holder.linearLayout;
                        selectedView = holder.mTvAlbumName;
                    }
                });

            // Mirrors the click path but runs on every device, since it is triggered by focus.
            holder.mTvAlbumName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        holder.mTvAlbumName.setTextColor(Color.parseColor("#ffffff"));
                        holder.linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner15_color_ff26b5ff));
                        if (selectedView != holder.mTvAlbumName || !data.equals(selectedId)) {
                            onClickListener.onClick(data);
                        }
                        selectedId = data;

                        if (null != selectedView && selectedView != holder.mTvAlbumName) {
                            selectedView.setTextColor(Color.parseColor("#ffffff"));
                            if (ScreenUtils.getTouchscreen()) {
                                selectedLL.setBackground(null);
                            }
                        }
                        selectedLL = holder.linearLayout;
                        selectedView = holder.mTvAlbumName;
                    } else {
                        // Only the entry still holding the selected word turns orange on blur; the
                        // others keep their white text. The background is cleared in every case.
                        if (selectedId.equals(data)) {
                            holder.mTvAlbumName.setTextColor(Color.parseColor("#ff9800"));
                        }
                        holder.linearLayout.setBackground(null);
                    }
                }
            });

            // The bind color is orange only for the first bind after isFirstIn is true. Every
            // later bind draws white, even when it rebinds the selected word.
            if(isFirstIn){
                holder.mTvAlbumName.setTextColor(Color.parseColor("#ff9800"));
                isFirstIn = false;
            }else {
                holder.mTvAlbumName.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }
    /**
     * Clears only selectedView. selectedLL and selectedId keep their values until the next bind
     * takes over all three at the null check.
     */
    public void setSelectedViewNull() {
        selectedView = null;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView mTvAlbumName;
        private LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            mTvAlbumName = (TextView) view.findViewById(R.id.tv_search_name);
            linearLayout = (LinearLayout) view.findViewById(R.id.ll_border);

            // On touchscreens the text is not focusable in touch mode, so a tap goes straight to
            // the click listener instead of first taking focus.
            if (ScreenUtils.getTouchscreen()) {
                mTvAlbumName.setFocusableInTouchMode(false);
            }
        }
    }

    public interface OnClickListener {
        void onClick(String key);
    }
}

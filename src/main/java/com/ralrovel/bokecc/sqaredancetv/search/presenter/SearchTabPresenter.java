/*
 * Renders the category tabs of the search results. Each bound item is a string id that getTabName
 * turns into a label. Focusing a tab reports its id to the listener registered through
 * setOnClickListener. Selection follows focus rather than clicks: gaining focus turns the label
 * white and fires onClick with the id. At bind time, id "0" is drawn orange and every other id
 * white.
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

/**
 * @Description: tab presenter
 */
public class SearchTabPresenter extends Presenter {

    private TextView selectedView = null;
    private LinearLayout selectedLL = null;
    private Context mContext;
    OnClickListener onClickListener;
    private String selectedId;
    private boolean isFirstIn = true;
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null) {
            this.mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_title, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof String) {
            ViewHolder holder = (ViewHolder) viewHolder;
            String data = (String) item;
            holder.mTvAlbumName.setText(getTabName(data));
            // "0" is the all-content tab, so it starts highlighted in orange; the color is reset
            // on every bind because holders are recycled.
            if (data.equals("0")) {
                holder.mTvAlbumName.setTextColor(Color.parseColor("#FF9800"));
            } else {
                holder.mTvAlbumName.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // The focus listener sits on the ll_tab container, not on the text. Each bind replaces
            // the previous listener, so a recycled holder reports the id it currently shows.
            holder.linearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        holder.mTvAlbumName.setTextColor(Color.parseColor("#FFFFFF"));
                        // Losing focus does nothing, so a tab keeps the white text it got on
                        // focus. With no listener set, focus only changes the color.
                        if (onClickListener != null) {
                            onClickListener.onClick(data);
                        }
                    }
                }
            });
        }
    }
    /**
     * Maps the known ids "0" through "5" to labels. Any other id, including null because the
     * comparisons call equals on the literal, gets the same label as "5". For example, "3" gives
     * the dance label and "9" gives the fallback.
     */
    private String getTabName(String id) {
        if ("1".equals(id)) {
            return "名师";
        } else if ("2".equals(id)) {
            return "舞曲";
        } else if ("3".equals(id)) {
            return "舞蹈";
        } else if ("4".equals(id)) {
            return "锻炼";
        } else if ("5".equals(id)) {
            return "其他";
        } else if ("0".equals(id)) {
            return "全部内容";
        }
        return "其他";
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
    /**
     * Caches the label text view and the focusable container of one tab.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        TextView mTvAlbumName;
        LinearLayout linearLayout;
        ViewHolder(View view) {
            super(view);
            mTvAlbumName = (TextView) view.findViewById(R.id.tv_search_tab);
            linearLayout = view.findViewById(R.id.ll_tab);
        }
    }
    /**
     * Receives the tab id, not the displayed label.
     */
    public interface OnClickListener {
        void onClick(String key);
    }
}

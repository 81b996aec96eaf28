/*
 * Leanback presenter for the search history header row. It inflates item_header and routes taps on
 * its clear text view to the clear callback of the listener set through setOnClickListener. The
 * bound item is ignored. The listener is read when the click happens, so it can be set after the
 * row has been bound.
 */
package com.ralrovel.bokecc.sqaredancetv.search.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralrovel.bokecc.sqaredancetv.R;

/**
 * 历史记录
 *
 */

public class HeaderPresenter extends Presenter {

    private Context mContext;
    private boolean isFirstInn = true;
    OnClickListener listener;
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The context comes from the first parent seen and is reused for every later inflate.
        if (mContext == null) {
            this.mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_header, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The listener field is read at click time, so a null listener turns the tap into a no-op.
        holder.tvClear.setOnClickListener(view -> {
            if (listener != null) {
                listener.clear();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    /**
     * Looks up the clear button and the history container once per inflated view.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView tvClear;
        private LinearLayout llHistory;

        public ViewHolder(View view) {
            super(view);
            tvClear = view.findViewById(R.id.tv_clear);
            llHistory = view.findViewById(R.id.ll_history);
        }
    }

    /**
     * Callback fired when the user taps the clear control in the history header.
     */
    public interface OnClickListener {
        void clear();
    }
}

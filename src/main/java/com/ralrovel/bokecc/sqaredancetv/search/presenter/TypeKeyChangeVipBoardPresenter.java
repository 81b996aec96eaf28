/*
 * Same key presenter pattern as the plain keyboard one, but it inflates
 * item_key_board_change_vip_view. It also requests focus on the key container whenever the bound
 * string is "1". That makes that key the default focus target each time it is bound.
 */
package com.ralrovel.bokecc.sqaredancetv.search.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;

public class TypeKeyChangeVipBoardPresenter extends Presenter {


    private Context mContext;

    public TypeKeyChangeVipBoardPresenter() {
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The context is cached from the first parent and used for all later inflates.
        if (mContext == null) {
            this.mContext = parent.getContext();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_key_board_change_vip_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if(item instanceof String){
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.mTvKey.setText((String) item);
            // Runs on every bind of the "1" key, not just the first. Rebinding that key, for
            // example after the list refreshes, asks for focus again.
            if ("1".equals(item)){
                holder.mIvBackToKey.requestFocus();//默认第一位获取焦点
            }
        }

    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }


    /**
     * Keeps the focusable scaling container used for the initial focus request, and the key label.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private final ScaleRelativeLayout mIvBackToKey;
        private TextView mTvKey;

        public ViewHolder(View view) {
            super(view);
            mIvBackToKey = view.findViewById(R.id.cl_back_to_key);
            mTvKey = (TextView) view.findViewById(R.id.tv_key);
        }
    }
}

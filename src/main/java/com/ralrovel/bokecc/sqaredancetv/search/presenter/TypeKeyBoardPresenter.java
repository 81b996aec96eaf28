/*
 * Presents one keyboard key per string item. It inflates item_key_board_view and writes the string
 * into the tv_key label. No click or focus handling is attached here, and unbinding does nothing.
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

public class TypeKeyBoardPresenter extends Presenter {


    private Context mContext;

    public TypeKeyBoardPresenter() {
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The context is taken from the first parent and reused for every later inflate.
        if (mContext == null) {
            this.mContext = parent.getContext();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_key_board_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A non-string item is skipped, so a recycled holder keeps the label from its previous
        // bind.
        if(item instanceof String){
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.mTvKey.setText((String) item);
        }

    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }


    /**
     * Holds the key's scaling container and its text label, both looked up once per inflated view.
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

package com.ralrovel.bokecc.sqaredancetv.home.focus;

import android.view.View;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;

/**
 * ItemBridgeAdapter for grids outside a row (keyboards, two-row blocks): a click on an item view
 * goes to the listener that getOnItemViewClickedListener gives at that moment.
 */
public class MyItemBridgeAdapter extends ItemBridgeAdapter {

    public MyItemBridgeAdapter(ObjectAdapter adapter) {
        super(adapter);
    }

    public OnItemViewClickedListener getOnItemViewClickedListener() {
        return null;
    }

    @Override
    protected void onCreate(final ViewHolder viewHolder) {
        super.onCreate(viewHolder);
        viewHolder.getViewHolder().view.setOnClickListener(v -> {
            OnItemViewClickedListener listener = getOnItemViewClickedListener();
            if (listener != null) {
                listener.onItemClicked(v, viewHolder.getViewHolder(), viewHolder.getItem());
            }
        });
    }

    public interface OnItemViewClickedListener {
        void onItemClicked(View view, Presenter.ViewHolder viewHolder, Object item);
    }
}

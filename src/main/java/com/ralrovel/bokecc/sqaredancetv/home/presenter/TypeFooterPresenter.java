/*
 * Supplies the footer row at the bottom of a vertical list, with a back-to-top control. The click
 * listener is attached once, when the holder is created, so binding has nothing to do. A click
 * walks two parents up from the control and scrolls that grid to the top, but only when the
 * ancestor is a `TabVerticalGridView`.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.leanback.widget.Presenter;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;

public class TypeFooterPresenter extends Presenter{

    private static final String TAG = "TypeFooterPresenter";

    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The first parent's context is cached and reused for every later inflation.
        if(mContext == null) {
            mContext = parent.getContext();
        }
        View rootView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_recycler_bottom, parent, false);
        ScaleRelativeLayout ivToTop = rootView.findViewById(R.id.cl_back_to_top);
        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code assumes the control's parent is the footer root and that the root's
                // parent is the list. Under any other nesting the instanceof test fails and the
                // click does nothing.
                ViewParent vs = v.getParent();
                if (vs.getParent() instanceof TabVerticalGridView) {
                    ((TabVerticalGridView) vs.getParent()).backToTop();
                }
            }
        });
        TypeFooterPresenter.ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    /**
     * Binding is empty because the footer shows no item data, and its click handling was already
     * set up when the holder was created.
     */
    @Override
    public void onBindViewHolder(final Presenter.ViewHolder viewHolder, Object item) {
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    public static class ViewHolder extends Presenter.ViewHolder {
        private final ScaleRelativeLayout mIvBackToTop;

        public ViewHolder(View view) {
            super(view);
            mIvBackToTop = view.findViewById(R.id.cl_back_to_top);
        }
    }
}

/*
 * Shows an OtherBigBlock as a horizontal grid with two rows holding its videos. In each holder's
 * GridLayoutManager the first video spans both rows and every later video takes one cell. Each
 * bind builds a fresh adapter over TypeThreadVideoPresenter. Clicks on any video go to the
 * listener given to the constructor, which each holder keeps its own reference to.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.home.focus.MyItemBridgeAdapter;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ixdatia.datasdk.model.OtherBigBlock;
import com.ixdatia.datasdk.model.VideoInfo;

import java.util.List;

/**
 * 二行流视频
 */

public class TypeThreePresenter extends Presenter {

    /**
     * 进行构造函数 初始化当前Presenter
     * @param listener
     */

    public TypeThreePresenter(BaseOnItemViewClickedListener listener) {
        // Every holder created later receives this listener in onCreateViewHolder.
        onItemViewClickedListener = listener;
    }

    /**
     * The context of the first parent, reused for all inflations.
     */
    private Context mContext;
    private BaseOnItemViewClickedListener onItemViewClickedListener;


    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_three_item, parent, false);

        TypeThreePresenter.ViewHolder viewHolder = new TypeThreePresenter.ViewHolder(view);
        // The holder keeps its own reference because the click bridge built in updatePresenter
        // lives inside the static holder class.
        viewHolder.setBaseOnItemViewClickedListener(onItemViewClickedListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items other than OtherBigBlock leave the holder unchanged, so it keeps whatever videos
        // it showed before.
        if (item instanceof OtherBigBlock) {
            TypeThreePresenter.ViewHolder holder = (TypeThreePresenter.ViewHolder) viewHolder;
            holder.updatePresenter(((OtherBigBlock) item).getVideos());
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    public static class ViewHolder extends Presenter.ViewHolder {
        private final HorizontalGridView mHorizontalGridView;
        private GridLayoutManager mGridLayoutManager;


        public ViewHolder(View view) {
            super(view);

            mHorizontalGridView = view.findViewById(R.id.hg_seven);
            // Two rows match the span count of the layout manager created below.
            mHorizontalGridView.setNumRows(2);

            // The span count is 2 in a horizontal layout, so spans are rows and the grid scrolls
            // sideways.
            mGridLayoutManager = new GridLayoutManager(view.getContext(), 2, RecyclerView.HORIZONTAL, false);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 takes both spans as a full-height tile. With 5 videos, video 0
                    // fills column 0, videos 1 and 2 fill column 1, and videos 3 and 4 fill column
                    // 2.
                    if (position == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            mHorizontalGridView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    // Without an adapter there is no item count, so no offsets are added.
                    if (null == adapter) {
                        return;
                    }
                    int itemCount = adapter.getItemCount();
                    int pos = parent.getChildAdapterPosition(view);
                    // The first tile gets a 40-unit right gap and the last item a 20-unit top gap,
                    // while all other items keep the zero offsets from super; with a single item
                    // only the first branch applies.
                    if (pos == 0) {
                        outRect.set(0, 0, DisplayAdaptive.toLocalPx(40.0F), 0);
                    } else if (pos == itemCount-1) {
                        outRect.set(0, DisplayAdaptive.toLocalPx(20.0F), 0, 0);
                    }

                }
            });

            // With FOCUS_SCROLL_ITEM the grid scrolls so the focused item comes into view as focus
            // moves.
            mHorizontalGridView.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
            // Installs the spanned layout manager built above on the grid.
            mHorizontalGridView.setLayoutManager(mGridLayoutManager);

        }

        private void updatePresenter(List<VideoInfo> videoInfos) {
            // A new ArrayObjectAdapter and bridge are created on each bind, so the grid's earlier
            // items are dropped rather than merged.
            ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(new TypeThreadVideoPresenter());
            MyItemBridgeAdapter mItemBridgeAdapter = new MyItemBridgeAdapter(arrayObjectAdapter) {
                @Override
                public OnItemViewClickedListener getOnItemViewClickedListener() {
                    // Each call returns a new callback that passes the view holder and item, with
                    // null row arguments, to the holder's listener, and it does nothing when no
                    // listener is set.
                    return new OnItemViewClickedListener() {
                        @Override
                        public void onItemClicked(View view, Presenter.ViewHolder viewHolder, Object obj) {
                            if (onItemViewClickedListener == null)
                                return;
                            onItemViewClickedListener.onItemClicked(viewHolder,obj,null,null);
                        }


                    };
                }

            };
            mHorizontalGridView.setAdapter(mItemBridgeAdapter);
            // Items are added after the adapter is attached, so the grid is notified of the
            // insertion.
            arrayObjectAdapter.addAll(0, videoInfos);
        }

        // 与上面构造中的 listener 的做数据交换持有
        private BaseOnItemViewClickedListener onItemViewClickedListener;

        /**
         * This is set once from onCreateViewHolder and read at click time, so the bridge always
         * uses the current value.
         */
        public void setBaseOnItemViewClickedListener(BaseOnItemViewClickedListener listener) {
            this.onItemViewClickedListener = listener;
        }
    }
    
}

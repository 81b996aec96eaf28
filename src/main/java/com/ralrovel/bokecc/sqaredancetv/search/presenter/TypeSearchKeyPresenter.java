package com.ralrovel.bokecc.sqaredancetv.search.presenter;

import androidx.leanback.widget.Presenter;

import com.ixdatia.datasdk.model.HotText;
import com.ralrovel.bokecc.sqaredancetv.videodetails.presenter.TypeVideoDetailsCardPresenter;

/**
 * Search word rows (history words and hot words): the card presenter's word tile, which shows a
 * hot word by its name. A row of its own class, so SearchContentPresenter tells these rows apart.
 */
public class TypeSearchKeyPresenter extends TypeVideoDetailsCardPresenter {

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        super.onBindViewHolder(viewHolder, item instanceof HotText ? ((HotText) item).getName() : item);
    }
}

/*
 * Registers which presenter draws each kind of home-page row, keyed by the row's data class. One
 * `TypeZeroListRowPresenter` instance, set up once with the click and select listeners, is shared
 * by every `ListRow` registration. The third argument tells those registrations apart.
 * `OtherBigBlock` items get a `TypeThreePresenter` directly, and `Footer` items get a
 * `TypeFooterPresenter`.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRow;

import com.ralrovel.bokecc.sqaredancetv.base.BasePresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.Footer;
import com.ixdatia.datasdk.model.OtherBigBlock;

public class ContentPresenterSelector extends BasePresenterSelector {

    public ContentPresenterSelector(BaseOnItemViewClickedListener mItemViewClickedListener,
                                    BaseOnItemViewSelectedListener mItemViewSelectedListener) {

        // The shadow, select effect and child foreground are all turned off on the row presenter,
        // and its headers use the image-capable header presenter. Because one instance serves
        // every `ListRow` registration below, any change here affects all of those rows.
        TypeZeroListRowPresenter listRowPresenter = new TypeZeroListRowPresenter(mItemViewClickedListener, mItemViewSelectedListener);
        listRowPresenter.setShadowEnabled(false);
        listRowPresenter.setSelectEffectEnabled(false);
        listRowPresenter.setKeepChildForeground(false);
        listRowPresenter.setHeaderPresenter(new ImageRowHeaderPresenter());
        addClassPresenter(ListRow.class, listRowPresenter, TypeHomeContentPresenter.class);
        addClassPresenter(ListRow.class, listRowPresenter, TypeHomeTowContentPresenter.class);
        addClassPresenter(ListRow.class, listRowPresenter, TypeVideoPresenter.class);
        addClassPresenter(ListRow.class, listRowPresenter, TypeVideoDetailPresenter.class);

        // Only the click listener reaches this presenter, so it reports clicks but not selection
        // changes.
        TypeThreePresenter typeThreePresenter = new TypeThreePresenter(mItemViewClickedListener);
        addClassPresenter(OtherBigBlock.class, typeThreePresenter);
        addClassPresenter(ListRow.class, listRowPresenter, TypeThreePresenter.class);
        addClassPresenter(ListRow.class, listRowPresenter, TypePeoplePresenter.class);
        addClassPresenter(Footer.class, new TypeFooterPresenter());
    }
}

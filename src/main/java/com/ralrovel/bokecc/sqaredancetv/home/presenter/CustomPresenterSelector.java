/*
 * Registers presenters for rows by data class, in the same way as the home selector, but with two
 * custom list-row presenters. Both row presenters get the same listeners and the same flags, with
 * shadow, select effect and child foreground turned off, and both use
 * `ImageCustomRowHeaderPresenter` for their headers. The padded presenter serves most `ListRow`
 * registrations. The no-padding presenter is registered only for `TypeVideoDetailPresenter`, so
 * video-detail rows stretch the full width while the others get side padding.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRow;

import com.ralrovel.bokecc.sqaredancetv.base.BasePresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.Footer;
import com.ralrovel.bokecc.sqaredancetv.videodetails.presenter.TypeVideoDetailsCardPresenter;
import com.ixdatia.datasdk.model.OtherBigBlock;

public class CustomPresenterSelector extends BasePresenterSelector {

    public CustomPresenterSelector(BaseOnItemViewClickedListener mItemViewClickedListener,
                                   BaseOnItemViewSelectedListener mItemViewSelectedListener) {

        // The two row presenters differ only in grid padding: the first has 100 local px of
        // padding on each side, the second has none.
        TypeCustomListRowPresenter listRowPresenter = new TypeCustomListRowPresenter(mItemViewClickedListener, mItemViewSelectedListener);
        TypeCustomListRowNoPaddingPresenter listRowNoPaddingPresenter = new TypeCustomListRowNoPaddingPresenter(mItemViewClickedListener, mItemViewSelectedListener);
        listRowPresenter.setShadowEnabled(false);
        listRowPresenter.setSelectEffectEnabled(false);
        listRowPresenter.setKeepChildForeground(false);
        listRowPresenter.setHeaderPresenter(new ImageCustomRowHeaderPresenter());

        listRowNoPaddingPresenter.setShadowEnabled(false);
        listRowNoPaddingPresenter.setSelectEffectEnabled(false);
        listRowNoPaddingPresenter.setKeepChildForeground(false);
        listRowNoPaddingPresenter.setHeaderPresenter(new ImageCustomRowHeaderPresenter());
        addClassPresenter(ListRow.class, listRowPresenter, TypeHomeContentPresenter.class);
        addClassPresenter(ListRow.class, listRowPresenter, TypeHomeTowContentPresenter.class);
        addClassPresenter(ListRow.class, listRowPresenter, TypeVideoPresenter.class);
        // This is the single registration that uses the unpadded row presenter.
        addClassPresenter(ListRow.class, listRowNoPaddingPresenter, TypeVideoDetailPresenter.class);
        // This registration, for detail cards, is found here and not in the home selector.
        addClassPresenter(ListRow.class, listRowPresenter, TypeVideoDetailsCardPresenter.class);

        // This presenter receives only the click listener, so it reports clicks but not selection.
        TypeThreePresenter typeThreePresenter = new TypeThreePresenter(mItemViewClickedListener);
        addClassPresenter(OtherBigBlock.class, typeThreePresenter);
        addClassPresenter(ListRow.class, listRowPresenter, TypeThreePresenter.class);
        addClassPresenter(ListRow.class, listRowPresenter, TypePeoplePresenter.class);
        addClassPresenter(Footer.class, new TypeFooterPresenter());
    }

}

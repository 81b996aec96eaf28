/*
 * Builds the presenter selector for the search content rows. One TypeZeroListRowPresenter is
 * configured with its shadow, select effect and child foreground turned off and a text row header.
 * That instance is then registered for list rows whose items use the video, search-key or
 * history-header presenters. Footer items get their own bottom presenter.
 */
package com.ralrovel.bokecc.sqaredancetv.search.presenter;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRow;

import com.ralrovel.bokecc.sqaredancetv.base.BasePresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.Footer;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeBottomPresenter;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeVideoPresenter;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeZeroListRowPresenter;

public class SearchContentPresenter extends BasePresenterSelector {

    public SearchContentPresenter(BaseOnItemViewClickedListener onItemViewClickedListener,
                                  BaseOnItemViewSelectedListener onItemViewSelectedListener) {
        TypeZeroListRowPresenter typeListRowPresenter =
                new TypeZeroListRowPresenter(onItemViewClickedListener, onItemViewSelectedListener);
        // These switches remove the default lift and dim effects, so rows draw flat.
        typeListRowPresenter.setShadowEnabled(false);
        typeListRowPresenter.setSelectEffectEnabled(false);
        typeListRowPresenter.setKeepChildForeground(false);
        typeListRowPresenter.setHeaderPresenter(new TextRowHeaderPresenter());
        //创建Row里的Item Presenter
        addClassPresenter(ListRow.class, typeListRowPresenter, TypeVideoPresenter.class);
        addClassPresenter(ListRow.class, typeListRowPresenter, TypeSearchKeyPresenter.class);
        addClassPresenter(Footer.class, new TypeBottomPresenter());
        addClassPresenter(ListRow.class, typeListRowPresenter, HeaderPresenter.class);
    }
}

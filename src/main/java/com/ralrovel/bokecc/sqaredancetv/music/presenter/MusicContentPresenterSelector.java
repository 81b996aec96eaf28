/*
 * Builds the presenter selector for the music list page. All list rows share one
 * TypeZeroListRowPresenter with shadows, the default select effect and the child foreground turned
 * off, and with ImageRowHeaderPresenter headers. That presenter is registered for ListRow twice,
 * once with the music list item presenter and once with the title presenter; Footer items use
 * TypeFooterPresenter.
 */
package com.ralrovel.bokecc.sqaredancetv.music.presenter;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRow;

import com.ralrovel.bokecc.sqaredancetv.base.BasePresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.Footer;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeFooterPresenter;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeZeroListRowPresenter;

public class MusicContentPresenterSelector extends BasePresenterSelector {
    public MusicContentPresenterSelector(BaseOnItemViewClickedListener itemViewClickedListener, BaseOnItemViewSelectedListener selectedItemListener) {

        TypeZeroListRowPresenter typeZeoListPresenter = new TypeZeroListRowPresenter(itemViewClickedListener, selectedItemListener);
        typeZeoListPresenter.setShadowEnabled(false);
        typeZeoListPresenter.setSelectEffectEnabled(false);//不允许使用默认选中效果
        typeZeoListPresenter.setKeepChildForeground(false);
        typeZeoListPresenter.setHeaderPresenter(new ImageRowHeaderPresenter());
        //音乐列表
        addClassPresenter(ListRow.class, typeZeoListPresenter, MusicListPresenter.class);
        //音乐列表标题
        addClassPresenter(ListRow.class, typeZeoListPresenter, MusicDownloadListTitlePresenter.class);
        //footer
        addClassPresenter(Footer.class, new TypeFooterPresenter());
    }
}

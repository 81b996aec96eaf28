/*
 * Builds the presenter selector for the download list page, styled like the music list page: one
 * shared TypeZeroListRowPresenter with shadows, the default select effect and the child foreground
 * turned off, and with ImageRowHeaderPresenter headers. It is registered for ListRow four times,
 * once each with the delete, play, stick-top and title item presenter classes.
 */
package com.ralrovel.bokecc.sqaredancetv.music.presenter;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRow;

import com.ralrovel.bokecc.sqaredancetv.base.BasePresenterSelector;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeZeroListRowPresenter;

public class MusicDownloadContentPresenter extends BasePresenterSelector {
    public MusicDownloadContentPresenter(BaseOnItemViewClickedListener itemViewClickedListener, BaseOnItemViewSelectedListener selectedItemListener) {

        TypeZeroListRowPresenter typeZeoListPresenter = new TypeZeroListRowPresenter(itemViewClickedListener, selectedItemListener);
        typeZeoListPresenter.setShadowEnabled(false);
        typeZeoListPresenter.setSelectEffectEnabled(false);//不允许使用默认选中效果
        typeZeoListPresenter.setKeepChildForeground(false);
        typeZeoListPresenter.setHeaderPresenter(new ImageRowHeaderPresenter());
        //删除标签
        addClassPresenter(ListRow.class, typeZeoListPresenter, MusicDownloadListDeletePresenter.class);
        //播放 标签
        addClassPresenter(ListRow.class, typeZeoListPresenter, MusicDownloadListPlayPresenter.class);
        //置顶
        addClassPresenter(ListRow.class, typeZeoListPresenter, MusicDownloadListStickTopPresenter.class);
        //标题
        addClassPresenter(ListRow.class, typeZeoListPresenter, MusicDownloadListTitlePresenter.class);
    }
}

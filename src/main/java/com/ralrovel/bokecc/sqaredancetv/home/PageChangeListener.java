/*
 * Keeps the tab row, the current fragment and gray mode in step with the page the ViewPager shows.
 * It writes NewMainActivity's fields isFirstIn, isSkipTabFromViewPager and mFragment. The tab
 * row's selection listener reads the skip flag to mark the new tab in orange and bold.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import androidx.viewpager.widget.ViewPager;

import com.ralrovel.bokecc.sqaredancetv.home.adapter.ContentViewPagerAdapter;
import com.ralrovel.bokecc.sqaredancetv.home.fragment.NewVideoBaseFragment;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityUtils;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NewMainActivity activity;
    final ContentViewPagerAdapter viewPagerAdapter;

    PageChangeListener(NewMainActivity activity, ContentViewPagerAdapter viewPagerAdapter) {
        this.activity = activity;
        this.viewPagerAdapter = viewPagerAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The first selection, made while the start tab is set, leaves the skip flag off. Later
        // page changes set it.
        if (activity.isFirstIn) {
            activity.isFirstIn = false;
        } else {
            activity.isSkipTabFromViewPager = true;
        }
        // When the tab row already has this page, nothing is sent back to it, so the two listeners
        // do not call each other again.
        if (position != activity.mCurrentPageIndex) {
            activity.mHorizontalGridView.setSelectedPosition(position);
        }

        activity.mFragment = viewPagerAdapter.getRegisteredFragment(position);
        if (activity.mFragment instanceof NewVideoBaseFragment) {
            ((NewVideoBaseFragment) activity.mFragment).refData();
        }

        if (ActivityUtils.makeGary()) {
            // In gray mode only page 1 is gray. For example, moving to page 2 calls
            // makeGray(false).
            if (position == 1) {
                activity.makeGray(true);
            } else {
                activity.makeGray(false);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

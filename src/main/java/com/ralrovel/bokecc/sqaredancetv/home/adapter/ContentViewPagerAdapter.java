/*
 * Supplies a ViewPager with one fragment per home tab. The first page is always
 * MyAliSpaceFragment, and every later page is a NewVideoBaseFragment built from that tab's id and
 * name. setData must be called before the pager asks for items, because until then getCount
 * reports zero.
 */
package com.ralrovel.bokecc.sqaredancetv.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrovel.bokecc.sqaredancetv.home.fragment.MyAliSpaceFragment;
import com.ralrovel.bokecc.sqaredancetv.home.fragment.NewVideoBaseFragment;
import com.ixdatia.datasdk.model.HomeTab;

import java.util.List;

public class ContentViewPagerAdapter extends SmartFragmentStatePagerAdapter {

    private static final String TAG = "ContentViewPagerAdapter";
    private List<HomeTab> dataBeans;

    public ContentViewPagerAdapter(FragmentManager childFragmentManager) {
        super(childFragmentManager);

    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 ignores its tab entry, though that entry still counts toward getCount.
        if (position == 0) {
            return new MyAliSpaceFragment();
        }
        return NewVideoBaseFragment.newInstance(dataBeans.get(position).getTab_id(), dataBeans.get(position).getName());
    }

    @Override
    public int getCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public void setData(List<HomeTab> dataBeans) {
        this.dataBeans = dataBeans;
    }




}

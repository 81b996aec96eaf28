/*
 * Supplies one search-results fragment per tab to a ViewPager, built from the tab list, key and
 * query word that setTabList stores. FragmentStatePagerAdapter calls getItem only when it has no
 * live or saved fragment for a position. instantiateItem records whichever fragment it returns in
 * a SparseArray keyed by position, and destroyItem drops it, so getRegisteredFragment finds a
 * fragment only while its page is alive. setTabList must run before the pager asks for pages,
 * because getItem reads the list.
 */
package com.ralrovel.bokecc.sqaredancetv.search.adapter;

import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrovel.bokecc.sqaredancetv.search.SearchVideoFragment;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;

import java.util.List;

public class SearchViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Every fragment gets the same key and queryWord; only the tab string from tabList differs per
     * position.
     */
    private String key, queryWord;
    private List<String> tabList;
    private static final String TAG = "Test";

    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SearchViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.e(TAG, "GetItem" + position);
        return SearchVideoFragment.newInstance(key, queryWord, tabList.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager stays empty until setTabList is called.
        if (tabList == null) return 0;
        return tabList.size();
    }

    /**
     * Only stores the values and does not call notifyDataSetChanged, so pages already built keep
     * the arguments they were created with.
     */
    public void setTabList(List<String> tabList, String key, String queryWord) {
        this.tabList = tabList;
        this.key = key;
        this.queryWord = queryWord;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        //加入到sparseArray对应的位置
        registeredFragments.put(position, fragment);
        Log.e(TAG, "instantiateItem: " + registeredFragments.size());
        return fragment;
    }

    /**
     * 将存于sparseArray中fragment移除
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        Log.e(TAG, "destroyItem: " + registeredFragments.size() + "position" + position);
        super.destroyItem(container, position, object);
    }

    /**
     * 返回该Fragment
     *
     * @param position fragment position
     */
    public Fragment getRegisteredFragment(int position) {
        // Returns null for any position whose page is not instantiated at the moment, for example
        // one destroyed after scrolling far away.
        return registeredFragments.get(position);
    }
}

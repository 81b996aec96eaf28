package com.ralrovel.bokecc.sqaredancetv;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the pager pages. A page loads lazily: fetchData runs once its view exists and it is the
 * page shown (setUserVisibleHint), and again later only while isDataInitiated is false.
 * onVisible and onInvisible follow the visibility hint.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set after each fetchData call; a page may clear it to have the next showing fetch again.
     */
    protected boolean isDataInitiated;
    private boolean isViewInitiated;
    private boolean isVisibleToUser;

    public abstract void fetchData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitiated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
        prepareFetchData();
    }

    private void prepareFetchData() {
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

    protected void onVisible() {
        MobclickAgent.onPageStart(getUmPageName());
    }

    protected void onInvisible() {
        MobclickAgent.onPageEnd(getUmPageName());
    }

    protected String getPageName() {
        return "";
    }

    protected String getUmPageName() {
        return "";
    }

    public FragmentActivity getMyActivity() {
        return getActivity();
    }
}

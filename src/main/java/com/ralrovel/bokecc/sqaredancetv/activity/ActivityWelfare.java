/*
 * Lists the signed-in user's unused welfare items in a leanback vertical grid and lets each one be
 * redeemed. initViews calls initData, which either shows a login prompt when
 * SqareApplication.mUserInfo is null or calls getHttpData. getHttpData clears the grid, shows the
 * empty placeholder and fills the grid through addWelfareItem when items arrive. The list reloads
 * after a 1009 activity result with a signed-in user, after a login EventBus event and after a
 * successful code redemption; initEvents registers with EventBus and onDestroy unregisters.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.TypeWelfarePresenter;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusJimiLoginBean;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.TabVerticalGridView;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.Welfare;

import java.util.List;

import np.AppIntegrityChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 我的福利
 */
public class ActivityWelfare extends BaseActivity {

    private TextView tvTitle, tvLogin;
    private TabVerticalGridView vgvWelfare;
    private LinearLayout llLogin;
    private View viewBg;
    private ImageView imgQrcode;
    private ProgressBar pbLoading;
    /**
     * Empty-state placeholder. It is shown at the start of every load and hidden only when items
     * arrive or the request fails.
     */
    private LinearLayout ivEmpty;

    private TypeWelfarePresenter presenter;
    /**
     * Rebuilt on every successful load. clearData empties the previous adapter before the next
     * request.
     */
    private ArrayObjectAdapter welfareAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!AppIntegrityChecker.checkIntegrity(this)){
            System.exit(0);
            finish();
            return;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public void loadCache() {

    }

    @Override
    public void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        vgvWelfare = (TabVerticalGridView) findViewById(R.id.vgv_welfare);
        llLogin = (LinearLayout) findViewById(R.id.ll_login);
        viewBg = findViewById(R.id.view_bg);
        imgQrcode = (ImageView) findViewById(R.id.imgQrcode);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        ivEmpty = (LinearLayout) findViewById(R.id.iv_empty);
        tvLogin = (TextView) findViewById(R.id.tv_login);

        // The 20-unit gap is converted by DisplayAdaptive.toLocalPx before it is applied.
        vgvWelfare.setVerticalSpacing(DisplayAdaptive.toLocalPx(20));

        initData();
    }

    @Override
    public void initEvents() {
        EventBus.getDefault().register(this);
    }

    private void getHttpData() {
        // The old items are cleared first and the placeholder is shown, so a reload that returns
        // nothing ends on the empty state instead of stale items.
        clearData();
        tvTitle.setVisibility(View.VISIBLE);
        llLogin.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.VISIBLE);

        RxHelper.apiService().getWelfareUnused().enqueue(new CommonCallBack<List<Welfare>>() {
            @Override
            public void onCResponse(Call<BaseModel<List<Welfare>>> call, BaseModel<List<Welfare>> modelBaseModel) {
                // A null model, null list or empty list simply returns, leaving the placeholder
                // visible as the "no welfare" display.
                if (modelBaseModel == null || modelBaseModel.getDatas() == null || modelBaseModel.getDatas().size() <= 0)
                    return;
                ivEmpty.setVisibility(View.GONE);
                vgvWelfare.setVisibility(View.VISIBLE);
                addWelfareItem(modelBaseModel.getDatas());
            }

            @Override
            public void onCFailure(Call<BaseModel<List<Welfare>>> call, Throwable t) {
                ivEmpty.setVisibility(View.GONE);
                ToastUtil.getInstance().showToastShort("加载失败");
            }
        });
    }

    /**
     * While the grid is computing layout, clearing is skipped rather than deferred, so the old
     * items stay until addWelfareItem installs a new adapter. Any exception is printed and
     * swallowed.
     */
    private void clearData() {
        try {
            if (!vgvWelfare.isComputingLayout()) {
                LogUtil.e(" !isComputingLayout ");
                if (welfareAdapter != null) {
                    welfareAdapter.clear();
                }
            } else {
                LogUtil.e(" isComputingLayout ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        if (SqareApplication.mUserInfo == null) {
            llLogin.setVisibility(View.VISIBLE);
            // Focus is moved to the login button so the remote can press it right away.
            tvLogin.requestFocus();
            tvLogin.setOnClickListener(v -> {
                // Request code 1009 is matched in onActivityResult to reload once the user has
                // signed in.
                IntentUtils.toLogin(mActivity, 1009);
            });
        } else {
            getHttpData();
        }
    }

    /**
     * Builds a fresh presenter and adapter chain each time: the list goes into an
     * ArrayObjectAdapter wrapped by an ItemBridgeAdapter for the grid. Type "1" items redeem their
     * val as a code with activity_id. Type "2" items open PayAutoWxActivity with request code
     * 1009, so returning reloads the list. Items of any other type ignore clicks.
     */
    private void addWelfareItem(List<Welfare> welfareList) {
        presenter = new TypeWelfarePresenter();
        presenter.setOnClickListener(new TypeWelfarePresenter.OnClickListener() {
            @Override
            public void onClick(Welfare welfareItem) {
                if ("1".equals(welfareItem.getType())) {
                    exchangeVip(welfareItem.getVal(), welfareItem.getActivity_id());
                } else if ("2".equals(welfareItem.getType())) {
                    PayAutoWxActivity.newInstance(ActivityWelfare.this, welfareItem.getVal(), welfareItem.getActivity_id(), 1009);
                }
            }
        });

        welfareAdapter = new ArrayObjectAdapter(presenter);
        welfareAdapter.addAll(0, welfareList);
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(welfareAdapter);
        vgvWelfare.setAdapter(adapter);
    }

    /**
     * Any non-null response counts as success and triggers a full reload so the list reflects the
     * redemption. Server-side errors show their own message through onErrorMessage, and network
     * failures show a generic toast.
     */
    private void exchangeVip(String code, String activity_id) {
        RxHelper.apiService().saveCode(code, activity_id).enqueue(new CommonCallBack<Object>() {
            @Override
            public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> modelBaseModel) {
                if (modelBaseModel == null) return;
                ToastUtil.getInstance().showToastShort("领取成功");
                getHttpData();
            }

            @Override
            public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {
                ToastUtil.getInstance().showToastShort("领取失败");
            }

            @Override
            public void onErrorMessage(int error, String errorMsg) {
                ToastUtil.getInstance().showToastShort(errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("request" + requestCode + " resultCode" + resultCode);
        // Login and the type-2 payment screen both use 1009. The reload happens only if a user is
        // signed in by then.
        if (requestCode == 1009 && SqareApplication.mUserInfo != null) {
            getHttpData();
        }
    }

    /**
     * Delivered on the main thread because the reload touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusJimiLoginBean jimiLoginBean) {
        getHttpData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

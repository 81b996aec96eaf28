/*
 * Shows a three-column on-screen number keypad, lets the user type a redemption code into mTvKeys
 * and sends that code to the server. initDatas builds twelve key labels and passes them to
 * updateTypeKeyView. That method's click listener edits mTvKeys in place, which serves as the
 * input buffer; the prompt "请输入您的兑换码" marks the empty state. The confirm key hands the text to
 * requestChangeVip. That method routes both a parsed response and an error with code 1 into
 * showChangeVidResultDialog. Closing that dialog after a code-0 result sets result 1 and finishes
 * the screen.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.dialog.ChangeVipResultDialog;
import com.ralrovel.bokecc.sqaredancetv.home.focus.MyItemBridgeAdapter;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.search.presenter.TypeKeyChangeVipBoardPresenter;
import com.ralrovel.bokecc.sqaredancetv.widget.OrderHorizontalGridView;
import com.ixdatia.datasdk.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import np.AppIntegrityChecker;

import retrofit2.Call;

public class ChangeVipActivity extends BaseActivity {

    private OrderHorizontalGridView mHorizontalGridView;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Key labels in display order, appended by initDatas and never cleared.
     */
    private List<String> stringList = new ArrayList<>();
    private TextView mTvKeys;

    // 请求兑换码结果弹窗
    private ChangeVipResultDialog changeVipResultDialog;

    /**
     * 界面初始化 - 初始化view
     */
    @Override
    public void initViews() {
        mHorizontalGridView = (OrderHorizontalGridView) findViewById(R.id.grid_keyboard);
        mTvKeys = (TextView) findViewById(R.id.tv_search_key);
        // setLayoutManager below installs a 3-span vertical GridLayoutManager, so the twelve keys
        // lie in rows 1 2 3 / 4 5 6 / 7 8 9 / 删除 0 确认.
        mHorizontalGridView.setNumRows(3);
        mGridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mHorizontalGridView.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED);
        mHorizontalGridView.setLayoutManager(mGridLayoutManager);
    }

    /**
     * 界面初始化 - 初始化 数据
     */
    @Override
    public void initDatas() {
        super.initDatas();
        // Digits 1 to 9 come first, then delete, 0 and confirm, giving the phone-style bottom row.
        for (int i = 1; i < 10; i++) {
            stringList.add(i + "");
        }
        stringList.add("删除");
        stringList.add("0");
        stringList.add("确认");
        updateTypeKeyView(stringList);
    }

    /**
     * Needs mHorizontalGridView from initViews; the adapter is attached first, then all labels are
     * added at position 0 in list order.
     */
    private void updateTypeKeyView(List<String> mTypeKeyList) {
        ArrayObjectAdapter typeKeyObjectAdapter = new ArrayObjectAdapter(new TypeKeyChangeVipBoardPresenter());
        MyItemBridgeAdapter myItemBridgeAdapter = new MyItemBridgeAdapter(typeKeyObjectAdapter) {
            @Override
            public OnItemViewClickedListener getOnItemViewClickedListener() {
                return new OnItemViewClickedListener() {
                    @Override
                    public void onItemClicked(View view, Presenter.ViewHolder viewHolder, Object o) {
                        // The clicked item is the label string itself, so the checks below compare
                        // against the labels built in initDatas.
                        String key = (String) o;
                        // Confirm sends whatever is shown, prompt included; requestChangeVip
                        // filters out the prompt and short codes.
                        if ("确认".equals(key)) {
                            requestChangeVip(mTvKeys.getText().toString());
                            return;
                        }
                        if ("删除".equals(key)) {
                            // Delete does nothing in the prompt state. Longer text loses its last
                            // character ("123" becomes "12"). A single character ("5") turns back
                            // into the prompt, so the view never holds an empty string.
                            if ("请输入您的兑换码".equals(mTvKeys.getText().toString())) {
                                return;
                            }
                            if (mTvKeys.getText().toString().length() > 1) {
                                mTvKeys.setText(mTvKeys.getText().toString().substring(0, mTvKeys.getText().toString().length() - 1));
                            } else {
                                mTvKeys.setText("请输入您的兑换码");
                            }
                            return;
                        }
                        // A digit replaces the prompt, or is appended to existing text ("12" plus
                        // "3" gives "123"); there is no length limit.
                        if ("请输入您的兑换码".equals(mTvKeys.getText().toString())) {
                            key = (String) o;
                        } else {
                            key = mTvKeys.getText().toString() + (String) o;
                        }
                        mTvKeys.setText(key);
                    }
                };
            }
        };
        mHorizontalGridView.setAdapter(myItemBridgeAdapter);
        typeKeyObjectAdapter.addAll(0, mTypeKeyList);
    }

    /**
     * 兑换
     *
     * @param changeCode 兑换码
     */
    private void requestChangeVip(String changeCode) {
        // Nothing is sent for the prompt text or codes under three characters: "12" is ignored,
        // "123" is sent.
        if ("请输入您的兑换码".equals(changeCode) || changeCode.length() < 3) {
            return;
        }
        RxHelper.apiService().saveCode(changeCode, "").enqueue(new CommonCallBack<Object>() {
            @Override
            public void onCResponse(Call<BaseModel<Object>> tCall, BaseModel<Object> tBaseModel) {
                // A null body ends silently with no dialog.
                if (tBaseModel == null) {
                    return;
                }
                showChangeVidResultDialog(tBaseModel);
            }

            // A transport failure shows nothing, and the keypad stays as it was.
            @Override
            public void onCFailure(Call<BaseModel<Object>> tCall, Throwable t) {

            }

            @Override
            public void onErrorMessage(int code, String msg) {
                super.onErrorMessage(code, msg);
                // Only error code 1 is shown. It is rebuilt as a BaseModel with code 1 and the
                // server message, so the dialog reports failure because the code is not 0; other
                // codes get only the superclass handling.
                switch (code) {
                    case 1: {
                        BaseModel<Object> tBaseModel = new BaseModel<>();
                        tBaseModel.setCode(1);
                        tBaseModel.setMsg(msg);
                        showChangeVidResultDialog(tBaseModel);
                        break;
                    }
                }
            }
        });
    }


    /**
     * One dialog is created lazily and reused. A result that arrives while it is still showing is
     * dropped. The dismiss listener is replaced on each call, so it acts on the latest result.
     */
    private void showChangeVidResultDialog(BaseModel<Object> result) {
        if (changeVipResultDialog == null) {
            changeVipResultDialog = new ChangeVipResultDialog(ChangeVipActivity.this);
        }
        if (changeVipResultDialog.isShowing()) {
            return;
        }
        changeVipResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only code 0 closes the screen with result 1; any other code leaves the keypad
                // open for another try.
                if (result.getCode() == 0) {
                    setResult(1);
                    finish();
                }
            }
        });
        changeVipResultDialog.show();
        // State is set after show(), with success meaning code 0 and the message taken from the
        // result.
        changeVipResultDialog.setChangeVipState(result.getCode() == 0, result.getMsg());
    }

    /**
     * 界面初始化 - 初始化 事件
     */
    @Override
    public void initEvents() {

    }

    @Override
    public void getRootLayoutId() {
    }

    /**
     * 界面初始化 - 设置界面布局
     *
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_vip;
    }

    /**
     * 界面初始化 - 载入缓存
     */
    @Override
    public void loadCache() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if a result was ever shown; otherwise there is nothing to
        // dismiss.
        if (changeVipResultDialog == null) {
            return;
        }
        changeVipResultDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If AppIntegrityChecker.verify returns false, the process exits before any further setup.
        if (!AppIntegrityChecker.verify(ChangeVipActivity.this)) {
            System.exit(0);
            ChangeVipActivity.this.finish();
            return;
        }
    }
}

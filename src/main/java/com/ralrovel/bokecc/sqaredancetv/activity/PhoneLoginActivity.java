/*
 * Phone-number login screen driven by an on-screen keypad that a TV remote can navigate. A grid
 * holds the digits 1 to 9, a delete key, 0 and a confirm key. Each key press edits whichever field
 * is visible: first the phone number, then the verification code once a code has been sent.
 * Confirm, or the get-code button, calls getCode, and a successful getCode hides the phone row and
 * shows the code row. After that, confirm calls phoneLogin, which on success stores the user,
 * posts a sticky refresh event and finishes with RESULT_OK. The placeholder text in each field
 * stands for an empty value, so the editing logic compares against it instead of testing for empty
 * text.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.dialog.ChangeVipResultDialog;
import com.ralrovel.bokecc.sqaredancetv.home.focus.MyItemBridgeAdapter;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.search.presenter.TypeKeyChangeVipBoardPresenter;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.OrderHorizontalGridView;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import np.AppIntegrityChecker;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PhoneLoginActivity extends BaseActivity {


    private OrderHorizontalGridView mHorizontalGridView;
    private GridLayoutManager mGridLayoutManager;
    private List<String> stringList = new ArrayList<>();
    private TextView mTvPhone;
    private TextView mTvPhoneCode;
    private TextView mTvPhoneNumber;
    private RelativeLayout mRlGetCode;
    private LinearLayout mLlPhone;
    private LinearLayout mLlPhoneCode;


    /**
     * The layout for this screen comes from here; getRootLayoutId does nothing in this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppIntegrityChecker.isIntegrityValid(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public void initViews() {
        mHorizontalGridView = (OrderHorizontalGridView) findViewById(R.id.grid_keyboard);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvPhoneCode = findViewById(R.id.tv_phone_code);
        mTvPhoneNumber = findViewById(R.id.tv_phone_num);
        mRlGetCode = findViewById(R.id.cl_back_to_key);
        mLlPhone = findViewById(R.id.ll_phone);
        mLlPhoneCode = findViewById(R.id.ll_phone_code);

        mHorizontalGridView.setNumRows(3);
        // A vertical GridLayoutManager with a span of 3 lays out the twelve keys three per row in
        // list order: 1 2 3, 4 5 6, 7 8 9, then delete, 0 and confirm.
        mGridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mHorizontalGridView.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED);
        mHorizontalGridView.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void initDatas() {
        super.initDatas();

        // The key labels added here are the same strings the click listener matches, so a change
        // to a label must be made in both places.
        for (int i = 1; i < 10; i++) {
            stringList.add(i + "");
        }
        stringList.add("删除");
        stringList.add("0");
        stringList.add("确认");

        updateTypeKeyView(stringList);


        // The phone field is read exactly as shown. getCode validates it before any request is
        // made.
        mRlGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mTvPhone.getText().toString();
                getCode(phone);
            }
        });
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {
    }


    /**
     * A fresh presenter-backed adapter is wrapped in a bridge adapter whose click listener does
     * all of the keypad editing. The adapter is attached to the grid first, and the key labels are
     * added to it afterwards.
     */
    private void updateTypeKeyView(List<String> list) {
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new TypeKeyChangeVipBoardPresenter());
        MyItemBridgeAdapter typeKeyAdapter = new MyItemBridgeAdapter(adapter) {
            @Override
            public MyItemBridgeAdapter.OnItemViewClickedListener getOnItemViewClickedListener() {
                return new MyItemBridgeAdapter.OnItemViewClickedListener() {
                    @Override
                    public void onItemClicked(View view, Presenter.ViewHolder viewHolder, Object item) {
                        String keyValue;
                        // The visibility of the phone row decides the step. view.VISIBLE is the
                        // static View constant reached through the instance. Confirm requests a
                        // code while the phone row is visible; otherwise it logs in with both
                        // field values.
                        if ("确认".equals((item + ""))) {
                            if (mLlPhone.getVisibility() == view.VISIBLE) {
                                getCode(mTvPhone.getText().toString());
                            } else {
                                phoneLogin(mTvPhone.getText().toString(), mTvPhoneCode.getText().toString());
                            }
                            return;
                        }
                        // If the field shows its placeholder, there is nothing to delete. If one
                        // character is left, the placeholder is restored instead of leaving the
                        // field blank. Otherwise the last character is dropped, so "138" becomes
                        // "13".
                        if ("删除".equals((item + ""))) {
                            if (mLlPhone.getVisibility() == view.VISIBLE) {
                                if ("请输入手机号".equals(mTvPhone.getText().toString())) {
                                    return;
                                }
                                if (mTvPhone.getText().toString().length() <= 1) {
                                    mTvPhone.setText("请输入手机号");
                                    return;
                                }
                                mTvPhone.setText(mTvPhone.getText().toString().substring(0, mTvPhone.getText().toString().length() - 1));
                            } else {
                                if ("请输入验证码".equals(mTvPhoneCode.getText().toString())) {
                                    return;
                                }
                                if (mTvPhoneCode.getText().toString().length() <= 1) {
                                    mTvPhoneCode.setText("请输入验证码");
                                    return;
                                }
                                mTvPhoneCode.setText(mTvPhoneCode.getText().toString().substring(0, mTvPhoneCode.getText().toString().length() - 1));
                            }

                            return;
                        }

                        // A digit replaces the placeholder or is appended to the current text. The
                        // phone field accepts at most 11 characters, and at 11 or more focus moves
                        // to the get-code button. With 10 digits shown, pressing 5 displays 11
                        // digits and moves focus. A twelfth press builds 12 characters, which are
                        // not shown, and focus is requested again.
                        if (mLlPhone.getVisibility() == view.VISIBLE) {
                            if (!"请输入手机号".equals(mTvPhone.getText().toString())) {
                                keyValue = mTvPhone.getText().toString() + item;
                            } else {
                                keyValue = item + "";
                            }
                            if (keyValue.length() <= 11) {
                                mTvPhone.setText(keyValue);
                            }
                            if (keyValue.length() >= 11) {
                                mRlGetCode.requestFocus();
                            }
                        } else {
                            // The code field has no length limit and takes every digit pressed.
                            if (!"请输入验证码".equals(mTvPhoneCode.getText().toString())) {
                                keyValue = mTvPhoneCode.getText().toString() + item;
                            } else {
                                keyValue = item + "";
                            }
                            mTvPhoneCode.setText(keyValue);
                        }
                    }
                };
            }
        };
        mHorizontalGridView.setAdapter(typeKeyAdapter);
        //填充数据
        adapter.addAll(0, list);
    }

    /**
     * Ignores the phone placeholder and any key shorter than three characters, then sends the key
     * to saveCode. A non-null response goes straight to the result dialog. An error with code 1 is
     * wrapped in a new BaseModel carrying code 1 and the server message, so the dialog shows it as
     * a failure. Other error codes and network failures show nothing beyond what the base callback
     * does.
     */
    private void requestChangeVip(String key) {
        if ("请输入手机号".equals(key) || key.length() < 3) {
            return;
        }
        RxHelper.apiService().saveCode(key, "").enqueue(new CommonCallBack<Object>() {
            @Override
            public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
                if (response==null) {
                   return;
                }
               showChangeVidResultDialog(response);
            }

            @Override
            public void onErrorMessage(int code, String msg) {
                super.onErrorMessage(code, msg);
                if (code != 1) {
                    return;
                }
                BaseModel<Object> errorResponse = new BaseModel<>();
                errorResponse.setCode(1);
                errorResponse.setMsg(msg);
                showChangeVidResultDialog(errorResponse);
            }

            @Override
            public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Rejects a malformed number with a toast before any request is made. On a response, it shows
     * the number the code was sent to, swaps the phone row for the code row, and moves focus back
     * to the first key view in the grid so the remote lands on the keypad.
     */
    private void getCode(final String phone) {
        if (!StringUtils.isMobileNO(phone)) {
            ToastUtil.getInstance().showToastShort("请输入正确的手机号");
            return;
        }

        RxHelper.apiService().getPhoneCode(phone).enqueue(new CommonCallBack<Object>() {
            @Override
            public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> response) {
                ToastUtil.getInstance().showToastLong("已发送验证码，请注意查收");

                mTvPhoneNumber.setVisibility(View.VISIBLE);
                mTvPhoneNumber.setText("已发送验证码至：" + phone);
                mLlPhone.setVisibility(View.GONE);
                mLlPhoneCode.setVisibility(View.VISIBLE);
                mHorizontalGridView.getChildAt(0).requestFocus();
            }

            @Override
            public void onErrorMessage(int code, String msg) {
                super.onErrorMessage(code, msg);
                ToastUtil.getInstance().showToastLong("获取验证码失败：" + msg);
            }

            @Override
            public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {
                ToastUtil.getInstance().showToastLong("获取验证码失败，请检查网络");
            }
        });
    }

    /**
     * Only the phone number is format-checked here; the code is sent exactly as the field shows
     * it.
     */
    private void phoneLogin(String phone, String code) {
        if (!StringUtils.isMobileNO(phone)) {
            ToastUtil.getInstance().showToastShort("请输入正确的手机号");
            return;
        }

        RxHelper.apiService().loginPhoneCode(phone, code).enqueue(new CommonCallBack<UserInfo>() {
            @Override
            public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> response) {
                if (response != null) {
                    TDLogUtils.reportLoginSuccess("2");
                    SqareApplication.mUserInfo = response.getDatas();
                    UserInfo userInfo = response.getDatas();
                    String remaindays = userInfo.getRemaindays();
                    // The user counts as VIP only when remaindays is a non-empty positive integer,
                    // so "30" gives true while "0" or "" gives false. The server must send digits
                    // here, because parseInt throws on any other text.
                    if (!TextUtils.isEmpty(remaindays) && Integer.parseInt(remaindays) > 0) {
                        userInfo.setVip(true);
                    } else {
                        userInfo.setVip(false);
                    }
                    SqareApplication.mUserInfo = userInfo;
                    // The open id and token are stored under fixed preference keys, and the
                    // key_other_open_id entry is cleared to an empty string.
                    SharedPreferencesUtils.saveString(mActivity, "wx_open_id", userInfo.getOpenid());
                    SharedPreferencesUtils.saveString(mActivity, "key_other_open_id", "");
                    SharedPreferencesUtils.saveString(mActivity, "wx_access_token", userInfo.getToken());
                    // The event is posted as sticky, so subscribers that register after this
                    // screen closes still receive the user-info refresh.
                    EventBus.getDefault().postSticky(new EventBusBean(EventBusBean.EVENTBUS_REFRESH_USERINFO));
                    ToastUtil.getInstance().showToastShort("登录成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onErrorMessage(int code, String msg) {
                super.onErrorMessage(code, msg);
                ToastUtil.getInstance().showToastLong("登录失败：" + msg);
            }

            @Override
            public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
                ToastUtil.getInstance().showToastLong("登录失败，请检查网络");
            }
        });
    }

    /**
     * Created on first use and reused for every later result.
     */
    private ChangeVipResultDialog changeVipResultDialog;

    /**
     * If the dialog is already showing, the new result is dropped. Otherwise the dismiss listener
     * is replaced on each call, so the response passed in this call decides what happens on
     * dismissal. Code 0 means success: dismissing then sets RESULT_FIRST_USER and finishes, while
     * any other code leaves the screen open. The state is set after show() with a success flag and
     * the server message.
     */
    private void showChangeVidResultDialog(final BaseModel<Object> response) {
        if (changeVipResultDialog == null) {
            changeVipResultDialog = new ChangeVipResultDialog(this);
        }

        if (changeVipResultDialog.isShowing()) return;

        changeVipResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (response.getCode() == 0) {
                    setResult(RESULT_FIRST_USER);
                    finish();
                }
            }
        });
        changeVipResultDialog.show();
        changeVipResultDialog.setChangeVipState(
                response.getCode() == 0, response.getMsg());
    }

    /**
     * Dismisses any dialog this screen created. Dismissing also runs its dismiss listener, which
     * finishes the screen again when the last result had code 0.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (changeVipResultDialog == null) return;
        changeVipResultDialog.dismiss();
    }

}

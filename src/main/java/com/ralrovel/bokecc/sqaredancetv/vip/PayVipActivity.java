/*
 * Shows up to four VIP product tiles and starts a purchase for the tile the user clicks. The
 * product list and the user info come from RxHelper.apiService(); both are fetched when data is
 * initialised and again on every resume, and the user reply updates the VIP and nickname labels
 * and the shared SqareApplication.mUserInfo. A click stores the chosen ProductModel in
 * mSelectProductModel, and startPay then either sends the user to login or refetches the user with
 * b=true so that the reply hands off to PayAutoWxActivity or PayController. Channel-specific pay
 * SDKs are set up during data init according to SqareApplication.getPayChannel(). Back presses and
 * welfare offers go through WelfareDialog and ExitNewDialog, and welfare codes are redeemed here,
 * deferred across a login when needed.
 */
package com.ralrovel.bokecc.sqaredancetv.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.ChangeVipActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.PayAutoWxActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.PayController;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitNewDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.WelfareDialog;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.point.LogPageManager;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.IntentUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.MyUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.widget.ImgConstraintLayout;
import com.funshion.sdk.api.FunSdkHelper;
import com.funshion.sdk.api.callback.IFunInitCallback;
import com.hisense.hitvgame.sdk.HiTVGameSDK;
import com.hisense.hitvgame.sdk.callback.GameCallBack;
import com.letv.tvos.intermodal.LeIntermodalSdk;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.WelfareInfo;
import com.xiaomi.mitv.client.MitvClient;
import com.ixvevio.pay.TVPayment;
import com.yunos.tv.apppaysdk.business.AppPaySDK;

import java.util.ArrayList;
import java.util.List;

import np.AppIntegrityChecker;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * mActivity and showExitDialog, used below, come from BaseActivity.
 */
public class PayVipActivity extends BaseActivity {

    private ImageView mIvPayOne;
    private ImageView mIvPayTow;
    private ImageView mIvPayThree;
    private ImageView mIvPayFourth;
    private View mVPayFourth_line;
    private ImageView mIvBackGround;
    ImgConstraintLayout mOneImgConstraintLayout;
    ImgConstraintLayout mFourImgConstraintLayout;
    ImgConstraintLayout mTowImgConstraintLayout;
    ImgConstraintLayout mThreeImgConstraintLayout;
    /**
     * Indexes 0 to 3 map to tiles one to four. The list is replaced only when the server returns a
     * non-empty list, so an empty reply keeps the previous tiles.
     */
    private ArrayList<ProductModel> productModelList = new ArrayList<>();
    /**
     * A tile click sets this just before startPay. getmUserInfo(true) and reportBuyCardLog read it
     * later, so it must be non-null on those paths.
     */
    private ProductModel mSelectProductModel;
    UserInfo mUserInfo;
    private TextView mTvNickName;
    private TextView mTvVip;
    ImgConstraintLayout mChangeConstraintLayout;
    /**
     * mVipCode and mVipActivityId hold a welfare redemption that waits until login returns with
     * request code 113.
     */
    String mVipCode;
    String mVipActivityId;

    private ImageView mIvOneAn;
    private ImageView mIvTowAn;
    private ImageView mIvThreeAn;
    private ImageView mIvFourAn;

    /**
     * vid and zjid come from the p_vid and p_zjid extras and are null when those extras are
     * absent. Both go to PayController, and to the click log only when both are non-empty.
     */
    private String vid = "";
    private String zjid = "";
    private String fromPage = "";   //来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppIntegrityChecker.check(this)) {//校验失败则退出
            System.exit(0);
            finish();
            return;
        }
    }


    // 添加按下事件监听 在按下后是直接退出还是显示Dialog进行提示
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true at once so the default back handling does not close the screen. The welfare
        // request then decides which dialog appears once its reply arrives.
        if (KeyEvent.KEYCODE_BACK == keyCode) { // 接管点击返回键事件
            RxHelper.apiService().getWelfareInfo("2").enqueue(new

                                                                      CommonCallBack<WelfareInfo>() {
                                                                          @Override
                                                                          public void onCResponse(Call<BaseModel<WelfareInfo>> call, BaseModel<WelfareInfo> result) {
                                                                              // The welfare dialog appears only when the reply and
                                                                              // its data are non-null and MyUtils allows type "2".
                                                                              // A null reply, null data, a refusal from MyUtils or
                                                                              // a network failure each fall back to the plain exit
                                                                              // dialog.
                                                                              if (result != null) {
                                                                                  if (result.getDatas() != null) {
                                                                                      if (MyUtils.getInstance().isShowWelfare("2")) {
                                                                                          showWelfareDialog(result.getDatas());
                                                                                      } else {
                                                                                        showBackDialog();
                                                                                      }
                                                                                  } else {
                                                                                      showBackDialog();
                                                                                  }
                                                                              } else {
                                                                                  showBackDialog();
                                                                              }
                                                                          }

                                                                          @Override
                                                                          public void onCFailure
                                                                                  (Call<BaseModel<WelfareInfo>> call, Throwable t) {
                                                                              showBackDialog();
                                                                          }
                                                                      });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private WelfareDialog welfareDialog;

    private void showWelfareDialog(final WelfareInfo welfareInfo) {
        // Only one welfare dialog is kept, so an earlier one is dismissed before it is replaced.
        if (welfareDialog != null) {
            welfareDialog.dismiss();
        }
        welfareDialog = new WelfareDialog(this, welfareInfo, "2");
        welfareDialog.show();
        welfareDialog.setOnClickListener(new WelfareDialog.OnClickListener() {
            @Override
            public void confirm() {
                // Type "1" redeems val as a code under the activity id. Type "2" opens
                // PayAutoWxActivity with the same values. Any other type leaves the dialog open
                // and does nothing.
                if ("1".equals(welfareInfo.getType())) {
                    exchangeVip(welfareInfo.getVal(), welfareInfo.getActivity_id());
                } else if ("2".equals(welfareInfo.getType())) {
                    PayAutoWxActivity.newInstance(PayVipActivity.this, welfareInfo.getVal(), welfareInfo.getActivity_id());
                    dismissWelfareDialog();
                }
            }

            @Override
            public void cancel() {
                // Declining closes the screen with RESULT_OK, and the reminder toast appears only
                // for a logged-in user.
                setResult(Activity.RESULT_OK);
                if (SqareApplication.mUserInfo != null) {
                    ToastUtil.getInstance().showToastShort(welfareInfo.getName() + "可在\"我的福利\"中查看");
                }
                finish();
            }
        });
    }

    ExitNewDialog exitNewDialog;

    private void showBackDialog() {
        // The exit dialog is created once and reused. The guard stops a second show while it is
        // visible, or once the activity is already finishing.
        if (exitNewDialog == null) {
            exitNewDialog = new ExitNewDialog(this);
        }
        if (!exitNewDialog.isShowing() && !isFinishing()) {
            exitNewDialog.setListener(new ExitNewDialog.OnClickListener() {
                @Override
                public void cancel() {
                    exitNewDialog.dismiss();
                }

                @Override
                public void commit() {
                    exitNewDialog.dismiss();
                    // Leaving reports result code 1 to the caller, whereas the welfare cancel path
                    // reports RESULT_OK.
                    setResult(1);
                    finish();
                }
            });
            exitNewDialog.show();
            exitNewDialog.setCancelImg(R.drawable.ic_btn_continue_order);
            exitNewDialog.setCommitImg(R.drawable.ic_btn_exit_order);
        }
    }

    @Override
    public void getRootLayoutId() {
    }

    @Override
    public void initViews() {
        mTvNickName = (TextView) findViewById(R.id.tv_nickname);
        mTvVip = (TextView) findViewById(R.id.tv_vip_time);
        mIvPayOne = (ImageView) findViewById(R.id.iv_pay_one);
        mIvPayTow = (ImageView) findViewById(R.id.iv_pay_tow);
        mIvPayThree = (ImageView) findViewById(R.id.iv_pay_three);
        mIvPayFourth = (ImageView) findViewById(R.id.iv_pay_fourth);
        mVPayFourth_line = findViewById(R.id.v_fourth_line);
        mIvBackGround = (ImageView) findViewById(R.id.iv_image_background);
        mOneImgConstraintLayout = (ImgConstraintLayout) findViewById(R.id.cl_pay_one);
        mTowImgConstraintLayout = (ImgConstraintLayout) findViewById(R.id.cl_pay_tow);
        mThreeImgConstraintLayout = (ImgConstraintLayout) findViewById(R.id.cl_pay_three);
        mFourImgConstraintLayout = (ImgConstraintLayout) findViewById(R.id.cl_pay_fourth);
        mChangeConstraintLayout = (ImgConstraintLayout) findViewById(R.id.img_exchange_vip);
        mIvOneAn = (ImageView) findViewById(R.id.iv_one_gesture);
        mIvTowAn = (ImageView) findViewById(R.id.iv_tow_gesture);
        mIvThreeAn = (ImageView) findViewById(R.id.iv_three_gesture);
        mIvFourAn = (ImageView) findViewById(R.id.iv_four_gesture);

        mChangeConstraintLayout.setOnClickListener(view -> {
            // An empty wx_open_id means nobody is logged in, so the click goes to login. Otherwise
            // ChangeVipActivity starts with request code 1, and onActivityResult refreshes the VIP
            // label when it returns.
            if ("".equals(SharedPreferencesUtils.getString(PayVipActivity.this, "wx_open_id"))) {
                IntentUtils.toLogin(mActivity, 0, "start", false);
            } else {
                Intent intent = new Intent(PayVipActivity.this, ChangeVipActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        // Tile n reacts only when the list holds at least n products; with two products, for
        // example, tiles three and four ignore clicks. Each tile then applies the shared
        // one-second repeat-click guard.
        mOneImgConstraintLayout.setOnClickListener(view -> {
            if (productModelList.size() == 0)
                return;
            if (isFastDoubleClick())
                return;
            // The product is chosen before startPay because the asynchronous user reply reads
            // mSelectProductModel later.
            mSelectProductModel = productModelList.get(0);
            startPay();
            // 上报购买会员统计事件
            reportBuyCardLog();
        });

        // While a tile has focus, its gesture image is shown and its frame animation runs; losing
        // focus stops the animation and hides the image. The same pattern repeats for all four
        // tiles, and the cast requires each image's drawable to be an AnimationDrawable.
        mOneImgConstraintLayout.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mIvOneAn.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable =
                        (AnimationDrawable) mIvOneAn.getDrawable();
                animationDrawable.start();
            } else {
                AnimationDrawable animationDrawable =
                        (AnimationDrawable) mIvOneAn.getDrawable();
                animationDrawable.stop();
                mIvOneAn.setVisibility(View.GONE);
            }
        });

        mTowImgConstraintLayout.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mIvTowAn.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable =
                        (AnimationDrawable) mIvTowAn.getDrawable();
                animationDrawable.start();
            } else {
                AnimationDrawable animationDrawable =
                        (AnimationDrawable) mIvTowAn.getDrawable();
                animationDrawable.stop();
                mIvTowAn.setVisibility(View.GONE);
            }
        });
        mThreeImgConstraintLayout.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mIvThreeAn.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable =
                        (AnimationDrawable) mIvThreeAn.getDrawable();
                animationDrawable.start();
            } else {
                AnimationDrawable animationDrawable =
                        (AnimationDrawable) mIvThreeAn.getDrawable();
                animationDrawable.stop();
                mIvThreeAn.setVisibility(View.GONE);
            }
        });
        mFourImgConstraintLayout.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mIvFourAn.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable =
                        (AnimationDrawable) mIvFourAn.getDrawable();
                animationDrawable.start();
            } else {
                AnimationDrawable animationDrawable =
                        (AnimationDrawable) mIvFourAn.getDrawable();
                animationDrawable.stop();
                mIvFourAn.setVisibility(View.GONE);
            }
        });

        // Loading through the application context ties this Glide request to the app's lifecycle
        // rather than to this activity's.
        Glide.with(SqareApplication.getAppContext()).load(R.drawable.icon_play_iv_bg).into(mIvBackGround);


        mTowImgConstraintLayout.setOnClickListener(view -> {
            if (productModelList.size() <= 1)
                return;
            if (isFastDoubleClick())
                return;
            mSelectProductModel = productModelList.get(1);
            startPay();
            // 上报购买会员统计事件
            reportBuyCardLog();
        });

        mThreeImgConstraintLayout.setOnClickListener(view -> {
            if (productModelList.size() <= 2)
                return;
            if (isFastDoubleClick())
                return;
            mSelectProductModel = productModelList.get(2);
            startPay();
            // 上报购买会员统计事件
            reportBuyCardLog();
        });

        // initViewData hides the fourth tile unless exactly four products arrive, so it can be
        // clicked only in that case.
        mFourImgConstraintLayout.setOnClickListener(view -> {
            if (productModelList.size() <= 3)
                return;
            if (isFastDoubleClick())
                return;
            mSelectProductModel = productModelList.get(3);
            startPay();
            // 上报购买会员统计事件
            reportBuyCardLog();
        });
    }

    /**
     * 上报购买会员统计事件
     */
    private void reportBuyCardLog() {
        LogUtil.e("http", "=========reportBuyCard");
        LogUtil.e("pageName " + LogPageManager.getInstance().getOnPage().pageName + " pageModule" + LogPageManager.getInstance().getOnPage().moduleName);
        JSONObject jsonObject = new JSONObject();
        try {
            String product_id = mSelectProductModel.getId();
            // The video ids are sent only as a pair: if either one is empty or null, both are left
            // out. p_card is added in every case.
            if (!TextUtils.isEmpty(vid) && !TextUtils.isEmpty(zjid)) {
                jsonObject.put("p_vid", vid);
                jsonObject.put("p_zjid", zjid);
            }
            jsonObject.put("p_card", product_id);
            // The event records the previous page and the current page from LogPageManager under
            // the element name openvip.
            LogPageManager.getInstance()
                    .setF_page(LogPageManager.getInstance().getOnPage())
                    .setC_page(LogPageManager.getInstance().getCurrent())
                    .setElement_name("openvip")
                    .setElement_json(jsonObject.toString())
                    .viewClick();
        } catch (Exception e) {
            // Any exception while building or sending the event is only printed, and the purchase
            // already begun in startPay is unaffected.
            e.printStackTrace();
        }
    }

    private void startPay() {
        // Without a cached user, channels where ChannelUtil.checkOwerPay() holds go straight to
        // PayAutoWxActivity with the product id and flag 1, skipping login. All other channels go
        // to login with argument 1.
        if (null == SqareApplication.mUserInfo) {
            if(ChannelUtil.checkOwerPay()){
                PayAutoWxActivity.newInstance(this,mSelectProductModel.getId(),"",1);
                return;
            }

            IntentUtils.toLogin(mActivity, 1);
        } else {

            // With a cached user, the HAIXIN channel first fetches a HiTVGameSDK token. Every
            // other channel goes straight to refetching the user with b=true, and that reply
            // launches the payment.
            if (SqareApplication.getPayChannel().equals(SqareApplication.PAYMENT_CHANNEL_HAIXIN)) {
                //调HiTVGameSDK的登陆接口
                getHaiXinUserInfo();
            } else {
                getmUserInfo(true);
            }
        }
    }

    /**
     * 功能：判断是否快速点击，防止误操作
     */
    private static long lastClickTime;
    /**
     * A click counts as a repeat when it comes less than 1000 ms after the last accepted click,
     * and rejected clicks do not move lastClickTime. For example, a click at 5000 is accepted,
     * 5600 is rejected and 6100 is accepted. Because lastClickTime is static, one window is shared
     * by every instance of this activity.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }


    /**
     * The result arrives in mGameCallBack, which either continues the payment or falls back to a
     * HiTVGameSDK login.
     */
    private void getHaiXinUserInfo() {
        //调HiTVGameSDK的登陆接口
        HiTVGameSDK.getInstance().getSignonInfo(mGameCallBack);
    }

    /**
     * On success the token is stored and the payment path resumes. A null bundle stops the flow
     * silently. On failure, login is called once with a callback that forwards success here, so a
     * later successful login re-enters onSuccess and continues the payment.
     */
    private GameCallBack mGameCallBack = new GameCallBack() {
        @Override
        public void onSuccess(Bundle bundle) {
            if (bundle == null)
                return;
            // The token is stored in SqareApplication.haiXinToken before the user refetch that
            // leads to the payment.
            SqareApplication.haiXinToken = bundle.getString("Token");
            getmUserInfo(true);
        }

        @Override
        public void onFailure(String message, int code) {
            HiTVGameSDK.getInstance().login(mLoginCallBack);
        }

    };

    private GameCallBack mLoginCallBack = new GameCallBack() {
        @Override
        public void onSuccess(Bundle bundle) {
            mGameCallBack.onSuccess(bundle);
        }

        // A failed login ends the HAIXIN payment attempt with no message and no retry.
        @Override
        public void onFailure(String message, int code) {
        }

    };


    @Override
    public void initDatas() {
        // The pay SDKs are set up before the intent extras are read or any request is sent.
        initPaySDK();
        vid = getIntent().getStringExtra("p_vid");
        zjid = getIntent().getStringExtra("p_zjid");
        fromPage = getIntent().getStringExtra("from_page");
        LogUtil.e("initDatas PlayerActivity   fromPage"+fromPage);
        super.initDatas();
        // b=false only refreshes the labels and the cached user; no payment starts from here.
        getmUserInfo(false);
        getProductMode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are repeated on every resume, so the labels and tiles update after the
        // user returns from the login, payment or exchange screens.
        getmUserInfo(false);
        getProductMode();
        // Registers TVP004, the same name getPageName returns, as the current page in
        // LogPageManager.
        LogPageManager.getInstance().addPage("TVP004","");
    }


    /**
     * Both initDatas and onResume call this, so a reply can arrive more than once for the same
     * screen.
     */
    private void getProductMode() {
        RxHelper.apiService()
                .getProducts()
                .enqueue(new CommonCallBack<List<ProductModel>>() {
                    @Override
                    public void onCResponse(Call<BaseModel<List<ProductModel>>> call, BaseModel<List<ProductModel>> result) {

                        if (result == null)
                            return;
                        // The list is cleared and refilled only for a non-empty reply, then cached
                        // in SharedPreferences as JSON via ProductModel.toJson.
                        if (result.getDatas() != null && result.getDatas().size() > 0) {
                            productModelList.clear();
                            productModelList.addAll(result.getDatas());
                            initViewData(productModelList);
                            SharedPreferencesUtils.saveVIPlist(getApplicationContext(),
                                    ProductModel.toJson(productModelList));
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<List<ProductModel>>> call, Throwable t) {
                        // A failed product request calls the inherited showExitDialog, not the
                        // showBackDialog of this class.
                        showExitDialog();
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "TVP004";
    }

    @Override
    protected String getUmPageName() {
        return "page_view_TVP004";
    }

    @Override
    protected String getFromPageName() {
        return fromPage;
    }

    /**
     * 获取用户信息，同时在获取成功后调用支付流程
     */
    private void getmUserInfo(final boolean b) {
        // Without a stored wx_open_id, the cached global user is cleared and nothing is requested,
        // so even a b=true call stops here without reaching the payment hand-off.
        if ("".equals(SharedPreferencesUtils.getString(this, "wx_open_id"))) {
            SqareApplication.mUserInfo = null;
            return;
        }
        RxHelper.apiService()
                .getUserInfoV2(SharedPreferencesUtils.getString(this, "wx_open_id"))
                .enqueue(new CommonCallBack<UserInfo>() {
                    @Override
                    public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> result) {
                        mUserInfo = result.getDatas();
                        if (mUserInfo != null) {
                            String remaindays = mUserInfo.getRemaindays();
                            // A positive remaindays marks the user as VIP. For example, "30" shows
                            // 会员有效剩余30天, while "0", an empty value or null shows 暂还不是会员. A
                            // non-numeric value makes parseInt throw.
                            if (!TextUtils.isEmpty(remaindays) && Integer.parseInt(remaindays) > 0) {//有效会员
                                mTvVip.setText("会员有效剩余" + remaindays + "天");
                                mUserInfo.setVip(true);
                            } else {
                                mTvVip.setText("暂还不是会员");
                                mUserInfo.setVip(false);
                            }
                            // The nickname defaults to 用户 followed by the id, and is replaced by
                            // the name followed by the uid when a name is present.
                            mTvNickName.setText("用户" + mUserInfo.getId());
                            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getName())) {
                                mTvNickName.setText(mUserInfo.getName() + mUserInfo.getUid());
                            }
                        }
                        // This runs even when the reply holds no user, so
                        // SqareApplication.mUserInfo then becomes null and the stored JSON is
                        // written from a null user.
                        saveUserInfo();
                        //如果过来从支付流程发起
                        if (!b)
                            return;

                        // On the payment path, channels where checkOwerPay holds open
                        // PayAutoWxActivity with flag 1. The others pass the product, the user and
                        // the video ids to PayController.
                        if(ChannelUtil.checkOwerPay()){
                            PayAutoWxActivity.newInstance(PayVipActivity.this,mSelectProductModel.getId(),"",1);
                            return;
                        }

                        new PayController(PayVipActivity.this).startPayActivity(mSelectProductModel, mUserInfo, vid, zjid);

                    }

                    @Override
                    public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
                        // Both the refresh path and the payment path fall back to the inherited
                        // showExitDialog on failure.
                        showExitDialog();
                    }
                });

    }

    private void saveUserInfo() {
        // Keeps the global user and its stored JSON copy in step.
        SqareApplication.mUserInfo = this.mUserInfo;
        SharedPreferencesUtils.saveWXUserInfo(PayVipActivity.this, JSON.toJSONString(mUserInfo));
    }


    private void initViewData(List<ProductModel> dataList) {

        // The fourth tile, its image and its divider are hidden first and shown again only when
        // exactly four products arrive. Sizes one to three fill that many tiles, while zero or
        // more than four loads no image. Each URL passes through StringUtils.addHttpUrl before
        // Glide loads it with center crop.
        mVPayFourth_line.setVisibility(View.GONE);
        mFourImgConstraintLayout.setVisibility(View.GONE);
        mIvPayFourth.setVisibility(View.GONE);

        if (dataList.size() == 1) {
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(0).getPic())).centerCrop().into(mIvPayOne);
        } else if (dataList.size() == 2) {
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(0).getPic())).centerCrop().into(mIvPayOne);
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(1).getPic())).centerCrop().into(mIvPayTow);
        } else if (dataList.size() == 3) {
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(0).getPic())).centerCrop().into(mIvPayOne);
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(1).getPic())).centerCrop().into(mIvPayTow);
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(2).getPic())).centerCrop().into(mIvPayThree);

        } else if (dataList.size() == 4) {
            mVPayFourth_line.setVisibility(View.VISIBLE);
            mFourImgConstraintLayout.setVisibility(View.VISIBLE);
            mIvPayFourth.setVisibility(View.VISIBLE);
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(0).getPic())).centerCrop().into(mIvPayOne);
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(1).getPic())).centerCrop().into(mIvPayTow);
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(2).getPic())).centerCrop().into(mIvPayThree);
            Glide.with(SqareApplication.getAppContext()).load(StringUtils.addHttpUrl(dataList.get(3).getPic())).centerCrop().into(mIvPayFourth);

        }

    }


    @Override
    public void loadCache() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_vip;
    }

    private void initPaySDK() {
        // All five inits run, and each checks SqareApplication.getPayChannel(), so only the one
        // matching the active channel does any work.
        initAlitvSDK();
        initFunSDK();
        initLetvSDK();
        initXiaoMiSDk();
        initShafaSDK();

    }

    private void initAlitvSDK() {

        // AppPaySDK is set up on the application, and onDestroy destroys that instance on the same
        // channel.
        if (SqareApplication.PAYMENT_CHANNEL_ALITV.equals(SqareApplication.getPayChannel())) {
            AppPaySDK.init(getApplication(), "YOUR_ALITV_APP_KEY", "YOUR_ALITV_APP_SECRET");
        }
    }

    private void initXiaoMiSDk() {

        if (SqareApplication.PAYMENT_CHANNEL_XIAOMI.equals(SqareApplication.getPayChannel())) {
            MitvClient.initContext(this);// 初始化sdk
        }
    }

    private void initShafaSDK() {
        if (SqareApplication.PAYMENT_CHANNEL_SHAFA.equals(SqareApplication.getPayChannel())) {
            TVPayment.init(getApplication(),"YOUR_SHAFA_APP_ID","YOUR_SHAFA_APP_KEY");
        }
    }


    //退出阿里盒子TV支付
    private void onExitAlitvSDK() {
        // Errors from AppPaySDK.destroy are caught and printed so they do not propagate out of
        // onDestroy.
        try {
            if (SqareApplication.PAYMENT_CHANNEL_ALITV.equals(SqareApplication.getPayChannel())) {
                AppPaySDK.getInstance().destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 兑换福利会员
     *
     * @param val
     * @param activityId
     */
    private void exchangeVip(String val, String activityId) {

        // A logged-out user goes to login with request 113; after a RESULT_OK, onActivityResult
        // redeems the code kept here.
        if (SqareApplication.mUserInfo == null) {
            mVipCode = val;
            mVipActivityId = activityId;
            IntentUtils.toLogin(mActivity, 113);
            return;
        }
        RxHelper.apiService()
                .saveCode(val, activityId)
                .enqueue(new CommonCallBack<Object>() {
                    @Override
                    public void onCResponse(Call<BaseModel<Object>> call, BaseModel<Object> result) {
                        // A null reply leaves the welfare dialog open with no message. On success,
                        // the user labels are refreshed with b=false before the dialog closes.
                        if (result == null)
                            return;
                        ToastUtil.getInstance().showToastShort("兑换成功");
                        getmUserInfo(false);
                        dismissWelfareDialog();
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<Object>> call, Throwable t) {
                        ToastUtil.getInstance().showToastShort("兑换失败");
                        dismissWelfareDialog();
                    }

                    @Override
                    public void onErrorMessage(int code, String msg) {
                        // Server-side errors show the server's own message, and every failure path
                        // closes the welfare dialog.
                        ToastUtil.getInstance().showToastShort(msg);
                        dismissWelfareDialog();
                    }

                });
    }

    private void dismissWelfareDialog() {
        if (welfareDialog != null) {
            welfareDialog.dismiss();
        }
    }


    //初始化FunSDK
    private IFunInitCallback mInitCallback = new IFunInitCallback() {
        @Override
        public void onInitSuccess(String s) {
            // These flags are static fields on SqareApplication, so they outlive this activity
            // within the process. initFunSDK runs funInit again whenever either flag is false.
            SqareApplication.mPaySDKInited = true;
        }

        @Override
        public void onInitFailed(final int i, final String s) {
            SqareApplication.mPaySDKInited = false;
            // runOnUiThread puts the toast on the main thread, whatever thread the SDK calls back
            // on.
            PayVipActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance().showToastLong("支付初始化失败请退出重试！");
                }
            });
        }
    };

    private void initFunSDK() {
        if (SqareApplication.PAYMENT_CHANNEL_FUNSDK.equals(SqareApplication.getPayChannel())) {
            // An earlier successful init still leads to another funInit while the logged-in flag
            // is false; only when both flags are true is it skipped.
            if (!SqareApplication.mPaySDKInited || !SqareApplication.mPaySDKLogined) {

                // The helper is stored on SqareApplication before funInit and is initialised with
                // the application context.
                SqareApplication.mFunSdkHelper = FunSdkHelper.getInstance();
                SqareApplication.mFunSdkHelper.funInit(this.getApplicationContext(), mInitCallback);
            }
        }
    }


    /**
     * 支付成功后刷新用户信息
     */
    public void onPaySuccess() {
        // Refreshes with b=false so the VIP label updates without starting another payment.
        Toast.makeText(PayVipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
        getmUserInfo(false);
    }

    //乐视支付初始化
    private void initLetvSDK() {
        if (SqareApplication.PAYMENT_CHANNEL_LETV.equals(SqareApplication.getPayChannel())) {
            // Debug output is turned off before init, and letvLogin sets the shared login flag
            // right after init.
            LeIntermodalSdk.setDebug(false);
            LeIntermodalSdk.init(getApplicationContext());
            letvLogin();
        }
    }

    //乐视支付login
    private void letvLogin() {
        SqareApplication.mPaySDKLogined = true;
    }

    /*退出阿里盒子
    * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AppPaySDK is released after the base teardown, and only on its own channel.
        onExitAlitvSDK();

    }

    /**
     * 刷新会员到期时间
     */
    public void refreshUserVipInfo() {
        getmUserInfo(false);
    }

    /**
     * 刷新福利时间
     */
    private void refreshWelfareInfo() {
        RxHelper.apiService().getWelfareInfo("1").enqueue(new CommonCallBack<WelfareInfo>() {
            @Override
            public void onCResponse(Call<BaseModel<WelfareInfo>> call, BaseModel<WelfareInfo> result) {
            }

            @Override
            public void onCFailure(Call<BaseModel<WelfareInfo>> call, Throwable t) {
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 refreshes the VIP label for any result code. Request 113 continues only on
        // RESULT_OK, when it redeems the code kept by exchangeVip.
        if (requestCode == 1) {  //  兑换会员
            refreshUserVipInfo();
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            refreshWelfareInfo();
            exchangeVip(mVipCode, mVipActivityId);
        }
    }
}

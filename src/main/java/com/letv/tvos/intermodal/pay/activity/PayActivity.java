/*
 * Runs the pay screen. On creation it adds a coin fragment and a voucher fragment, both hidden, to
 * one frame, then requests the list of payment types. On success each type becomes a focusable
 * button. Focusing a button posts its model on the EventBus and shows the fragment for that type.
 * Key events and back presses are posted to the bus, and string messages from subscribers mark the
 * focused button selected, give focus back to it, or run the real back press. Dialog choices
 * arrive as content types: they retry the request, or report a failure code to the
 * PayCallbackHolder callback and finish.
 */
package com.letv.tvos.intermodal.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.letv.core.scaleview.ScaleButton;
import com.letv.core.scaleview.ScaleLinearLayout;
import com.letv.coresdk.callback.RequestCallback;
import com.letv.tvos.intermodal.R;
import com.letv.tvos.intermodal.base.BaseActivity;
import com.letv.tvos.intermodal.pay.PayCallbackHolder;
import com.letv.tvos.intermodal.pay.dialog.DialogUtils;
import com.letv.tvos.intermodal.pay.utils.CollectionUtils;
import com.letv.tvos.intermodal.pay.http.request.PaymentsRequest;
import com.letv.tvos.intermodal.pay.http.parameter.PaymentsParameter;
import com.letv.tvos.intermodal.pay.listener.OnCommonListener;
import com.letv.tvos.intermodal.pay.model.PaymentModel;
import com.letv.tvos.intermodal.pay.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseActivity implements
        View.OnFocusChangeListener, OnCommonListener {
    /**
     * Receives one inflated button per payment type, in list order.
     */
    private ScaleLinearLayout paymentsContainer;
    /**
     * Last button that gained focus. Stays null until a button is focused, so the bus handlers
     * check it before use.
     */
    private ScaleButton focusedButton;

    /**
     * Does nothing when the context is null.
     */
    public static void startPayActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, PayActivity.class));
        }
    }

    // Shows the fragment matching the payment code of the focused button.
    private void showPaymentFragment(PaymentModel data) {
        if (data != null) {
            // Any subscriber registered for PaymentModel learns the chosen type before the
            // fragment visibility changes.
            EventBus.getDefault().post(data);

            FragmentManager fm = getSupportFragmentManager();
            CoinFragment coinFragment = (CoinFragment) fm.findFragmentByTag(CoinFragment.TAG);
            VoucherFragment voucherFragment = (VoucherFragment) fm.findFragmentByTag(VoucherFragment.TAG);
            // WX, ALI and CNY all share the coin fragment, VC uses the voucher fragment, and any
            // other code leaves the fragments as they are. A transaction is committed only when
            // the target is hidden, so moving focus between two coin-type buttons commits nothing.
            if ("WX".equals(data.code) || "ALI".equals(data.code) || "CNY".equals(data.code)) {
                if (coinFragment != null && coinFragment.isHidden()) {
                    fm.beginTransaction().hide(voucherFragment).show(coinFragment).commitAllowingStateLoss();
                }
            } else if ("VC".equals(data.code)) {
                if (voucherFragment != null && voucherFragment.isHidden()) {
                    fm.beginTransaction().hide(coinFragment).show(voucherFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    private void populatePaymentButtons(List<PaymentModel> paymentModels) {
        if (!CollectionUtils.isEmpty(paymentModels)) {
            // The index counts only non-null models, so the list [A, null, B] places A at position
            // 0 and B at position 1 with no gap.
            int index = 0;
            for (PaymentModel paymentModel : paymentModels) {
                if (paymentModel != null) {
                    ScaleButton button = (ScaleButton) LayoutInflater.from(this)
                            .inflate(R.layout.le_layout_payment, null);
                    int buttonHeight = getResources().getDimensionPixelSize(R.dimen.dimen_56dp);
                    int buttonMargin = getResources().getDimensionPixelSize(R.dimen.dimen_18dp);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
                    layoutParams.bottomMargin = buttonMargin;
                    button.setLayoutParams(layoutParams);
                    // The model travels in the tag so that onFocusChange can recover it from the
                    // view.
                    button.setTag(paymentModel);
                    button.setText(paymentModel.name);
                    button.setOnFocusChangeListener(this);
                    paymentsContainer.addView(button, index);
                    ++index;
                }
            }
            // Focusing the first button runs onFocusChange, which shows the first type's fragment
            // without any user input.
            paymentsContainer.getChildAt(0).requestFocus();
        }
    }

    private void requestPayments() {
        new PaymentsRequest(this, new RequestCallback() {

            @Override
            public void callback(int status, String message, String from, Object result) {
                // A null result and a code other than 10000 both show the error dialog. The dialog
                // gets this activity as its listener, so its buttons come back through onConfirm
                // and onCancel.
                if (result != null) {
                    Response response = (Response) result;
                    if (response.getCode() == 10000) {
                        List<PaymentModel> paymentModels = (List<PaymentModel>) response.getData();
                        populatePaymentButtons(paymentModels);
                    } else {
                        DialogUtils.showError(PayActivity.this, PayActivity.this);
                    }
                } else {
                    DialogUtils.showError(PayActivity.this, PayActivity.this);
                }
            }
        }).execute(new PaymentsParameter().combineBaseParams());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event, down and up, is posted before normal dispatch, so subscribers see it
        // even if a view later consumes it.
        EventBus.getDefault().post(event);
        return super.dispatchKeyEvent(event);
    }

    // Back presses are forwarded over the event bus; the real back press comes via superOnBackPressed.
    @Override
    public void onBackPressed() {
        // Unless a subscriber answers with EVENT_BUS_SUPER_BACK_PRESSED, the back key does nothing
        // here.
        EventBus.getDefault().post(getString(R.string.EVENT_BUS_BACK_PRESSED));
    }

    @Override
    public void onCancel(int contentType) {
        // Type 1 on cancel reports failure 101 to the stored callback, if there is one, and closes
        // the screen.
        switch (contentType) {
            case 1:
                if (PayCallbackHolder.getCallback() != null) {
                    PayCallbackHolder.getCallback().onLePayFailure(101, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25");
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfirm(int contentType) {
        switch (contentType) {
            // Type 1 on confirm retries the payments request. Type 2 reports failure 102 and
            // closes the screen.
            case 1:
                requestPayments();
                break;
            case 2:
                if (PayCallbackHolder.getCallback() != null) {
                    PayCallbackHolder.getCallback().onLePayFailure(102, "\u53d6\u6d88\u652f\u4ed8");
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.le_activity_pay);
        // Registration is needed for the @Subscribe methods to receive posts. It is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        paymentsContainer = (ScaleLinearLayout) findViewById(R.id.payments);
        // On recreation the FragmentManager restores both tagged fragments itself, so adding them
        // again would create duplicates.
        if (savedInstanceState == null) {
            CoinFragment coinFragment = CoinFragment.getInstance();
            VoucherFragment voucherFragment = VoucherFragment.getInstance();
            // Both fragments start hidden, and the first focused button decides which one is
            // shown.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, coinFragment, CoinFragment.TAG)
                    .add(R.id.frameLayout, voucherFragment, VoucherFragment.TAG)
                    .hide(coinFragment)
                    .hide(voucherFragment)
                    .commit();
        }
        // Runs on every creation, including recreation after a state save.
        requestPayments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the stored pay callback once the screen is destroyed.
        PayCallbackHolder.clear();
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            focusedButton = (ScaleButton) view;
            // Clears the selected mark that the coin-fragment-focused message sets while focus is
            // away from the button.
            view.setSelected(false);
            PaymentModel paymentModel = (PaymentModel) view.getTag();
            showPaymentFragment(paymentModel);
        }
    }

    @Subscribe
    public void setPaymentFocusedOrSelected(String msg) {
        if (getString(R.string.EVENT_BUS_COIN_FRAGMENT_FOCUSED).equals(msg)) {
            if (focusedButton != null) {
                focusedButton.setSelected(true);
            }
        } else if (getString(R.string.EVENT_BUS_COIN_FRAGMENT_UNFOCUSED).equals(msg)) {
            if (focusedButton != null) {
                focusedButton.requestFocus();
            }
        }
    }

    @Subscribe
    public void superOnBackPressed(String msg) {
        if (getString(R.string.EVENT_BUS_SUPER_BACK_PRESSED).equals(msg)) {
            super.onBackPressed();
        }
    }
}

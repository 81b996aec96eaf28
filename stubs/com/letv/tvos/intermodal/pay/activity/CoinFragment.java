/*
 * Listens on the default EventBus from create to destroy, shows each posted payment's name, and
 * while visible turns the back-pressed event into the super-back-pressed event.
 */
package com.letv.tvos.intermodal.pay.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.tvos.intermodal.R;
import com.letv.tvos.intermodal.pay.model.PaymentModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Stand-in for the LeTV pay SDK's the coin balance pay panel, which no registry serves: shows the focused pay
 * method's name and, while shown, lets the pay screen go back.
 */
public class CoinFragment extends Fragment {
    public static final String TAG = "CoinFragment";
    private TextView nameView;

    public static CoinFragment getInstance() {
        return new CoinFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameView = new TextView(inflater.getContext());
        return nameView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onPaymentFocused(PaymentModel payment) {
        if (nameView != null) {
            nameView.setText(payment.name);
        }
    }

    @Subscribe
    public void onBackPressed(String msg) {
        if (!isHidden() && getString(R.string.EVENT_BUS_BACK_PRESSED).equals(msg)) {
            EventBus.getDefault().post(getString(R.string.EVENT_BUS_SUPER_BACK_PRESSED));
        }
    }
}

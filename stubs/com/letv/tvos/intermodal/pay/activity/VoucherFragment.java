package com.letv.tvos.intermodal.pay.activity;

/**
 * Stand-in for the LeTV pay SDK's the voucher pay panel, which no registry serves: like the coin panel, shows the
 * focused pay method's name and, while shown, lets the pay screen go back.
 */
public class VoucherFragment extends CoinFragment {
    public static final String TAG = "VoucherFragment";

    public static VoucherFragment getInstance() {
        return new VoucherFragment();
    }
}

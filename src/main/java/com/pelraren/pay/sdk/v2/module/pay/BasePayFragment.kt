/*
 * Base class for a QR-code payment fragment. It reads the "partner" and "channel_key" arguments
 * into extraMap and PayParams and hands them to the view model. It then observes the view model's
 * user, QR-code, login, pay-status and order LiveData to drive the tip text, QR image, expiry
 * overlay, result popups, broadcasts and data reports. Subclasses must assign mViewModel in
 * initViewModel, which runs from onCreate, and must set the view fields before bindingObservable's
 * observers fire. The cashier-enter report goes out from whichever of setArguments or the first
 * user-info callback runs second.
 */
package com.pelraren.pay.sdk.v2.module.pay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.commondr.util.LogUtils
import com.pelraren.pay.sdk.v2.R
import com.pelraren.pay.sdk.v2.datareporter.ElementFocusInfo
import com.pelraren.pay.sdk.v2.datareporter.PayDataReporter
import com.pelraren.pay.sdk.v2.entity.ProductEntity
import com.pelraren.pay.sdk.v2.entity.base.PayParams
import com.pelraren.pay.sdk.v2.module.widget.popup.PopupDialog
import com.pelraren.pay.sdk.v2.repository.base.BaseRepository
import com.pelraren.pay.sdk.v2.util.loadImageRes
import com.pelraren.pay.sdk.v2.util.safeExc
import com.pelraren.pay.sdk.v2.util.setViewInVisible
import com.pelraren.pay.sdk.v2.util.setViewVisible
import com.pelraren.sdk.bean.UserInfo
import com.pelraren.utils.KLog

import java.math.BigDecimal

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BasePayFragment<T : BaseRepository, VM : BaseViewModel<T>> : Fragment(), PopupDialog.PopupCallBack {

    /**
     * Must be assigned by the subclass in initViewModel; every observer and every cancel in
     * onDestroy reads it.
     */
    lateinit var mViewModel: VM
    protected var payParams: PayParams? = null
    /**
     * Set to the same PayParams object as payParams in setArguments; only cashierEnter reads it.
     */
    protected var dataReportPayParams: PayParams? = null
    protected var focusData: ProductEntity? = null
    /**
     * Holds the string entries of the "partner" JSON, minus the VIP_TIME key.
     */
    protected var extraMap: MutableMap<String, String> = mutableMapOf()
    /**
     * These views are only read, never created here, so a subclass must initialise them before
     * QR-code or expiry callbacks arrive.
     */
    protected lateinit var ivQRCodeView: ImageView
    protected lateinit var ivQRCodeExpiredView: ImageView
    protected lateinit var tvTip: TextView
    protected lateinit var tvPayMethodTip: TextView
    protected lateinit var tvQRCodeExpiredTip: TextView
    protected lateinit var mActivity: AppCompatActivity
    /**
     * Both providers are created lazily on first use and then reused for later lookups.
     */
    private lateinit var mActivityProvider: ViewModelProvider
    private lateinit var mFragmentProvider: ViewModelProvider
    protected var mPopupDialog: PopupDialog? = null
    /**
     * Last user delivered by userInfoLiveData; a later callback that is equal to it is ignored.
     */
    private var mUserInfo: UserInfo? = null
    /**
     * Current expiry countdown. It is cancelled when a new one starts, when the QR code is loading
     * or failed, and in onDestroy.
     */
    private var qrCodeExpireDetectingJob: Job? = null
    /**
     * Becomes true after the first accepted user callback; it decides whether setArguments or the
     * observer sends cashierEnter.
     */
    private var userInfoInitialized: Boolean = false
    /**
     * Lets the very first user value through even when it is null or equal to the initial
     * mUserInfo.
     */
    private var isFirstUserAccept = true


    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            @Suppress("UNCHECKED_CAST")
            val extraParams = GsonUtil.toDomain(args.getString("partner"),
                Map::class.java) as Map<Any?, Any?>
            // Null keys are skipped, and every other value is cast to String before being stored
            // in extraMap.
            extraParams.keys
                .filter { it != "VIP_TIME" } // 去除VIP_TIME字段
                .forEach {
                    if (it == null) return@forEach
                    extraMap[it as String] = extraParams[it] as String
                }

            val channelKey = args.getString("channel_key")
            // For example, channel key "abc" gives the service "abc.pay".
            val payService = "$channelKey.pay"
            KLog.e("BasePayFragment", "setArguments:partner = $channelKey,extraMap = $extraMap")

            safeExc {
                // The channel key fills three of the parameters, and the in-bundled-cashier flag
                // is false.
                val payParamsTemp = PayParams(channelKey!!, channelKey, payService, channelKey, false)
                dataReportPayParams = payParamsTemp
                payParams = payParamsTemp
                mViewModel.setPayParams(payParamsTemp)
            }

            // If user info has already arrived, the observer has passed its one chance to report
            // entry, so setArguments reports it here using the current user.
            if (userInfoInitialized) {
                cashierEnter(mViewModel.userInfoLiveData.value)
            }
        }
    }

    /**
     * Does nothing until setArguments has produced dataReportPayParams; uid and username are null
     * when userInfo is null.
     */
    private fun cashierEnter(userInfo: UserInfo?) {
        // 收银台进入事件上报, 使用 dataReportPayParams.platform
        dataReportPayParams?.let {
            PayDataReporter.cashierEnter(
                context?.applicationContext!!,
                it.platform,
                it.isInBundledCashier,
                userInfo?.uid,
                userInfo?.username
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; getActivityScopeViewModel uses it as the
        // ViewModel owner.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so mViewModel is ready when bindingObservable registers
        // observers.
        initViewModel()
    }

    /**
     * Returns the instance kept for this fragment, so repeated calls with the same class give the
     * same ViewModel.
     */
    protected fun <T : ViewModel> getFragmentScopeViewModel(
        modelClass: Class<T>
    ): T {
        if (!(::mFragmentProvider.isInitialized)) {
            mFragmentProvider = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(
                    requireActivity().application
                )
            )
        }
        return mFragmentProvider[modelClass]
    }

    /**
     * Scoped to the host activity, so other fragments of that activity asking for the same class
     * share one instance.
     */
    protected fun <T : ViewModel> getActivityScopeViewModel(
        modelClass: Class<T>
    ): T {
        if (!(::mActivityProvider.isInitialized)) {
            mActivityProvider = ViewModelProvider(
                mActivity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(
                    requireActivity().application
                )
            )
        }
        return mActivityProvider[modelClass]
    }

    abstract fun initViewModel()

    protected open fun bindingObservable() {
        mViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            if (isFirstUserAccept) {
                // 第一次收到默认账户回调
                mUserInfo = it
                isFirstUserAccept = false
            } else if (mUserInfo == it) {
                return@observe
            } else {
                mUserInfo = it
            }
            LogUtils.d("fragment getUserInfoLiveData=>${Gson().toJson(it)} ")
            if (!userInfoInitialized) {
                cashierEnter(it)
            }
            userInfoInitialized = true
            // A logged-in user stops the user-status polling; a null user stops the pay-status
            // polling.
            if (it != null) {
                mViewModel.cancelRepeatUserStatusJob()
            } else {
                mViewModel.cancelRepeatPayStatusJob()
            }
            onUserInfoUpdate(it)
        }

        //流页面加载时监听可能存在的二维码状态
        mViewModel.qRCodeLiveData.observe(viewLifecycleOwner) {
            it?.let {
                LogUtils.d("getQRCodeLiveData()==>${Gson().toJson(it)}")
                when (it.code) {
                    200 -> {
                        tvTip.setViewInVisible()
                        // expireTime is compared with SystemClock.elapsedRealtime, so it must be
                        // on that clock. For example, expireTime = now + 120000 gives a 120000 ms
                        // countdown.
                        startQRCodeExpireDetecting(it.data!!.expireTime - SystemClock.elapsedRealtime())
                        //二维码在请求成功的时候才会回调查询状态
                        mViewModel.checkUserStatus(it.data)
                        mViewModel.checkPayStatus(it.data)
                    }
                    -200 -> {
                        tvTip.setViewVisible()
                        tvTip.text = resources.getString(R.string.fetch_qr_code_loading)
                        qrCodeExpireDetectingJob?.cancel()
                    }
                    else -> {
                        tvTip.setViewVisible()
                        tvTip.text = resources.getString(R.string.fetch_qr_code_failed)
                        qrCodeExpireDetectingJob?.cancel()
                    }
                }

                // Runs for every code, so a failed or loading state with no data passes a null URL
                // to the image loader.
                ivQRCodeView.loadImageRes(it.data?.qrUrl)
            }

        }

        mViewModel.loginStateLiveData.observe(viewLifecycleOwner) {
            it?.let {
                mViewModel.updateUserInfo(it)
            }
        }

        //流页面的支付结果通知
        mViewModel.payStatusLiveData.observe(viewLifecycleOwner) {
            // A value of 3 is treated as success, and 4 fails with the code "4". A value of -1
            // fails with "201759", and 1002 is only logged.
            when (it) {
                3 -> {
                    KLog.e("BasePayFragment", "bindViewModel:")
                    paySuccess()
                }
                4 -> {
                    payFailed(it.toString())
                }
                -1 -> {
                    payFailed("201759")
                }
                1002 -> {
                    // 订单取消
                   KLog.d(TAG, "bindViewModel: order cancel")
                }
            }
            // A fresh QR code is requested after every pay-status value, including unmatched ones,
            // for the focused product (null if none).
            mViewModel.fetchQRCode(focusData?.productId, true)
        }

        // 订单相关数据上报
        mViewModel.orderLiveData.observe(viewLifecycleOwner) {
            context?.let { c ->
                if (it != null) {
                    // The order record is filled from the focused product before reporting;
                    // missing prices become 0. Action 1 counts an order and action 2 counts a
                    // payment.
                    it.pay_channels = focusData?.payType
                    it.total_amount = focusData?.originalPrice ?: 0L
                    it.buyer_pay_amount = focusData?.salePrice ?: 0L
                    when (it.action) {
                        //统计下单数
                        1 -> {
                            PayDataReporter.order(c, it)
                        }
                        //统计支付数
                        2 -> {
                            PayDataReporter.pay(c, it)
                        }
                    }
                }
            }
        }
    }

    protected open fun paySuccess() {
        try {
            if (context == null) return
            // GlobalScope is not tied to this fragment, so the success broadcast is still sent 500
            // ms later even if the fragment is gone by then.
            GlobalScope.launch {
                delay(500)
                emitPayStatus(true)
            }
            // Any previous popup is dismissed first, so only one result dialog is shown at a time.
            mPopupDialog?.dismiss()
            mPopupDialog = PopupDialog.Builder(context)
                .setTitle(resources.getString(R.string.buy_success))
                .setAction(ACTION_PAY_SUCCESS)
                .setDescribeColor(R.color.blue_59)
                .setOkText(resources.getString(R.string.sure))
                .setBlurBgView(requireActivity().window.decorView)
                .setPopupCallBack(this)
                .setCancelable(false)
                .build()
            mPopupDialog?.show()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    protected open fun payFailed(code: String?) {
        try {
            if (context == null) return
            emitPayStatus(false)
            mPopupDialog?.dismiss()
            mPopupDialog = PopupDialog.Builder(context)
                .setTitle(resources.getString(R.string.error))
                .setAction(ACTION_PAY_ERROR)
                .setDescribeColor(R.color.blue_59)
                .setDescribe(
                    resources.getString(
                        R.string.error_tips
                    ) + resources.getString(
                        R.string.error_code,
                        if (code.isNullOrEmpty()) "400" else code
                    )
                )
                .setOkText(resources.getString(R.string.sure))
                .setBlurBgView(requireActivity().window.decorView)
                .setPopupCallBack(this)
                .setCancelable(false)
                .build()
            mPopupDialog?.show()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onSure(tag: Int, scene: String?): Boolean {
        return true
    }

    override fun onCancel(tag: Int) {
        mPopupDialog?.cancel()
    }

    protected open fun emitPayStatus(isSuccess: Boolean) {
        // The action is the prefix plus the platform, for example "com.pelraren.VIP_CHANGE.abc"
        // for platform "abc". The status extra is 1 on success and 0 on failure.
        val intent = Intent(ACTION_VIP_CHANGE + payParams?.platform)
        intent.putExtra(KEY_STATUS, if (isSuccess) 1 else 0)
        context?.sendBroadcast(intent)
    }

    open fun startQRCodeExpireDetecting(remainingTime: Long) {
        Log.d(
            TAG,
            "startQRCodeExpireDetecting millisecond:$remainingTime  millisecond/1000/60:${remainingTime / 1000 / 60}"
        )
        qrCodeExpireDetectingJob?.cancel()
        // When remainingTime is zero or negative, the old countdown is still cancelled but no new
        // one starts, and the overlay keeps its current visibility.
        if (remainingTime > 0) {
            // Runs on the main thread, so the views can be touched directly. It hides the expired
            // overlay, waits, then stops pay-status polling and shows the overlay with the expired
            // text.
            qrCodeExpireDetectingJob = MainScope().launch {
                tvQRCodeExpiredTip.setViewInVisible()
                ivQRCodeExpiredView.setViewInVisible()
                delay(remainingTime)
                mViewModel.cancelRepeatPayStatusJob()
                ivQRCodeExpiredView.setViewVisible()
                tvQRCodeExpiredTip.apply {
                    this.setViewVisible()
                    this.setText(R.string.fetch_qr_code_expired)
                }
            }
        }
    }

    protected fun buildPriceText(currency: String?, price: Long) {
        val payTypeStr = currency + "扫码支付"
        // The price is in hundredths and is divided exactly by 100. For example, 1990 gives "19.9"
        // and 2000 gives "20".
        val priceStr = BigDecimal.valueOf(price).divide(BigDecimal(100)).toString()
        val formatPrice = priceStr + "元"
        val formatSpecStr = payTypeStr + formatPrice
        val spannableStr = SpannableString(formatSpecStr)
        // Only the price digits are coloured, not the trailing "元". For example, with currency "X"
        // the span covers the characters from the end of "X扫码支付" to the end of the number.
        spannableStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#E9650D")),
            payTypeStr.length,
            payTypeStr.length + priceStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPayMethodTip.text = spannableStr
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown and both polling jobs so they do not outlive the fragment.
        qrCodeExpireDetectingJob?.cancel()
        mViewModel.cancelRepeatUserStatusJob()
        mViewModel.cancelRepeatPayStatusJob()
    }

    /**
     * Called after each accepted, non-duplicate user change, with null when the user is absent.
     */
    open fun onUserInfoUpdate(userInfo: UserInfo?) {}

    companion object {
        /**
         * These action codes are passed to PopupDialog and come back as the tag in onSure and
         * onCancel.
         */
        const val ACTION_PAY_ERROR = -1
        const val ACTION_PAY_SUCCESS = 100
        const val ACTION_PAY_ACTIVATION = 101
        private const val ACTION_VIP_CHANGE = "com.pelraren.VIP_CHANGE."
        private const val KEY_STATUS = "status"
        private const val TAG = "BasePayFragment"
    }

    /**
     * 收银台界面上 底部按钮点击 数据上报
     */
    protected fun bottomClickDataReport(button_uri: String?, button_name: String) {
        // Reports nothing when the fragment is detached; user fields come from the current user
        // value and are null when there is none.
        context?.let {
            PayDataReporter.cashierUiClick(
                it.applicationContext,
                payParams?.platform,
                payParams?.isInBundledCashier ?: false,
                button_name,
                button_uri,
                mViewModel.userInfoLiveData.value?.uid,
                mViewModel.userInfoLiveData.value?.username
            )
        }
    }

    /**
     * 收银台界面上 底部按钮焦点变化 数据上报
     */
    protected fun bottomButtonFocusDataReport(button_uri: String?, button_name: String) {
        // The info object is built even when the fragment is detached, but it is reported only
        // while a context exists.
        val info = ElementFocusInfo(PayDataReporter.FocusButtonItemType.BOTTOM_BUTTON,
            payParams?.platform,
            payParams?.isInBundledCashier ?: false,
            mViewModel.userInfoLiveData.value?.uid,
            mViewModel.userInfoLiveData.value?.username,
            null,
            null,
            null,
            null,
            null,
            button_uri,
            button_name)
        context?.let {
            PayDataReporter.cashierElementFocus(it.applicationContext, info)
        }
    }
}

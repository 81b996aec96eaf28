/*
 * Shows a cashier screen with a product list, a row of entrance buttons built from activity data,
 * and QR-code payment views whose fields are declared in the base class. Focusing a product
 * selects it and stores it as focusData. It then requests that product's QR code, refreshes the
 * price text and reports the focus. A fragment-scoped PayViewModel supplies user info, products
 * and activation-code results, while an activity-scoped VipViewModel supplies activity data and
 * receives pay status and dialog clicks. Dialog confirmations come back through onSure, keyed by
 * the action code each dialog was built with.
 */
package com.pelraren.pay.sdk.v2.module.pay.list

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelraren.autoutils.AutoAdaptation
import com.pelraren.pay.sdk.v2.datareporter.ElementFocusInfo
import com.pelraren.pay.sdk.v2.datareporter.PayDataReporter
import com.pelraren.pay.sdk.v2.entity.ActivityInfoEntity
import com.pelraren.pay.sdk.v2.entity.Entrance
import com.pelraren.pay.sdk.v2.entity.ProductEntity
import com.pelraren.pay.sdk.v2.module.adapter.DrawingOrderLayoutManager
import com.pelraren.pay.sdk.v2.module.adapter.ProductsAdapter
import com.pelraren.pay.sdk.v2.module.pay.BasePayFragment
import com.pelraren.pay.sdk.v2.module.protocol.UserProtocolActivity
import com.pelraren.pay.sdk.v2.module.widget.ItemCenterRecycleView
import com.pelraren.pay.sdk.v2.module.widget.VipTypeView
import com.pelraren.pay.sdk.v2.module.widget.VipTypeViewGroup
import com.pelraren.pay.sdk.v2.module.widget.popup.PopupDialog
import com.pelraren.pay.sdk.v2.repository.PayRepository
import com.pelraren.sdk.bean.UserInfo

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayFragment : BasePayFragment<PayRepository, PayViewModel>() {

    private lateinit var rlRoot: RelativeLayout
    private lateinit var rvProducts: ItemCenterRecycleView
    private lateinit var flActivities: VipTypeViewGroup

    private lateinit var productsAdapter: ProductsAdapter
    /**
     * Position of the most recently focused product cell, written each time a product gains focus.
     */
    private var cacheFocusedProductCellIndex: Int? = null
    private lateinit var drawingOrderLayoutManager: DrawingOrderLayoutManager

    /**
     * Set when the activation entrance had to start a login first, so that onUserInfoUpdate can
     * reopen the activation dialog once a user arrives.
     */
    private var isFromActivateChannel = false
    private lateinit var mActivityViewModel: VipViewModel

    override fun initViewModel() {
        // 商品列表单独的ViewModel，用于处理商品列表的展示和二维码数据获取
        mViewModel = getFragmentScopeViewModel(PayViewModel::class.java)
        // Pay params are handed over before any observer or fetch runs, so later requests from
        // this ViewModel can use them.
        mViewModel.setPayParams(payParams)

        //Activity域内监听，用于同步活动数据
        mActivityViewModel = getActivityScopeViewModel(VipViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.pelraren.pay.sdk.v2.R.layout.fragment_vip_cashier, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rlRoot = view.findViewById(com.pelraren.pay.sdk.v2.R.id.rlRoot)
        rvProducts = view.findViewById(com.pelraren.pay.sdk.v2.R.id.rvProducts)
        flActivities = view.findViewById(com.pelraren.pay.sdk.v2.R.id.flActivities)

        // These base-class view fields must be bound before bindingObservable and the user-info
        // fetch, because their results update these views.
        ivQRCodeView = view.findViewById(com.pelraren.pay.sdk.v2.R.id.ivQrcode)
        tvTip = view.findViewById(com.pelraren.pay.sdk.v2.R.id.tvQRCodeTip)
        tvPayMethodTip = view.findViewById(com.pelraren.pay.sdk.v2.R.id.tvPayMethodTip)
        ivQRCodeExpiredView = view.findViewById(com.pelraren.pay.sdk.v2.R.id.ivQrcodeExpired)
        tvQRCodeExpiredTip = view.findViewById(com.pelraren.pay.sdk.v2.R.id.tvQRCodeExpiredTip)

        initComponent()
        bindingObservable()
        // Starts the data flow; the product list is fetched from onUserInfoUpdate, with whatever
        // user result comes back.
        mViewModel.fetcherUserInfo()
    }

    private fun initComponent() {
        productsAdapter = ProductsAdapter()
        productsAdapter.setOnItemFocusChangeListener(object : ProductsAdapter.OnItemFocusChangeListener{
            override fun onItemFocusChange(
                adapter: ProductsAdapter,
                productItem: ProductEntity,
                focused: Boolean,
                position: Int
            ) {
                // Only gaining focus is handled; losing focus leaves the selection and focusData
                // as they were.
                if (focused) {
                    adapter.setSelectedPosition(position)
                    focusData = productItem
                    onUpdateFocusData()

                    cacheFocusedProductCellIndex = position

                    // Scrolls the focused cell to the centre of the list after the selection and
                    // the QR request have been started.
                    rvProducts.smoothToCenter(position)
                }
            }

        })
        drawingOrderLayoutManager = DrawingOrderLayoutManager(context)
        rvProducts.setFocusable(false)
        rvProducts.setLayoutManager(drawingOrderLayoutManager)
        // Drawing order is delegated to the layout manager, so it decides which child is drawn on
        // top instead of RecyclerView's default index order.
        rvProducts.setChildDrawingOrderCallback { childCount, i ->
            drawingOrderLayoutManager.getChildDrawingOrder(rvProducts, childCount, i)
        }
        rvProducts.addItemDecoration(ProductItemDecoration())
        rvProducts.setAdapter(productsAdapter)
    }

    override fun bindingObservable() {
        super.bindingObservable()
        mActivityViewModel.activityInfoLiveData.observe(viewLifecycleOwner) {
            Log.d("2getActivityInfo", it.toString())
            // A null activity value is ignored, so the background and entrance buttons from the
            // previous value stay in place.
            it?.let {
                setFragmentBackground(it)
                notifyActivityDataChanged(it.entrance)
            }
        }
        mViewModel.productsLiveData.observe(viewLifecycleOwner) {
            // Null or empty lists are ignored and the adapter keeps its old data; otherwise each
            // product's order is set to its list index before display.
            if (!it.isNullOrEmpty()) {
                it.forEachIndexed { index, product ->
                    product.order = index
                }
                productsAdapter.setNewData(it)
            }
        }
        mViewModel.verifyActiveCodeMsg.observe(viewLifecycleOwner) {
            if (null != it) {
                // A successful result opens the success dialog; any other result shows the failure
                // dialog with the returned message.
                if (it.success) activeSuccess()
                else activeError(it.msg)
            }
        }
    }

    private fun notifyActivityDataChanged(entrance: List<Entrance>?) {
        flActivities.removeAllViews()
        if (!entrance.isNullOrEmpty()) {
            val maxWidth = 994//活动入口最大宽度
            // Integer arithmetic splits the width among the buttons minus the 8-unit gaps; for 3
            // entrances it gives 994/3 - 16/3 = 331 - 5 = 326.
            val perWidth: Int = maxWidth / entrance.size - (entrance.size - 1) * 8 / entrance.size
            entrance.forEachIndexed { index, entrance ->
                val vipTypeView = VipTypeView(context)
                vipTypeView.setExtraData(entrance)
                vipTypeView.setImageUrl(entrance.imgUrl, entrance.focusImgUrl)
                vipTypeView.setOnClickListener { activityInfoExc(entrance) }

                vipTypeView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        activityInfoDataReport(entrance)
                    }
                }
                val layoutParams =
                    FrameLayout.LayoutParams(AutoAdaptation.getDisplayWidthValue(perWidth), AutoAdaptation.getDisplayHeightValue(70))
                // Buttons sit side by side in the frame at scaled offsets of (perWidth + 8) ×
                // index, e.g. 0, 334 and 668 before scaling for the 3-entrance case.
                layoutParams.leftMargin = AutoAdaptation.getDisplayWidthValue(perWidth + 8) * (index)
                flActivities.addView(vipTypeView, layoutParams)
            }
        }
    }

    private fun openActivateChannel(isCheckLogin: Boolean = true) {
        // Without a logged-in user, and unless the caller skips the check, a login is started
        // instead; the dialog is reopened later from onUserInfoUpdate.
        if (mViewModel.userInfoLiveData.value == null && isCheckLogin) {
            isFromActivateChannel = true;
            mViewModel.login()
            return
        }
        mPopupDialog?.dismiss()
        isFromActivateChannel = false;
        // Action 101 marks this dialog so that onSure sends the typed input to verifyActiveCode;
        // input is limited to 14 characters.
        mPopupDialog = PopupDialog.Builder(this.context)
            .setBlurBgView(requireActivity().window.decorView)
            .setAction(101)
            .setCanInput(true)
            .setIsActivationCode(true)
            .setInputMaxCount(14)
            .setTitle(resources.getString(com.pelraren.pay.sdk.v2.R.string.input_activation_code))
            .setOkText(resources.getString(com.pelraren.pay.sdk.v2.R.string.activation))
            .setCancelText(resources.getString(com.pelraren.pay.sdk.v2.R.string.cancel))
            .setPopupCallBack(this)
            .build()
        mPopupDialog?.show()
    }

    private fun activeSuccess() {
        try {
            // Success is emitted about 500 ms after the call on a coroutine, while the success
            // dialog below is built and shown immediately.
            GlobalScope.launch {
                delay(500)
                emitPayStatus(true)
            }
            mPopupDialog?.dismiss()
            // Action 100 routes the confirm click of this dialog to onPayResultDialogClick through
            // onSure.
            mPopupDialog = PopupDialog.Builder(this.context)
                .setTitle(resources.getString(com.pelraren.pay.sdk.v2.R.string.activation_success))
                .setAction(100)
                .setDescribeColor(com.pelraren.pay.sdk.v2.R.color.blue_59)
                .setOkText(resources.getString(com.pelraren.pay.sdk.v2.R.string.sure))
                .setBlurBgView(requireActivity().window.decorView)
                .setPopupCallBack(this)
                .setCancelable(false)
                .build()

            mPopupDialog?.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun activeError(msg: String?) {
        try {
            mPopupDialog?.dismiss()
            // Action -1 has no branch in onSure, so confirming this dialog only returns true.
            mPopupDialog = PopupDialog.Builder(this.context)
                .setTitle(resources.getString(com.pelraren.pay.sdk.v2.R.string.activation_fail, msg))
                .setAction(-1)
                .setDescribeColor(com.pelraren.pay.sdk.v2.R.color.blue_59)
                .setOkText(resources.getString(com.pelraren.pay.sdk.v2.R.string.sure))
                .setBlurBgView(requireActivity().window.decorView)
                .setPopupCallBack(this)
                .setCancelable(false)
                .build()
            mPopupDialog?.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onSure(action: Int, input: String?): Boolean {
        when (action) {
            101 -> {
                mViewModel.verifyActiveCode(input)
            }
            100 -> onPayResultDialogClick()
        }
        // True is returned for every action code, including ones with no branch.
        return true
    }

    override fun onUserInfoUpdate(userInfo: UserInfo?) {
        super.onUserInfoUpdate(userInfo)
        // Products are refetched on every user update, passing the currently focused product id,
        // which is null before any product has been focused.
        mViewModel.fetchProductsData(extraMap, focusData?.productId)
        if (isFromActivateChannel && userInfo != null) {
            // isCheckLogin is false here so the dialog opens directly instead of starting another
            // login.
            openActivateChannel(false)
        }
    }

    override fun emitPayStatus(isSuccess: Boolean) {
        super.emitPayStatus(isSuccess)
        // Pay status is also posted to the activity-scoped ViewModel so the hosting activity sees
        // the result.
        mActivityViewModel.postQRCodePayLiveData(isSuccess)
    }

    private fun onPayResultDialogClick() {
        mActivityViewModel.postPayResultDialogClickLiveData(true)
    }

    private fun setFragmentBackground(info: ActivityInfoEntity?) {
        info?.let {
            // A null or empty bgImgUrl leaves the current background untouched; otherwise the
            // image loads asynchronously and replaces the root background when ready.
            if (!it.bgImgUrl.isNullOrEmpty()) {
                Glide.with(this).asDrawable().load(it.bgImgUrl)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            rlRoot.background = resource
                        }
                    })
            }
        }
    }

    private fun activityInfoExc(entrance: Entrance) {
        when (entrance.m) {
            100 -> {
                // This intent is built only to turn it into a URI string for the click report; the
                // screen is started by UserProtocolActivity.startActivity below.
                context?.let {
                    val intent = Intent(it, UserProtocolActivity::class.java)
                    intent.putExtra("partner", payParams?.partner)
                        .putExtra("from", payParams?.from)
                    bottomClickDataReport(intent.toUri(Intent.URI_INTENT_SCHEME), "用户服务协议")
                }
                UserProtocolActivity.startActivity(context, payParams?.partner, payParams?.from)
            }
            101 -> {
                if (context != null) {
                    //底部按钮点击 数据上报
                    bottomClickDataReport(entrance.i, "激活码激活")
                }
                openActivateChannel()
            }
            else -> {
                // An empty or null entrance.i ends handling here, before any report or launch.
                if (entrance.i.isNullOrEmpty()) return
                if (context != null) {
                    //底部按钮点击 数据上报
                    bottomClickDataReport(entrance.i, entrance.name)
                }
                // The entrance string is parsed as an intent URI; a malformed one is caught below
                // like a failed launch. The selector is cleared and all
                // URI grant flags are masked off, so the launched target never receives read,
                // write, persistable or prefix URI grants through this intent.
                try {
                    val intent = Intent.parseUri(entrance.i, 0)
                    intent.selector = null
                    intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                    // Only entrance.m values 1, 2 and 3 launch anything; any other value parses
                    // the intent and then does nothing.
                    when (entrance.m) {
                        1 -> startActivity(intent)
                        2 -> context?.sendBroadcast(intent)
                        3 -> context?.startService(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun activityInfoDataReport(entrance: Entrance) {
        // Uses the same labels and identifiers as activityInfoExc, so focus and click reports for
        // one entrance match, but the final branch reports even when entrance.i is empty.
        when (entrance.m) {
            100 -> {
                //底部按钮聚焦 数据上报
                Intent(context, UserProtocolActivity::class.java).apply {
                    putExtra("partner", payParams?.partner)
                        .putExtra("from", payParams?.from)
                }.let {
                    bottomButtonFocusDataReport(it.toUri(Intent.URI_INTENT_SCHEME), "用户服务协议")
                }
            }
            101 -> {
                //底部按钮聚焦 数据上报
                bottomButtonFocusDataReport(entrance.i, "激活码激活")
            }
            else -> {
                //底部按钮聚焦 数据上报
                bottomButtonFocusDataReport(entrance.i, entrance.name)
            }
        }
    }

    private fun onUpdateFocusData() {
        // The QR fetch runs even when focusData is null, passing a null product id; the price text
        // and report run only when a product is present.
        mViewModel.fetchQRCode(focusData?.productId)
        //刷新价格展示
        focusData?.let {
            buildPriceText(it.payType, it.salePrice)
            //商品标签聚焦 数据上报
            productFocusDataReport(it)
        }
    }

    private fun productFocusDataReport(product: ProductEntity) {
        // The uid and username are null when no user is loaded, and isInBundledCashier falls back
        // to false when there are no report params.
        ElementFocusInfo(
            PayDataReporter.FocusButtonItemType.VIRTUAL_PRODUCT,
            dataReportPayParams?.platform,
            dataReportPayParams?.isInBundledCashier ?: false,
            mViewModel.userInfoLiveData.value?.uid,
            mViewModel.userInfoLiveData.value?.username,
            product.productId,
            product.cardTitle,
            product.payType,
            product.originalPrice,
            product.salePrice,
            null,
            null
        ).let { info ->
            context?.let {
                // The report is sent only while the fragment has a context, and it uses the
                // application context.
                PayDataReporter.cashierElementFocus(it.applicationContext, info)
            }
        }
    }

    companion object {
        private const val TAG = "PayFragment"
    }

}

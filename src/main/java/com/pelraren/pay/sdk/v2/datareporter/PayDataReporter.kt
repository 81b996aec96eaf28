/*
 * Turns payment and cashier events into analytics reports. The order and pay entry points take an
 * OrderReportEntity whose amounts are divided by 100 and rounded to two decimals. They then pass
 * flat fields to private overloads that fill a PayEntity, stamp it with the app's package name and
 * hand it to DataReporter.pay; jump does the same for leaving to another app. The cashier methods
 * instead build a key-value map, skip the report when required fields are missing, and send it
 * through DataAllocation.report under a fixed AutoCategory. Public methods other than
 * cashierCommodityFocus wrap reporting in try or runCatching and only print or log failures.
 */
package com.pelraren.pay.sdk.v2.datareporter

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pelraren.collectionsdk.DataReporter
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.AutoCategory
import com.pelraren.pay.sdk.v2.entity.OrderReportEntity
import com.pelraren.userbehavior.entity.pay.PayEntity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// 用户行为数据发射器之  支付 序列
object PayDataReporter {
    const val TAG: String = "PayDataReporter"

    fun order(context: Context, entity: OrderReportEntity) {
        try {
            val df = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
            // Divide by 100, format to two places, parse back: 12345 gives 123.45, 1999 gives
            // 19.99, 5 gives 0.05. A value that cannot be read as a number throws here, is caught
            // below, and nothing is sent.
            entity.total_amount.toDouble().div(100)
                .let { df.format(it).toDouble() }.apply {
                    // Inside apply, this is the rounded Double, which is passed as the amount to
                    // the private overload.
                    order(
                        context,
                        entity.subscription,
                        entity.expires,
                        entity.order_id,
                        entity.order_type,
                        this,
                    )
                }

        } catch (e: Throwable) {
            // Failures are only printed, so the caller gets no signal that the order went
            // unreported.
            e.printStackTrace()
        }
    }

    // 下单
    private fun order(
        context: Context,
        subscription: String?,
        expires: String?, order_id: String?,
        order_type: String?,
        total_amount: Double,
    ) {
        // The sender is always recorded as the application's package name.
        val from = context.applicationContext.packageName
        val entity = PayEntity()
        entity.subscription = subscription
        entity.order_type = order_type
        entity.expires = expires
        entity.order_id = order_id
        entity.total_amount = total_amount
        entity.from = from
        // The entity is sent before logging, so the debug line shows exactly what was reported; a
        // new Gson is built on every call.
        DataReporter.pay.order(entity)
        Log.d(TAG, "order: ${Gson().toJson(entity)}")
    }

    /**
     * Applies the same conversion to both total_amount and buyer_pay_amount; if either fails,
     * neither is reported.
     */
    fun pay(context: Context, entity: OrderReportEntity) {
        try {
            val df = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
            val total_amount = entity.total_amount.toDouble().div(100).let { df.format(it).toDouble() }
            val buyer_pay_amount = entity.buyer_pay_amount.toDouble().div(100).let { df.format(it).toDouble() }
            pay(
                context,
                entity.subscription,
                entity.expires,
                entity.order_id,
                entity.order_type,
                entity.pay_channels,
                entity.trade_status,
                entity.notice_status,
                total_amount,
                buyer_pay_amount
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // 支付
    private fun pay(
        context: Context,
        subscription: String?,
        expires: String?,
        order_id: String?,
        order_type: String?,
        pay_channels: String?,
        trade_status: Int, notice_status: Int,
        total_amount: Double,
        buyer_pay_amount: Double
    ) {
        val from = context.applicationContext.packageName
        val entity = PayEntity()
        entity.subscription = subscription
        entity.order_type = order_type
        entity.expires = expires
        entity.order_id = order_id
        entity.pay_channels = pay_channels
        entity.trade_status = trade_status
        entity.notice_status = notice_status
        entity.total_amount = total_amount
        entity.buyer_pay_amount = buyer_pay_amount
        entity.from = from

        // Unlike order, this report also carries the pay channel, trade and notice status, and the
        // paid amount.
        DataReporter.pay.pay(entity)
        Log.d(TAG, "pay: ${Gson().toJson(entity)}")
    }

    // 跳出第三方
    fun jump(context: Context, to: String?) {
        try {
            // Only the destination and this app's package are filled in; every other PayEntity
            // field is left at its default.
            val from = context.applicationContext.packageName
            val entity = PayEntity()
            entity.to = to
            entity.from = from
            DataReporter.pay.jump(entity)
            Log.d(TAG, "jump: ${Gson().toJson(entity)}")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 聚合收银台进入（光影华语电影台🎬小程序）
     *
     * @param applicationContext 应用上下文
     * @param channel 销售渠道（必填）
     * @param isInBundledCashier 是否处于聚合收银台中（必填）
     * @param uid 光影用户ID（选填）
     * @param username 光影用户名（选填）
     */
    fun cashierEnter(
        applicationContext: Context,
        channel: String?,
        isInBundledCashier: Boolean,
        uid: String?,
        username: String?
    ) {
        try {
            // channel is required: null or empty skips the report silently, before the map is
            // built.
            if (channel.isNullOrEmpty()) {
                return
            }
            val map = hashMapOf<String, Any?>()
            map["channel"] = channel
            map["is_in_bundled_cashier"] = isInBundledCashier
            // Optional fields are added only when non-null, so an absent value becomes a missing
            // key rather than a null entry.
            uid?.run { map["uid"] = uid }
            username?.run { map["username"] = this }
            DataAllocation.report(applicationContext, AutoCategory(4, 4), map)
        } catch (throwable: Throwable) {
            // Errors are logged at debug level and swallowed.
            Log.d(TAG, throwable.toString())
        }
    }

    /**
     * 聚合收银台元素点击（光影华语电影台🎬小程序）
     *
     * @param applicationContext 应用上下文
     * @param channel 销售渠道（必填）
     * @param isInBundledCashier 是否处于聚合收银台中（必填）
     * @param button 点击按钮（选填）
     * @param buttonUri 按钮Uri，后续跳转对象（选填）
     * @param uid 光影用户ID（选填）
     * @param username 光影用户名（选填）
     */
    fun cashierUiClick(
        applicationContext: Context,
        channel: String?,
        isInBundledCashier: Boolean,
        button: String?,
        buttonUri: String?,
        uid: String?,
        username: String?
    ) {
        try {
            if (channel.isNullOrEmpty()) {
                return
            }
            val map = hashMapOf<String, Any?>()
            map["channel"] = channel
            map["is_in_bundled_cashier"] = isInBundledCashier
            // button and button_uri appear only when non-null; an empty string is still sent as a
            // value.
            button?.run { map["button"] = this }
            buttonUri?.run { map["button_uri"] = this }
            uid?.run { map["uid"] = this }
            username?.run { map["username"] = this }

            DataAllocation.report(applicationContext, AutoCategory(4, 6), map)
        } catch (throwable: Throwable) {
            Log.d(TAG, throwable.toString())
        }
    }

    // 聚合收银台 轮播焦点
    fun cashierCommodityFocus(commodityId: String?, commodityName: String?) {
        // Both values must be non-null, but empty strings pass. There is no context and no catch
        // here, so an exception from DataReporter reaches the caller.
        if (commodityId == null) {
            return
        }
        if (commodityName == null) {
            return
        }
        DataReporter.pay.cashierCommodityFocus(commodityId, commodityName)
    }

    /**
     * 聚合收银台 焦点元素行为 >> 光影华语官方小程序
     *
     * 1.顶部tab焦点
     * 2.底部按钮焦点：需有按钮，否则不上报
     * 3.虚拟商品焦点：附带虚拟商品信息
     */
    fun cashierElementFocus(
        applicationContext: Context,
        elementFocusInfo: ElementFocusInfo
    ) {
        val channel = elementFocusInfo.channel
        val channelNotNull = channel.isNullOrEmpty().not()
        if (!channelNotNull) {
            return
        }
        // Bottom-button focus needs a non-empty button; top tab and virtual product items are
        // reported without one.
        if (elementFocusInfo.itemType == FocusButtonItemType.BOTTOM_BUTTON) {
            val buttonNotNull = elementFocusInfo.button.isNullOrEmpty().not()
            if (!buttonNotNull) {
                return
            }
        }
        // The checks above run outside runCatching; only building the map and reporting are
        // guarded.
        runCatching {
            val map = hashMapOf<String, Any?>()
            // The enum's string value is reported, not its name; for example, BOTTOM_BUTTON sends
            // bottom_button.
            map["item_type"] = elementFocusInfo.itemType.value
            map["channel"] = channel
            map["is_in_bundled_cashier"] = elementFocusInfo.isInBundledCashier
            val uid = elementFocusInfo.uid
            if (uid != null) {
                map["uid"] = uid
            }
            val uname = elementFocusInfo.username
            if (uname != null) {
                // This event uses the key uname, where cashierEnter and cashierUiClick use
                // username.
                map["uname"] = uname
            }

            // Product details are sent only when an id is present. A missing name, description or
            // price then becomes an empty string, so all five keys appear together.
            if (elementFocusInfo.virtualProductId != null) {
                map["virtual_product_id"] = elementFocusInfo.virtualProductId
                map["virtual_product_name"] = elementFocusInfo.virtualProductName ?: ""
                map["virtual_product_desc"] = elementFocusInfo.virtualProductDesc ?: ""
                map["virtual_product_original_price"] =
                    elementFocusInfo.virtualProductOriginalPrice ?: ""
                map["virtual_product_price"] = elementFocusInfo.virtualProductPrice ?: ""
            }

            // Button fields are added for any item type when present, not only for bottom buttons.
            val button = elementFocusInfo.button
            if (button != null) {
                map["button"] = button
            }
            val buttonUri = elementFocusInfo.buttonUri
            if (buttonUri != null) {
                map["button_uri"] = buttonUri
            }

            DataAllocation.report(applicationContext, AutoCategory(4, 5), map)
        }.exceptionOrNull()?.let {
            // exceptionOrNull is null on success, so a log line is written only when building or
            // reporting threw.
            Log.d(TAG, "cashierElementFocus $it")
        }
    }

    /**
     * 视听后端-支付管理 （光影电影台小程序）
     *
     * @param applicationContext 应用上下文
     * @param resourceId 资源ID（选填）
     * @param resourceName 资源名字（选填）
     * @param uid 光影用户ID（选填）
     * @param username 光影用户名（选填）
     * @param price 价格（选填）
     * @param originalPrice 原价（选填）
     * @param action 行为（必填）
     */
    fun pelrarenCinemaCashierElementAction(
        applicationContext: Context,
        resourceId: String?,
        resourceName: String?,
        uid: String?,
        username: String?,
        price: Long?,
        originalPrice: Long?,
        action: PelrarenCinemaCashierAction
    ) {
        runCatching {
            val map = hashMapOf<String, Any?>()
            // Unlike the cashier maps, the resource and price keys are always present, with null
            // replaced by an empty string; price and original_price may therefore hold either a
            // Long or a String.
            map["resource_id"] = resourceId ?: ""
            map["resource_name"] = resourceName ?: ""
            uid?.run { map["uid"] = uid }
            username?.run { map["uname"] = this }
            map["price"] = price ?: ""
            map["original_price"] = originalPrice ?: ""
            // action is the only required input and is reported by its string value.
            map["action"] = action.value
            DataAllocation.report(applicationContext, AutoCategory(26, 5), map)
        }.onFailure {
            Log.d(TAG, it.toString())
        }
    }


    /**
     * Each value is the string placed under item_type in cashierElementFocus.
     */
    enum class FocusButtonItemType(val value: String) {
        TOP_TAB("top_tab"), VIRTUAL_PRODUCT("virtual_product"), BOTTOM_BUTTON("bottom_button"),
    }

    /**
     * Each value is the string placed under action in pelrarenCinemaCashierElementAction.
     */
    enum class PelrarenCinemaCashierAction(val value: String) {
        ENLARGE_QR_CODE("enlarge_qr_code"),
        RESTORE_QR_CODE("restore_qr_code"),
        CONTACT_CUSTOMER_SERVICE("contact_customer_service"),
        PURCHASED_FILMS("purchased_films"),
        COMMON_PROBLEM("common_problem"),
        LOGIN_ACCOUNT("login_account")
    }

    const val ORDER = 1
    const val PAY = 2
}

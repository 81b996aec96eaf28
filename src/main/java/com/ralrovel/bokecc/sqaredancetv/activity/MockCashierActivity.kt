/*
 * Connects the payment SDK's cashier screen to the rest of the app by sending user info out as a
 * sticky EventBusBean of type EVENTBUS_BIND_JIMI_USERINFO. The info comes from the SDK callbacks,
 * or at start-up from SqareApplication.mUserInfo. Because the post is sticky, subscribers that
 * register later still receive it. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. While it is registered, each EventBusJimiLoginBean re-runs
 * updateVipTime so the expiry text stays current.
 */
package com.ralrovel.bokecc.sqaredancetv.activity

import android.os.Bundle
import android.text.TextUtils
import com.ralrovel.bokecc.sqaredancetv.SqareApplication
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean
import com.ralrovel.bokecc.sqaredancetv.model.EventBusJimiLoginBean
import com.ralrovel.bokecc.sqaredancetv.utils.DateUtils
import com.pelraren.pay.sdk.v2.module.pay.list.GiMiCashierActivity
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo
import np.AppIntegrityChecker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class MockCashierActivity : GiMiCashierActivity() {

    private val TAG = "MockCashierActivity"

    override fun onPaySuccess(userInfo: GimiUserInfo?) {
        postUserinfo(userInfo)
    }

    override fun onPayDialogOkClick(userInfo: GimiUserInfo?) {

    }

    override fun onUpdateUserInfo(userInfo: GimiUserInfo?) {
        // SDK updates are forwarded only when the app holds no user yet, so they never replace an
        // existing login; onPaySuccess, by contrast, posts every time.
        if (SqareApplication.mUserInfo == null && userInfo != null) {
            postUserinfo(userInfo)
        }
    }

    private fun postUserinfo(gimiUserInfo: GimiUserInfo?) {
        if (gimiUserInfo != null) {
            val eventBusBean = EventBusBean(EventBusBean.EVENTBUS_BIND_JIMI_USERINFO).apply {
                avatar = gimiUserInfo.headImgUrl
                name = gimiUserInfo.userName
                openid = gimiUserInfo.openId
            }

            // EventBus keeps the last sticky event of this class, so a subscriber that registers
            // after this call still receives these fields.
            EventBus.getDefault().postSticky(eventBusBean)
        }
    }

    override fun getExtraMap(): Map<String, String> {
        return mutableMapOf()
    }

    private fun updateVipTime() {
        val userInfo = SqareApplication.mUserInfo
        if (userInfo != null) {
            // The expiry text is sent to the SDK only when overtime is non-empty and
            // DateUtils.diffDate between it and the current time is positive; otherwise the
            // screen's text is left as it is.
            if (!TextUtils.isEmpty(userInfo.overtime) && DateUtils.diffDate(DateUtils.parseDate(userInfo.overtime), Date()) > 0) {
                updateUserVipTime("有效期：${userInfo.overtime}")
            }
        }

    }

    // Quit at once if the integrity check fails
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!AppIntegrityChecker.check(this)) {
            System.exit(0)
            this.finish()
            return
        }
        // The check runs before super.onCreate, so a failing run never builds the cashier screen
        // or registers with EventBus.
        super.onCreate(savedInstanceState)
        // This registration pairs with unregister in onDestroy; while it is active, onEvent
        // receives login events on the main thread.
        EventBus.getDefault().register(this)

        updateVipTime()
        if (SqareApplication.mUserInfo != null) {
            val eventBusBean = EventBusBean(EventBusBean.EVENTBUS_BIND_JIMI_USERINFO).apply {
                avatar = SqareApplication.mUserInfo!!.avatar
                name = SqareApplication.mUserInfo!!.name
                openid = SqareApplication.mUserInfo!!.openid
            }

            EventBus.getDefault().postSticky(eventBusBean)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusBean: EventBusJimiLoginBean) {
        updateVipTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Fetches pay QR codes for products and polls the backend for the login state and the pay state
 * tied to a code, publishing every result through LiveData. fetchProductQRCode serves an unexpired
 * cached code unless forced; otherwise it posts REQUEST_BEGIN, requests a new code and caches it
 * with an absolute expiry. checkUserStatus and checkPayStatus each run one delayed request per
 * call and start the next cycle from their callbacks. Each disposes its own previous job first, so
 * at most one cycle of each kind is pending. Presence of user info switches between the two loops:
 * the login poll runs only while user info is null, and the pay poll runs only while it is set.
 */
package com.pelraren.pay.sdk.v2.repository.base

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pelraren.pay.sdk.v2.config.PartnerEnum
import com.pelraren.pay.sdk.v2.entity.LoginStateEntity
import com.pelraren.pay.sdk.v2.entity.OrderReportEntity
import com.pelraren.pay.sdk.v2.entity.ProductPayStatusEntity
import com.pelraren.pay.sdk.v2.entity.QRCodeEntity
import com.pelraren.pay.sdk.v2.entity.attach.MovieEntity
import com.pelraren.pay.sdk.v2.entity.base.BaseParams
import com.pelraren.pay.sdk.v2.entity.base.PayParams
import com.pelraren.pay.sdk.v2.entity.base.encryption
import com.pelraren.pay.sdk.v2.network.HttpResult
import com.pelraren.pay.sdk.v2.network.MDefaultObserver
import com.pelraren.pay.sdk.v2.network.ObserverCallback
import com.pelraren.pay.sdk.v2.network.PayApi
import com.pelraren.pay.sdk.v2.network.RetrofitFactory
import com.pelraren.pay.sdk.v2.repository.PelrarenUserManager
import com.pelraren.pay.sdk.v2.unpeek.UnPeekLiveData
import com.pelraren.pay.sdk.v2.util.QRCodeCacheManager
import com.pelraren.pay.sdk.v2.util.doDisposeSubscribe
import com.pelraren.pay.sdk.v2.util.doSubscribe
import com.pelraren.sdk.bean.UserInfo
import com.pelraren.utils.KLog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Open so subclasses can reuse the LiveData and polling logic and override retryTimes.
 */
open class BaseRepository {
    companion object {
        private const val TAG = "BaseRepository"
        const val FETCH_QRCODE_LOADING = 1
        const val FETCH_QRCODE_ERROR = 2

        const val REQUEST_BEGIN = -200
        const val RESULT_SUCCESS = 200
        const val RESULT_ERROR = 505
        /**
         * Milliseconds of validity used when the server returns an expireTime of 0.
         */
        const val QR_DEFAULT_VALIDITY_PERIOD = 3600000L // 1小时

        const val REPEAT_TIMES = Int.MAX_VALUE
        /**
         * Each poll cycle waits this long before its request, so polls run about every 3 s plus
         * the request time.
         */
        const val REQUEST_DELAY_TIME = 3000L

        /**
         * CONTINUE is returned by scanQRCode to mean poll again and is never posted; ORDER_CANCEL
         * is posted as a final pay status.
         */
        const val CONTINUE = 1001 // 继续轮询
        const val ORDER_CANCEL = 1002 //订单支付失败
        /**
         * With notification -1 at status 3, the first two results keep polling and the third ends
         * the poll with -1.
         */
        private const val MAX_TRY_COUNT = 2
    }

    /**
     * Lazy, so RetrofitFactory is touched only on the first request.
     */
    protected val apiService: PayApi by lazy {
        RetrofitFactory.payApi
    }

    //二维码从缓存中获取
    protected val qrCodeCacheManager: QRCodeCacheManager = QRCodeCacheManager()

    // ========================================================================================
    // ================================= LIVE DATA ============================================
    // ========================================================================================
    val userInfoLiveData: UnPeekLiveData<UserInfo> by lazy {
        // Shared user info; whether it is null decides which poll keeps running.
        PelrarenUserManager.userInfo
    }

    private val mutableOrderLiveData = MutableLiveData<OrderReportEntity>()

    fun getOrderLiveData(): LiveData<OrderReportEntity> = mutableOrderLiveData

    private val mutableQrCodeLiveData = MutableLiveData<HttpResult<QRCodeEntity>>()

    fun getQRCodeLiveData(): LiveData<HttpResult<QRCodeEntity>> = mutableQrCodeLiveData

    private val mutablePayStatusLiveData = MutableLiveData<Int>()

    fun getPayStatusLiveData(): LiveData<Int> = mutablePayStatusLiveData

    private val mutableLoginStateLiveData = MutableLiveData<LoginStateEntity>()

    val loginStateLiveData: LiveData<LoginStateEntity> = mutableLoginStateLiveData


    // ========================================================================================
    // ================================= Job ==================================================
    // ===订单状态检查的job repeatPayStatusJob
    // ===用户状态检查的job repeatUserStatusJob
    // ====================================================================================================================
    private var repeatUserStatusJob: Disposable? = null

    private var repeatPayStatusJob: Disposable? = null
    /**
     * Incremented in scanQRCode and reset only when checkPayStatus starts a fresh poll with
     * isRetry false.
     */
    protected open var retryTimes: Int = 0

    /**
     * Set when the login poll sees an openId; nothing in this class clears it.
     */
    protected var isNewLoginByPayQrCodeFlag: Boolean = false

    /**
     * 检查用户状态
     */
    fun checkUserStatus(qrCodeEntity: QRCodeEntity) {
        val data = BaseParams().encryption {
            it.addParams("key", qrCodeEntity.key)
        }

        // Disposes a pending cycle so repeated calls do not stack parallel polls.
        cancelRepeatUserStatusJob()
        // The timer emits once; throwing inside flatMap routes to onError, which starts no new
        // cycle once user info exists, ending the loop.
        val observable = Observable.timer(REQUEST_DELAY_TIME,TimeUnit.MILLISECONDS)
            .flatMap {
                if (userInfoLiveData.value != null) {
                    throw Throwable("用户信息有值不需要轮询")
                }
                apiService.fetchLoginState(data)
            }

        // Every path that keeps polling calls checkUserStatus again, which disposes this job and
        // schedules the next 3 s cycle; a null result also re-polls.
        repeatUserStatusJob =  observable.doDisposeSubscribe(object : ObserverCallback<LoginStateEntity?> {
                override fun onError(e: Throwable) {
                    if(userInfoLiveData.value == null){
                        checkUserStatus(qrCodeEntity)
                    }
                }

                override fun onSuccess(result: LoginStateEntity?) {
                    result?.run {
                        if(userInfoLiveData.value != null){
                            return
                        }
                        // An empty openId means nobody has logged in with the code yet, so polling
                        // continues.
                        if(openId.isNullOrEmpty()){
                            checkUserStatus(qrCodeEntity)
                        }else{
                            isNewLoginByPayQrCodeFlag = true
                            mutableLoginStateLiveData.postValue(result)
                        }
                    }?:checkUserStatus(qrCodeEntity)
                }
            })

    }

    /**
     * Disposing an already disposed job has no effect, so this may be called at any time.
     */
    fun cancelRepeatUserStatusJob(){
        repeatUserStatusJob?.dispose()
    }

    /**
     * 检查支付状态
     */
    fun checkPayStatus(qrCodeEntity: QRCodeEntity,partner : PayParams, isRetry: Boolean = false) {
        // Keeps at most one pay poll running. retryTimes is reset when a new poll starts, not on
        // its own repeats.
        cancelRepeatPayStatusJob()
        if (!isRetry) retryTimes = 0
        val map = BaseParams().encryption {
            it.addParams("key", qrCodeEntity.key)
        }

        val observable =Observable.timer(REQUEST_DELAY_TIME,TimeUnit.MILLISECONDS)
            .flatMap {
                // The pay poll only runs for a logged-in user; the thrown error reaches onError,
                // which returns without rescheduling while user info is null.
                if(userInfoLiveData.value == null){
                    throw Throwable("用户信息为空不需要轮询")
                }
                apiService.fetchPayState(map)
            }

        repeatPayStatusJob = observable.doDisposeSubscribe(object : ObserverCallback<ProductPayStatusEntity?> {
            override fun onError(e: Throwable) {
                if(userInfoLiveData.value == null){
                    return
                }
                // isRetry true keeps retryTimes counting across network errors.
                checkPayStatus(qrCodeEntity,partner, true)
            }

            override fun onSuccess(result: ProductPayStatusEntity?) {
                result?.run {
                    val status = scanQRCode(result, partner, qrCodeEntity)
                    KLog.e(TAG, "state:${status}")

                    // A final status is posted once and the job disposed; CONTINUE schedules
                    // another cycle.
                    if (status != CONTINUE) {
                        mutablePayStatusLiveData.postValue(status)
                        cancelRepeatPayStatusJob()
                    } else {
                        checkPayStatus(qrCodeEntity,partner, true)
                    }
                }?:checkPayStatus(qrCodeEntity,partner, true)
            }
        })
    }

    fun cancelRepeatPayStatusJob(){
        repeatPayStatusJob?.dispose()
    }


    /**
     * Maps one pay-state response to a poll outcome and posts order reports as a side effect.
     * Examples: status -1 gives ORDER_CANCEL; status 2 posts action 1 and gives CONTINUE; status 3
     * with notification 1 posts action 2 and returns 3; status 5 returns 5; status 0 or 1 gives
     * CONTINUE.
     */
    private fun scanQRCode(data: ProductPayStatusEntity, partner: PayParams, codeData: QRCodeEntity): Int {
        val status = data.status
        val scan = data.isScan
        val notification = data.notification
        val service = partner.partner
        val orderNo = data.goodsOrderNo
        val orderEntity = OrderReportEntity(partner = service,
                                            orderNo = orderNo,
                                            process = "new",
                                            status = status,
                                            notification = notification)
        // Posted on every poll with action unset; the same object may be changed and posted again
        // below, and since postValue delivers only the latest pending value, observers may see
        // just the updated one.
        mutableOrderLiveData.postValue(orderEntity)
        //已扫码时清除缓存数据
        if (scan == 1) {
            qrCodeCacheManager.removeCache(codeData)
        }

        // Order failed: cache cleared and polling stops.
        if (status == -1) {
            qrCodeCacheManager.removeCache(codeData)
            return ORDER_CANCEL//订单支付失败
        }

        if (status == 3) {
            return when (notification) {
                -1 -> {
                    // This counter is shared across cycles of one poll, so it counts consecutive
                    // status-3 results with notification -1.
                    retryTimes++
                    if (retryTimes > MAX_TRY_COUNT) {
                        qrCodeCacheManager.removeCache(codeData)
                        -1
                    } else {
                        CONTINUE
                    }
                }
                1 -> {
                    qrCodeCacheManager.removeCache(codeData)
                    orderEntity.action = 2
                    mutableOrderLiveData.postValue(orderEntity)
                    status
                }
                else -> CONTINUE
            }
        }

        // Any status above 3 is treated as final and returned as the posted pay status.
        if (status > 3) {
            qrCodeCacheManager.removeCache(codeData)
            return status
        }

        // Reached only for status 2 or lower here, so only status 2 marks action 1 and keeps
        // polling.
        if (status > 1) {
            orderEntity.action = 1
            mutableOrderLiveData.postValue(orderEntity)
        }
        return CONTINUE
    }


    /**
     * 获取二维码数据
     * @param productId 产品码
     * @param partner 购买行为
     * @param isForceUpdate 是否强制刷新二维码,false：如果二维码有缓存，则取之于缓存，true：不考虑二维码是否有缓存，都请求新的。
     */
    fun fetchProductQRCode(productId: String?, partner: PayParams, isForceUpdate: Boolean = false) {
        // A null or empty product id posts nothing, so observers get no loading or error state.
        if (productId.isNullOrEmpty()) {
            return
        }
        //用于通知请求开始或出错
        val qrcodeResult = HttpResult<QRCodeEntity>()
        // expireTime in the cache is an absolute elapsedRealtime value, so comparing it with the
        // current elapsedRealtime tells whether the code is still valid; an expired entry falls
        // through to a new request.
        val cache = qrCodeCacheManager.getCache(productId)
        if (null != cache) {
            if (cache.expireTime > SystemClock.elapsedRealtime()) {
                KLog.e(TAG, "productQRCode:Use Cache")
                if (!isForceUpdate) {//如果二维码有缓存，则取之于缓存，
                    KLog.e(TAG, "fetchQRCode:使用缓存")
                    qrcodeResult.code = RESULT_SUCCESS
                    qrcodeResult.data = cache
                    mutableQrCodeLiveData.postValue(qrcodeResult)
                    return
                } else {
                    //移除强制请求二维码
                    KLog.e(TAG, "fetchQRCode:清除缓存")
                    // Forced refresh drops the valid cached code before requesting a new one.
                    qrCodeCacheManager.removeCache(productId)
                }
            }
        }
        // Observers see REQUEST_BEGIN first; the same HttpResult object is reused for the error
        // post.
        qrcodeResult.code = REQUEST_BEGIN
        mutableQrCodeLiveData.postValue(qrcodeResult)

        // Only the MOVIE_1905 partner sends a JSON attach payload; others send an empty string.
        val attach = if (partner.partner == PartnerEnum.MOVIE_1905.mPartner) {
            val movieEntity = MovieEntity("com.pelraren.media.stream")
            Gson().toJson(movieEntity)
        } else ""
        val map = BaseParams().encryption {
            userInfoLiveData.value?.openid.let { value -> it.addParams("openid", value) }
            userInfoLiveData.value?.mobile.let { value -> it.addParams("mobile", value) }
            it.addParams("product_id", productId)
            it.addParams("service", partner.service)
            it.addParams("from", partner.from)
            it.addParams("attach", attach)
        }
        apiService.fetchQRCode(map).doSubscribe(object : MDefaultObserver<HttpResult<QRCodeEntity>>() {
            override fun onNext(value: HttpResult<QRCodeEntity>) {
                val qrCodeEntity = value.data
                if (value.code == RESULT_SUCCESS && null != qrCodeEntity) {
                    val expireTime = qrCodeEntity.expireTime
                    // The server gives seconds: 120 becomes 120000 ms added to the current
                    // elapsedRealtime; 0 uses the one-hour default.
                    val time = if (expireTime == 0L) QR_DEFAULT_VALIDITY_PERIOD else expireTime * 1000//转毫秒
                    qrCodeEntity.expireTime = time + SystemClock.elapsedRealtime()//时间+当前时间
                    qrCodeCacheManager.putCache(productId, qrCodeEntity)
                }
                // The server result is posted even when its code is not success, so observers see
                // the server's own code; only successful results are cached.
                mutableQrCodeLiveData.postValue(value)
            }

            override fun onError(e: Throwable) {
                // Transport failures are reported as RESULT_ERROR with null data.
                qrcodeResult.code = RESULT_ERROR
                qrcodeResult.data = null
                mutableQrCodeLiveData.postValue(qrcodeResult)
            }
        })
    }

}

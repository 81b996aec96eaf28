/*
 * Abstract payment screen. onCreate reads channel_key from the manifest meta-data and throws if it
 * is absent. It then gets a VipViewModel, binds the views and the PayFragment, registers a
 * home-key receiver, registers the fragment with PayRegister, observes the view-model's LiveData
 * and requests activity info. The background is taken from the activity info's image, with a
 * default shown when there is no info or the image fails to load. User-info changes, pay success
 * and result-dialog clicks are passed to abstract hooks, so subclasses only react to events. The
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package com.pelraren.pay.sdk.v2.module.pay.list

import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.pelraren.autoutils.AutoAdaptation
import com.pelraren.commondr.util.LogUtils
import com.pelraren.pay.sdk.v2.PayRegister
import com.pelraren.pay.sdk.v2.R
import com.pelraren.pay.sdk.v2.entity.ActivityInfoEntity
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo
import com.pelraren.pay.sdk.v2.module.user.ext.toGimiUserInfo
import com.pelraren.pay.sdk.v2.receiver.HomeKeyReceiver
import com.pelraren.pay.sdk.v2.util.loadCircleImageRes
import com.pelraren.pay.sdk.v2.util.safeExc
import com.pelraren.sdk.bean.UserInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 支付展示页。
 */
abstract class GiMiCashierActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "GiMiCashierActivity"
    }

    private lateinit var payFragment: PayFragment
    private lateinit var flBackground: FrameLayout
    private lateinit var tvName: TextView
    private lateinit var ivUserIcon: ImageView
    private lateinit var btLogin: Button
    private lateinit var tvVipTime: TextView
    private lateinit var mViewModel: VipViewModel

    /**
     * Converted from the latest userInfoLiveData value and handed to every hook. It is null before
     * the first emission and when no user is logged in.
     */
    private var gimiUserInfo: GimiUserInfo? = null
    /**
     * Empty until onCreate reads the meta-data. After that it is never empty, because an empty
     * value throws.
     */
    private var channelKey = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_v2)
        val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
            packageName,
            android.content.pm.PackageManager.GET_META_DATA
        )
        // A manifest without meta-data gives a null bundle, which is treated as an empty key and
        // fails the check below.
        channelKey = applicationInfo?.metaData?.getString("channel_key") ?: ""
        if (channelKey.isEmpty()) {
            throw RuntimeException("请在清单文件指定渠道信息channel_key！")
        }
        // Scoped to this activity, so it lives across configuration changes of this screen only.
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(VipViewModel::class.java)
        flBackground = findViewById(R.id.flBackground)
        tvName = findViewById(R.id.tvName)
        ivUserIcon = findViewById(R.id.ivUserIcon)
        btLogin = findViewById(R.id.btLogin)
        tvVipTime = findViewById(R.id.tvVipTime)
        // The cast throws if the layout has no payFragment or it is another type.
        payFragment = supportFragmentManager.findFragmentById(R.id.payFragment) as PayFragment
        AutoAdaptation.setSize(this, false, 1920, 1080)
        registerReceiver()
        safeExc { AutoAdaptation.auto(this) }

        // getExtraMap() is called here inside onCreate, so a subclass must be able to answer it
        // before any of its own code that runs after super.onCreate.
        PayRegister.register(payFragment, channelKey, getExtraMap())
        initData()

    }

    /**
     * 个性的额外携带参数
     *
     * @return 获取Api所请求中所携带的额外参数。
     */
    abstract fun getExtraMap(): Map<String, String>

    /**
     * 私有的绑定Observable。
     *
     */
    private fun bindingObservable() {
        //定义网络订阅返回的LiveData对象
        mViewModel.activityInfoLiveData.observe(this) { activityInfoEntity ->
            if (activityInfoEntity == null) {
                // A null activity info means no configured campaign, so the default background is
                // used.
                setDefaultBackground()
            } else {
                dealActivityInfo(activityInfoEntity)
            }
        }
        //用户信息回调
        mViewModel.userInfoLiveData.observe(this) { userInfo ->
            gimiUserInfo = userInfo?.toGimiUserInfo()
            // gimiUserInfo is assigned first because updateUserInfo passes that field to
            // onUpdateUserInfo. Reversing the order would hand the hook the previous user.
            updateUserInfo(userInfo)
            LogUtils.d("activity getUserInfoLiveData=>${Gson().toJson(gimiUserInfo)} ")
        }
        mViewModel.payResultDialogClickLiveData.observe(this) {
            // The hook fires only for non-null values. The pay-success hook below fires only for
            // exactly true, so false or null emissions are ignored.
            if (it != null) {
                onPayDialogOkClick(gimiUserInfo)
            }
        }
        mViewModel.qrCodePayLiveData.observe(this) {
            if (it == true) {
                onPaySuccess(gimiUserInfo)
            }
        }
    }

    /**
     * 支付成功通知用户信息Hook。
     *
     * @param userInfo 用户信息。
     */
    abstract fun onPaySuccess(userInfo: GimiUserInfo?)

    /**
     * Qr pay result dialog ok click Hook。
     *
     * @param userInfo 用户信息。
     */
    abstract fun onPayDialogOkClick(userInfo: GimiUserInfo?)

    /**
     * 私有的初始化数据方法。
     *
     */
    private fun initData() {
        // Observers are registered before the activity info is requested, and the login button
        // just delegates to the view-model.
        bindingObservable()
        mViewModel.getActivityInfo(channelKey) //获取Activity信息
        btLogin.setOnClickListener {
            mViewModel.login()
        }
    }


    /**
     * Deal activity info。
     *
     * @param activityInfoEntity 后台配置活动信息。
     */
    private fun dealActivityInfo(activityInfoEntity: ActivityInfoEntity) {
        LogUtils.d("activityInfoEntity", "${activityInfoEntity.bgImgUrl}")
        // On failure the target does not use the error drawable. It sets the default background
        // through setDefaultBackground instead. On success the loaded drawable becomes the
        // FrameLayout background.
        Glide.with(this)
            .asDrawable()
            .error(R.drawable.bg_default_global)
            .load(activityInfoEntity.bgImgUrlVip)
            .into(object : SimpleTarget<Drawable?>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    Log.e(TAG, "onLoadFailed: ")
                    // Posts the fallback to the main dispatcher, where view changes are made.
                    GlobalScope.launch(Dispatchers.Main) {
                        setDefaultBackground()
                    }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    Log.d(TAG, "onResourceReady: ")
                    flBackground.background = resource
                }
            })
    }

    internal fun setDefaultBackground() {
        flBackground.setBackgroundResource(R.drawable.bg_default_global_fit)
    }

    /**
     * Both a short and a long home-key press finish the activity. The receiver is stored so that
     * onDestroy can unregister it.
     */
    private fun registerReceiver() {
        homeKeyReceiver = HomeKeyReceiver(object : HomeKeyReceiver.OnHomeKeyListener {
            override fun onHomeKey() {
                //homekey
                finish()
            }

            override fun onHomeKeyLong() {
                //long homekey
                finish()
            }
        })
        registerReceiver(homeKeyReceiver, HomeKeyReceiver.getIntentFilter())
    }

    private fun updateUserInfo(userInfo: UserInfo?) {
        ivUserIcon.loadCircleImageRes(userInfo?.headimgurl, R.mipmap.ic_user_default)
        // The name falls back from username to mobile to the "unlogin" string. For example, a null
        // username with a mobile set shows the mobile.
        val s = userInfo?.username ?: userInfo?.mobile ?: getString(R.string.unlogin)
        tvName.text = s
        // With no user, the login button shows and the VIP text resets to its default. With a
        // user, the button becomes INVISIBLE, which keeps its layout space, and the VIP time is
        // left for a subclass to set through updateUserVipTime.
        if (userInfo == null) {
            btLogin.visibility = View.VISIBLE
            updateUserVipTime()
        } else {
            btLogin.visibility = View.INVISIBLE
        }
        onUpdateUserInfo(gimiUserInfo)
    }

    /**
     * 当用户信息更新时，回调该方法
     *
     * @param userInfo 已格式化的用户信息。
     */
    abstract fun onUpdateUserInfo(userInfo: GimiUserInfo?)


    /**
     * Update user vip time。
     *
     * @param userTime Vip到期时间
     *
     */
    protected fun updateUserVipTime(userTime: String? = null) {
        // A null or empty time shows the not_vip_renew string. Otherwise the given text is shown
        // unchanged.
        tvVipTime.text = if (userTime.isNullOrEmpty()) getString(R.string.not_vip_renew) else userTime
    }

    /**
     * Assigned in registerReceiver during onCreate and released in onDestroy.
     */
    private var homeKeyReceiver: HomeKeyReceiver? = null


    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(homeKeyReceiver)
    }
}

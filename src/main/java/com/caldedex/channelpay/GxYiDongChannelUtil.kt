/*
 * Wraps an ordering SDK, OrderClient, and a bound AIDL data service for one channel. initYiDongSDK
 * initializes OrderClient with the fixed app id and key and then binds the service. When the
 * binding completes, serviceConnection stores the IDataAccess proxy and copies its STBID value
 * into account. setAuthOrize and sendOrder share one shape: a null product id is replaced by the
 * default PRODUCTID list, the SDK's JSON reply is parsed, and the callback gets true only when its
 * result field equals ORD-000. The appReport methods forward usage events to AppReportUtil, tagged
 * with APPID.
 */
package com.caldedex.channelpay

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.braroro.app.util.AppReportUtil
import com.braroro.ystframework.client.OrderClient
import com.thirdparty.dataaccess.IDataAccess
import com.pelraren.commondr.util.LogUtils
import org.json.JSONObject

/**
 * 广西移动支付
 */
object GxYiDongChannelUtil {
    private const val TAG = "GxYiDongChannelUtil"

    /**
     * Set by registerAidl, which keeps the Application passed there and binds through it.
     */
    private var application: Context? = null
    private var iDataAccess: IDataAccess? = null

    //当前是否连接上到第三方服务
    private var isConnect: Boolean = false

    private const val APPID = "YOUR_APP_ID"
    private const val APPKEY = "YOUR_APP_KEY"
    private const val PRODUCTID = "hw20239502,hw20239506,hw20239510,hw20239694,hw20239695,hw20239566"

    /**
     * Stays empty until onServiceConnected reads STBID, and keeps its old value if that read
     * throws.
     */
    var account: String = ""
    val CPID = "YOUR_CP_ID"

    val CPNAME = "示例应用"

    /**
     * 服务连接对象
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.d(
                TAG,
                " ***************成功连接***************"
            )
            // If asInterface returns null, the method returns before setting isConnect or account.
            iDataAccess = IDataAccess.Stub.asInterface(service)
            if (null == iDataAccess) {
                return
            }
            try {
                isConnect = true
                account =
                    iDataAccess!!.getSTBData("STBID", "")
                Log.i(
                    TAG,
                    "onServiceConnected: account $account"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.d(
                TAG,
                " ***************连接已经断开***************"
            )
            // State is cleared only when a proxy was stored, so a connection that never produced
            // one leaves isConnect as it was.
            if (null != iDataAccess) {
                isConnect = false
                iDataAccess = null
            }
        }
    }

    /**
     * 初始化支付sdk
     */
    fun initYiDongSDK(context: Application) {
        // The init callback is empty, so the result of initialization is not checked before
        // binding starts.
        OrderClient.init(context, APPID, APPKEY) { }
        registerAidl(context)

    }

    /**
     * 绑定服务端
     */
    fun registerAidl(context: Application) {
        // Binds only while no proxy is stored. The intent names the target package explicitly,
        // which bindService requires for service intents.
        if (null == iDataAccess) {
            application = context
            val intent = Intent()
            intent.action = "com.thirdparty.dataaccess.IDataAccess"
            intent.setPackage("com.thirdparty.dataaccess")
            application?.bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
            LogUtils.d(
                TAG,
                "************bindService*************** "
            )
        }
    }

    /**
     * 获取用户id
     */
    fun getUserid(context: Application):String {
        return  OrderClient.getUserId(context, APPID, APPKEY)
    }

    /**
     * 鉴权接口
     */
    fun setAuthOrize(context: Application,userid: String,productid:String?,callback: ((Boolean) -> Unit)) {
        // Only null triggers the default list; an empty productid is passed through unchanged.
        var result = productid
        if(productid == null){
            result = PRODUCTID
        }
        OrderClient.authOrize(context, APPID, APPKEY,userid, "", result,
            "", object : OrderClient.OrderResultListener {
                override fun onResult(info: String?) {
                    if (!TextUtils.isEmpty(info)) {
                        // A reply of {"result":"ORD-000"} gives true, while {"result":"ORD-001"}
                        // or a reply with no result key gives false. A non-empty reply that is not
                        // valid JSON makes this constructor throw JSONException, and then the
                        // callback is not invoked.
                        val obj = JSONObject(info)
                        var key = false
                        if(obj.has("result")){
                            val result = obj.optString("result")
                            if(TextUtils.equals(result,"ORD-000")){
                                key=true
                            }
                        }
                        callback(key)
                    }else{
                        callback(false)
                    }
                }
            })
    }



    fun sendOrder(context: Context, userId: String,productid:String?,callback: ((Boolean) -> Unit)){
        var result = productid
        if(productid == null){
            result = PRODUCTID
        }
        // The argument order differs from authOrize: here the product ids come before userId.
        OrderClient.goOrder(context,APPID,APPKEY, result,"",userId,"",""
        ) { result ->
            if (TextUtils.isEmpty(result)){
                callback(false)
            }else{
                // Same parsing as setAuthOrize: malformed JSON throws before the callback runs.
                val obj = JSONObject(result)
                var key = false
                if(obj.has("result")){
                    val result = obj.optString("result")
                    if(TextUtils.equals(result,"ORD-000")){
                        key=true
                    }
                }
                callback(key)
            }

        }
    }

    //启动上报
    fun appReportInit(context: Application) {
        AppReportUtil.instance.init(context)
    }

    //开始上报
    fun appReportStart(appname:String) {
        AppReportUtil.instance.enterAppEvent(APPID,appname,1,1)
    }

    //结束上报
    fun appReportClose(appname:String,duration:Long) {
        // duration is passed straight through, so its unit is whatever the caller supplies.
        AppReportUtil.instance.exitAppEvent(APPID,appname,1,duration,1)
    }

    fun appReportContentInfo(packageName: String,appname: String,contentid: String,starttime: String,endTime:String,versionno:String,account: String,cpid: String,cpname:String,pause_time:String,isPay:String) {
        // Forwards every argument in order, inserting an empty string as the fourth argument,
        // after contentid.
        AppReportUtil.instance.reportContentInfoEvent(packageName, appname,contentid,"",starttime,endTime,versionno,account,cpid,cpname,pause_time,isPay)
    }
}

package com.pelraren.gmuiapi.manager

import android.content.Context
import com.pelraren.aidl.IPelrarenCheckCallback
import com.pelraren.device.GmDeviceManager
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BasePelrarenCheckSystem
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

/**
 * This uses the same two-overload pattern as PelrarenAudioManager, delegating to checkSystem.
 * installPackageAndShutdown, the placeholder file calls and verifyAndInstallBundleApk have only
 * the simpleCatch form, so their failures cannot be reported to a listener.
 */
object PelrarenCheckSystem : BasePelrarenCheckSystem() {
    /**
     * 升级包校验任务
     * @param path 升级包路径
     * @param zipisFull zip包是否是全量
     * @return 校验结果
     */
    override fun checkSystem(path: String?, zipisFull: Boolean?, `val`: Int?, errorListener: IErrorCallBack?) =
        { checkSystem.checkSystem(path, zipisFull, `val`) }.catchWithListener(errorListener) as Int?

    /**
     * 升级包校验任务
     * @param path 升级包路径
     * @param zipisFull zip包是否是全量
     * @return 校验结果
     */
    override fun checkSystem(path: String?, zipisFull: Boolean?, `val`: Int?) =
        { checkSystem.checkSystem(path, zipisFull, `val`) }.simpleCatch() as Int?

    /**
     * 返回当前设备是否有root权限
     * @return true是有 false是没有
     */
    override fun isRoot(errorListener: IErrorCallBack?) =
        { checkSystem.isRoot }.catchWithListener(errorListener) as Boolean?

    /**
     * 返回当前设备是否有root权限
     * @return true是有 false是没有
     */
    override fun isRoot() =
        { checkSystem.isRoot }.simpleCatch() as Boolean?

    /**
     * 使用bin升级包升级
     * @param context context
     */
    override fun NowUpdateBin(context: Context?, errorListener: IErrorCallBack?) {
        { checkSystem.NowUpdateBin(context) }.catchWithListener(errorListener)
    }

    /**
     * 使用bin升级包升级
     * @param context context
     */
    override fun NowUpdateBin(context: Context?) {
        { checkSystem.NowUpdateBin(context) }.simpleCatch()
    }

    /**
     * 传入本地升级包路径进行升级
     * @param context context
     * @param path    本地升级包路径
     */
    override fun NowUpdateLocalOta(context: Context?, path: String?, errorListener: IErrorCallBack?) {
        { checkSystem.NowUpdateLocalOta(context, path) }.catchWithListener(errorListener)
    }

    /**
     * 传入本地升级包路径进行升级
     * @param context context
     * @param path    本地升级包路径
     */
    override fun NowUpdateLocalOta(context: Context?, path: String?) {
        { checkSystem.NowUpdateLocalOta(context, path) }.simpleCatch()
    }

    /**
     * 开始网络升级
     * @param context
     */
    override fun NowUpdateNetOta(context: Context?, errorListener: IErrorCallBack?) {
        { checkSystem.NowUpdateNetOta(context) }.catchWithListener(errorListener)
    }

    /**
     * 开始网络升级
     * @param context
     */
    override fun NowUpdateNetOta(context: Context?) {
        { checkSystem.NowUpdateNetOta(context) }.simpleCatch()
    }

    /**
     * 安装升级包并关机
     * @param path 升级包路径
     */
    override fun installPackageAndShutdown(path: String) {
        { checkSystem.installPackageAndShutdown(path) }.simpleCatch()
    }

    /**
     * 创建一个升级包占位文件
     * @param placeHolderSize    占位文件大小
     * @return 占位文件创建是否成功
     */
    override fun createOTAPlaceHolderFile(placeHolderSize: Long) =
        { checkSystem.createOTAPlaceHolderFile(placeHolderSize) }.simpleCatch() as Boolean?

    /**
     * 释放升级包占用的占位文件
     * @return 占位文件删除是否成功
     */
    override fun deleteOTAPlaceHolderFile() =
        { checkSystem.deleteOTAPlaceHolderFile() }.simpleCatch() as Boolean?

    /**
     * 安装本地内置权限的应用apk
     * @param path       本地apk路径
     * @param callback     进度回调
     * @return 校验成功失败
     */
    override fun verifyAndInstallBundleApk(
        path: String?,
        callback: GmDeviceManager.IPelrarenCheckCallback
    ): Boolean? =
        {
            // 将调用方的回调转接为 AIDL 回调
            val checkCallback = object : IPelrarenCheckCallback.Stub() {
                // The stub is built inside the lambda, so each call gets a fresh one, and a
                // failure while creating or passing it is also caught by simpleCatch. These
                // methods are invoked through the binder and may run on a binder thread, so the
                // caller's callback must not assume the main thread.
                override fun onProgressChanged(progress: Float) {
                    callback.onProgressChanged(progress)
                }

                // The result code is passed through unchanged. Any meaning it carries comes from
                // the checkSystem side, not from this adapter.
                override fun onFinished(result: Int) {
                    callback.onFinished(result)

                }
            }
            checkSystem.verifyAndInstallBundleApk(path, checkCallback)
        }.simpleCatch() as Boolean?

}

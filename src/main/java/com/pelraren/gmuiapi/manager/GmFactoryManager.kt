/*
 * Gives callers a single entry point to factory settings by forwarding each call to one of two
 * lazily created backends. The platform GmFactoryManager singleton handles environment keys,
 * build-in test counters, the factory listener, the power-on AK flag and factory reset. The
 * ApiCreator-built manager handles power-on mode, the MAC address and, on some versions, the
 * serial number. Most operations come in pairs: one variant passes an IErrorCallBack to
 * catchWithListener, and the other uses simpleCatch. Each wrapped result is cast to the expected
 * nullable type.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmpf.listener.GmFactoryListener
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGmFactoryManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object GmFactoryManager {
    /**
     * Built only on the first read of manager, so ApiCreator runs only once power-on mode, MAC
     * address or the non-P serial path is used.
     */
    private val managerLazy by lazy {
        ApiCreator.createManager<BaseGmFactoryManager>()
    }

    /**
     * The platform singleton is looked up on the first read of factoryManager and then reused for
     * every later forwarded call.
     */
    private val factoryManagerLazy by lazy {
        com.pelraren.gmpf.api.GmFactoryManager.getInstance()
    }

    /**
     * 获取key值
     */
    fun getEnvironment(key: String?, errorListener: IErrorCallBack): String? {
        // The wrapper's result is cast with as String?, so a null result stays null and the caller
        // receives it unchanged.
        return catchWithListener({
            factoryManager.getEnvironment(key)
        }, errorListener) as String?
    }
    /**
     * 设置key值
     */
    fun setEnvironment(key: String?, value: String?, errorListener: IErrorCallBack) {
        catchWithListener({
            factoryManager.setEnvironment(key, value)
        }, errorListener)
    }
    /**
     * 设置key值
     */
    fun setEnvironment(key: String?, value: String?) {
        simpleCatch({
            factoryManager.setEnvironment(key, value)
        })
    }

    /**
     * 获取key值
     */
    fun getEnvironment(key: String?): String? {
        return simpleCatch({
            factoryManager.getEnvironment(key)
        }) as String?
    }

    //序列号
    val serialNumber: String?
        get() {
            // checkVersionP decides the backend. True reads the serial from the platform manager,
            // and false asks the ApiCreator-built manager.
            return if (AIDLConnectHelper.checkVersionP()) {
                simpleCatch({
                    factoryManager.serialNumber
                }) as String?
            } else {
                simpleCatch({
                    manager.getSerialNumber()
                }) as String?
            }
        }

    //获取启用内建程序的总次数
    fun getBuildInTestTotal(errorListener: IErrorCallBack?): Byte? {
        // Counts travel as Byte, so the values a caller can pass or read are limited to -128..127.
        return catchWithListener({
            factoryManager.getBuildInTestTotal()
        }, errorListener) as Byte?
    }
   //获取启用内建程序的总次数
    fun getBuildInTestTotal(): Byte? {
        return simpleCatch({
            factoryManager.getBuildInTestTotal()
        }) as Byte?
    }

    //获取内建程序还有几次会运行
    fun getCurrentBuildInTestCount(errorListener: IErrorCallBack?): Byte? {
        return catchWithListener({
            factoryManager.getCurrentBuildInTestCount()
        }, errorListener) as Byte?
    }
    //获取内建程序还有几次会运行
    fun getCurrentBuildInTestCount(): Byte? {
        return simpleCatch({
            factoryManager.getCurrentBuildInTestCount()
        }) as Byte?
    }

    //启用内建程序的总次数
    fun setBuildInTestTotal(total: Byte, errorListener: IErrorCallBack?) {
        // The errorListener parameter is nullable here, unlike in the environment variants, so
        // callers may pass null.
        catchWithListener({
            factoryManager.setBuildInTestTotal(total)
        }, errorListener)
    }

    //启用内建程序的总次数
    fun setBuildInTestTotal(total: Byte) {
        simpleCatch({
            factoryManager.setBuildInTestTotal(total)
        })
    }

    //内建程序现在还要运行的次数
    fun setCurrentBuildInTestCount(count: Byte, errorListener: IErrorCallBack?) {
        catchWithListener({
            factoryManager.setCurrentBuildInTestCount(count)
        }, errorListener)
    }

    //内建程序现在还要运行的次数
    fun setCurrentBuildInTestCount(count: Byte) {
        simpleCatch({
            factoryManager.setCurrentBuildInTestCount(count)
        })
    }

    //注册内建程序监听
    fun setFactoryListener(listener: GmFactoryListener?, errorListener: IErrorCallBack?) {
        catchWithListener({
            factoryManager.setFactoryListener(listener)
        }, errorListener)
    }

    //注册内建程序监听
    fun setFactoryListener(listener: GmFactoryListener?) {
        simpleCatch({
            factoryManager.setFactoryListener(listener)
        })
    }

    /**
     * Unlike most members, both accessors call the backend directly without simpleCatch, so
     * exceptions reach the caller.
     */
    var isPowerOnMode: Boolean
        /**
         * 获取开机模式状态
         */
        get() = manager.isPowerOnMode()
        /**
         * 设置开机模式状态
         * @param isPower 开机模式开关
         */
        set(isPower) {
            manager.setPowerOnMode(isPower)
        }
    val macAddress: String?
        /**
         * 获取mac地址
         */
        get() = manager.getMacAddress()
    /**
     * 获取开机AK的开关状态
     * @return true开启
     */
    fun getPowerOnAKFlag(): Boolean {
        // A null result from simpleCatch is turned into false, so callers always receive a plain
        // Boolean.
        val res = simpleCatch({
            factoryManager.getPowerOnAKFlag()
        })as Boolean?
        return res?:false
    }

    /**
     * 保存开机AK开关的状态
     * @param isOnOff true开启
     */
    fun savePowerOnAKFlag(isOnOff: Boolean) {
        simpleCatch({
            factoryManager.savePowerOnAKFlag(isOnOff)
        })

    }

    /**
     * 恢复出厂设置 / 恢复出厂设置并清除数据
     */
    fun setRestoryFactory() = factoryManager.setRestoryFactory()

    /**
     * Like setRestoryFactory, this forwards with no wrapper and returns whatever the platform call
     * returns.
     */
    fun setRestoryFactoryAndClearData() = factoryManager.setRestoryFactoryAndClearData()

    /**
     * Public so callers can reach platform members that this object does not wrap, and it shares
     * the same cached instance.
     */
    val factoryManager: com.pelraren.gmpf.api.GmFactoryManager
        get() = factoryManagerLazy

    private val manager: BaseGmFactoryManager
        get() = managerLazy
}

/*
 * Reads device facts on demand: MAC addresses of named interfaces, connectivity state from
 * ConnectivityManager, the first non-loopback IPv4-shaped address, and available memory in MB. The
 * object keeps no state, so calls may come in any order. Most helpers turn failures into false, 0,
 * null or a defaultValue handed to simpleCatch; getAvailMemory has no catch.
 */
package com.pelraren.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.pelraren.gmuiapi.simpleCatch

import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.regex.Matcher
import java.util.regex.Pattern

object GmDeviceUtils {

    private const val TAG = "GmDeviceUtils"

    /**
     * Reads wlan0. A missing interface or hardware address becomes an empty string, not
     * defaultValue, which only goes to simpleCatch.
     */
    fun getWifiMac(context: Context, defaultValue: String? = null): String? {
        return simpleCatch(
            apiFun = {
                getWifiMacAction(context) ?: ""
            },
            defaultValue = defaultValue
        )
    }

    fun getMac(defaultValue: String? = null): String? {
        return simpleCatch(
            apiFun = {
                getMacAction() ?: ""
            },
            defaultValue = defaultValue
        )
    }
    
    private fun getWifiMacAction(context: Context): String? = getMacAction("wlan0")

    /**
     * Null when no interface has this name or it reports no hardware address; getMac defaults to
     * eth0.
     */
    private fun getMacAction(name: String = "eth0"): String? =
        NetworkInterface.getByName(name)?.hardwareAddress?.let { convertToMac(it) }

    /**
     * Each byte becomes two lowercase hex digits, a negative byte printed unsigned, joined by
     * colons: bytes 0x0A and 0xFF give "0a:ff", with no trailing colon.
     */
    private fun convertToMac(mac:ByteArray):String{
        val sb = StringBuilder()
        for (i in mac.indices) {
            var str = String.format("%02x", mac[i])
            sb.append(str)
            if(i != (mac.size -1)){
                sb.append(":")
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeInfo = connectivityManager?.activeNetworkInfo
            activeInfo?.isConnected ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun isWifiConnected(context: Context):Boolean{
        return try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info: NetworkInfo? = manager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            info?.isConnected ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun getNetworkTypeConnected(context: Context):Int{
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeInfo = connectivityManager?.activeNetworkInfo
            // The active network's subtype code, or 0 when nothing is active or the lookup throws.
            activeInfo?.subtype ?: 0
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
    }

    //获取局域网ip
    @JvmStatic
    fun getLocalIp(): String? {
        val ips = ArrayList<String>()
        try {
            val intf: Enumeration<*> = NetworkInterface.getNetworkInterfaces()
            while (intf.hasMoreElements()) {
                val netI = intf.nextElement() as NetworkInterface
                val inetAddresses: Enumeration<*> = netI.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val ip = inetAddresses.nextElement() as InetAddress
                    if (!ip.isLoopbackAddress) {
                        ips.add(ip.hostAddress)
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        // The first collected address, in enumeration order, that matchIP accepts wins, so IPv6
        // entries are skipped; addresses gathered before a SocketException are still checked, and
        // none matching gives null.
        var localIp: String? = null
        if (ips.size > 0) {
            for (i in ips) {
                if (matchIP(i)) {
                    localIp = i
                    break
                }
            }
        }
        return localIp
    }

    //获取可用内存
    @JvmStatic
    fun getAvailMemory(context: Context): Long {
        // 获取android当前可用内存大小
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getMemoryInfo fills mi in place; availMem bytes are integer-divided, so 1,572,864,000
        // bytes gives 1500 and partial MB are dropped.
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // 单位转换为MB
        return mi.availMem / (1024 * 1024)
    }

    private fun matchIP(ip: String): Boolean {
        val regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}"
        val p = Pattern.compile(regex)
        val m: Matcher = p.matcher(ip)
        return m.matches()
    }
}

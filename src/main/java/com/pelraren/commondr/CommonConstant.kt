package com.pelraren.commondr

object CommonConstant {
    // 托管包名
    const val REPORT_PKG_NAME = "com.pelraren.datareporter"
    // 包名
    const val PKG_NAME = "pkg_name"
    // 包含的所有字段Key
    // 时间戳
    const val TIME = "time"
    // 系统时间
    const val SYSTEM_TIME = "st"
    // 产品id
    const val PID = "pid"
    // 唯一客户id
    const val UID = "uid"
    // IP地址
    const val IP = "ip"
    // MAC 地址
    const val MAC = "mac"
    // 当前会话session_id
    const val SESSION_ID = "session_id"
    // 来源包名
    const val FROM = "from"
    // GMUI版本号
    const val GMUI = "gmui_ver"
    // 机型名称
    const val DEVICE_MODEL = "dm"
    // 固件版本号
    const val FIRMWARE_VERSION = "firmware_ver"
    // 来源包名
    const val PKG = "pkg"

}

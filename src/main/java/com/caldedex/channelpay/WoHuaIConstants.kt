/*
 * Holds mutable process-wide values (app id, token, user id and carrier id) in a companion object,
 * and holds constant interface-name strings under InterFaceName.
 */
package com.caldedex.channelpay

class WoHuaIConstants {

    companion object {

        /**
         * These are plain vars that any code can reassign at any time. The nullable ones start as
         * empty strings, not null.
         */
        var APPID = "APP_ID_PLACEHOLDER"
        var AIDLTokenv: String? = ""
        var USERID: String? = ""
        var CARRIERID: String? = ""

    }

    /**
     * 接口名
     */
    interface InterFaceName {
        /**
         * The strings are compile-time constants, so they are read as
         * WoHuaIConstants.InterFaceName.PAY and so on.
         */
        companion object {
            /**
             * 用户综合验证接口
             */
            const val AUTHORIZE = "authorize"

            /**
             * 用户验证接口
             */
            const val SPAUTH = "spAuth"

            const val PAY = "pay"

            /**
             * 上报记录
             */
            const val RECORDNOTIFY = "videoRecordNotif"

            /**
             * 上报数据
             */
            const val DATANOTIFY = "contentStatisticalDataNotify"
        }

    }
}

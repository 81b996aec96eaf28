/*
 * Compile-time switch choosing between the test and production environments.
 */
package com.pelraren.pay.sdk.v2.config

object DebugConfig {
    /** true:走测试环境 false:走正式环境 */
    const val useDebug = true
}

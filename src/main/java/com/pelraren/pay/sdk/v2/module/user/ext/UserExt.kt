package com.pelraren.pay.sdk.v2.module.user.ext

import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo
import com.pelraren.sdk.bean.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs block on the IO dispatcher, tied to no screen. */
fun launchGlobalIO(block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(Dispatchers.IO, block = block)

/** Runs block on the main thread, tied to no screen. */
fun launchGlobalUI(block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(Dispatchers.Main, block = block)

fun CoroutineScope.launchUI(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)

suspend fun <T> withContextIO(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)

/** The cashier's view of the user centre's user; absent fields become "". */
fun UserInfo.toGimiUserInfo(): GimiUserInfo =
    GimiUserInfo(openid ?: "", username ?: "", headimgurl ?: "")

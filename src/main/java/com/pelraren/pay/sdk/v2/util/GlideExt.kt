/*
 * Extension functions that load a URL into an ImageView with Glide. Null or empty URLs never reach
 * Glide: the first two overloads show defaultRes directly, and the third leaves the current image
 * unchanged. defaultRes is also shown when a load fails.
 */
package com.pelraren.pay.sdk.v2.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

/**
 * 加载图片，地址为空或加载失败时显示默认图片
 */
fun ImageView.loadImageRes(imageUrl: String?, defaultRes: Int) {
    if (imageUrl.isNullOrEmpty()) {
        this.setImageResource(defaultRes)
        return
    }
    Glide.with(context)
        .load(imageUrl)
        .apply(RequestOptions().dontAnimate())
        .error(defaultRes)
        .into(this)
}

/**
 * 加载圆形图片
 */
fun ImageView.loadCircleImageRes(imageUrl: String?, defaultRes: Int) {
    if (imageUrl.isNullOrEmpty()) {
        this.setImageResource(defaultRes)
        return
    }
    Glide.with(context)
        .load(imageUrl)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .error(defaultRes)
        .into(this)
}

/**
 * 加载图片，地址为空时不处理
 */
fun ImageView.loadImageRes(imageUrl: String?) {
    if (imageUrl.isNullOrEmpty()) {
        return
    }
    Glide.with(context)
        .load(imageUrl)
        .apply(RequestOptions().dontAnimate())
        .into(this)
}

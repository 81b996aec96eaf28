/*
 * An in-memory map from product id to QR code entity, with lookups and several ways to remove
 * entries; it has no locking.
 */
package com.pelraren.pay.sdk.v2.util

import com.pelraren.pay.sdk.v2.entity.QRCodeEntity

/**
 * <pre>
 * desc: 支付二维码临时缓存管理
 * </pre>
 */
class QRCodeCacheManager {

    /**
     * key:productId
     * value:QRCodeEntity
     */
    private val cacheQRCode = mutableMapOf<String, QRCodeEntity>()

    fun putCache(productId: String, qrcode: QRCodeEntity) {
        cacheQRCode[productId] = qrcode
    }

    fun getCache(productId: String): QRCodeEntity? {
        return cacheQRCode[productId]
    }

    fun removeCache(productId: String) {
        cacheQRCode.remove(productId)
    }

    fun clearCache() {
        cacheQRCode.clear()
    }

    fun removeCache(data: QRCodeEntity) {
        // filter builds a separate map, so removing from cacheQRCode while walking that copy is
        // allowed. Every key whose value equals data is removed.
        cacheQRCode.filter {
            it.value == data
        }.forEach {
            cacheQRCode.remove(it.key)
        }
    }

    fun clearExclude(productId: String?) {
        cacheQRCode.keys.filter {
            // Keys are non-null Strings, so a null productId clears every entry.
            it != productId
        }.forEach {
            cacheQRCode.remove(it)
        }
    }
}

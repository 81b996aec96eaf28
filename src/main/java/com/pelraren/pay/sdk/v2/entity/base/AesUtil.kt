package com.pelraren.pay.sdk.v2.entity.base

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encodes the request parameters for the pay backend: AES/ECB/PKCS5Padding under the key the
 * backend shares, then Base64 without line breaks.
 */
object AesUtil {
    const val KEY = "pelraren.pay.sdk"

    @JvmStatic
    fun AES_Encode(content: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP)
    }
}

/*
 * Play info goes out either as separate fields or as prebuilt JSON.
 */
package com.pelraren.userbehavior.collection.artmode

interface IArtModeCollection {
    fun playInfo(cid: String?, rid: String?, url: String?, type: String?, describe: String?)
    fun playInfo(json: String?)
}

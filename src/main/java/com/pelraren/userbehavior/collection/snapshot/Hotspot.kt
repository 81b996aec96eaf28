package com.pelraren.userbehavior.collection.snapshot

import com.pelraren.utils.GmProductUtils as ProductUtils

class Hotspot {
    /**
     * Read once when the instance is created; later changes to the property are not seen by it.
     */
    var session_id: String? = ProductUtils.getProp("session_id")
    var hotspot_on: Boolean? = null
}

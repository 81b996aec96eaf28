/*
 * Carries a user's session and account fields on top of AIDLBaseResponse. Every field is mutable,
 * the strings default to null and isCert defaults to false.
 */
package com.caldedex.channelpay.model

import com.caldedex.channelpay.model.response.AIDLBaseResponse

class UserProfile : AIDLBaseResponse() {
    var userId: String? = null
    var systemTime: String? = null
    var sessionId: String? = null
    var carrierId: String? = null
    var aidlToken: String? = null
    var transformId: String? = null
    var videoControl: String? = null
    var serviceUrl: String? = null
    var isCert = false
    var bindPhoneNum: String? = null
    var accessChannel: String? = null
}

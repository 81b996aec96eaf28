package com.caldedex.channelpay.model.response

/**
 * Base of the replies that the operator's services send back as JSON (see UserProfile).
 */
open class AIDLBaseResponse

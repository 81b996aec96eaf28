package com.pelraren.gmuiapi

/**
 * A call that the platform's API version does not offer.
 */
class VersionError : UnsupportedOperationException("Not available in this platform API version")

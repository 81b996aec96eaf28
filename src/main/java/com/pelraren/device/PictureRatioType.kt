package com.pelraren.device

import com.pelraren.gmuiapi.manager.MstPictureManager

/**
 * Returns the picture aspect ratio type from MstPictureManager.
 */
internal object PictureRatioType : () -> Int {

    /**
     * Any exception from MstPictureManager.getPictureRatioType reaches the caller uncaught.
     */
    override fun invoke(): Int = MstPictureManager.getPictureRatioType()
}

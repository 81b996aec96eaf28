package com.pelraren.device

import com.pelraren.utils.GmConfigUtils

/**
 * Maps a 3D format index from the old list to the new list.
 *
 * When [GmConfigUtils.isNew3dNeeded] holds, old 3D format indices are mapped to the
 * new list order (unmapped indices become 0). Otherwise the index is returned unchanged.
 */
internal object ThreeDimenListMapper : (Int) -> Int {

    override fun invoke(startIndex: Int): Int {
        return if (GmConfigUtils.isNew3dNeeded()) {
            // An index with no entry in mOldToNew3DMap maps to 0, so the result is never null.
            GmConfigUtils.mOldToNew3DMap[startIndex]?.toInt() ?: 0
        } else {
            startIndex
        }
    }
}

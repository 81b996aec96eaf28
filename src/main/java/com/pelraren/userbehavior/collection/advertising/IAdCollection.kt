/*
 * One reporting call that takes a possibly null AdEntity.
 */
package com.pelraren.userbehavior.collection.advertising

import com.pelraren.userbehavior.entity.ad.AdEntity

interface IAdCollection {
    fun bootAd(entity: AdEntity?)
}

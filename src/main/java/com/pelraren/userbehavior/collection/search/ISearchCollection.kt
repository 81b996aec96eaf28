/*
 * Search reporting calls: pinyin search, two filter page forms, and filter page videos. The new-UI
 * form takes a launcher FilterPageEntity, and every argument may be null.
 */
package com.pelraren.userbehavior.collection.search

import com.pelraren.userbehavior.entity.common.SearchEntity
import com.pelraren.userbehavior.entity.launcher.FilterPageEntity
import com.pelraren.userbehavior.entity.launcher.FilterPageVideoEntity
import com.pelraren.userbehavior.entity.search.FilterEntity

interface ISearchCollection {
    fun pinyinSearch(entity: SearchEntity?)
    fun filterPageNewUI(entity: FilterPageEntity?)
    fun filterPage(entity: FilterEntity?)
    fun filterPageVideo(entity: FilterPageVideoEntity?)
}

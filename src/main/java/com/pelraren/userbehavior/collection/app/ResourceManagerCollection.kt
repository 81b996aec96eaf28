package com.pelraren.userbehavior.collection.app

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.userbehavior.entity.app.FileceventNewUI

class ResourceManagerCollection(private val context: Context) : IAppCollection.IResourceManager {
    /**
     * Like MusicPlayerCollection.cevent: a null entity is dropped, else it goes out whole as JSON.
     */
    override fun fileCEvent(fileceventNewUI: FileceventNewUI?) {
        fileceventNewUI ?: return
        DataAllocation.report(context, ICategory.AppEnum.FileCEventInUi, GsonUtil.toJson(fileceventNewUI))
    }
}

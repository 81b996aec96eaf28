package com.pelraren.userbehavior.collection.backup

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.userbehavior.entity.app.Backup

/**
 * A null Backup is dropped; otherwise it goes out whole as JSON under its CloudBackupCategoryEnum entry.
 */
class BackupCollection(private val context: Context) : IBackupCollection {
    override fun cloudBackup(backup: Backup?) {
        backup ?: return
        DataAllocation.report(context, ICategory.CloudBackupCategoryEnum.CloudBackup, GsonUtil.toJson(backup))
    }

    override fun cloudRestore(backup: Backup?) {
        backup ?: return
        DataAllocation.report(context, ICategory.CloudBackupCategoryEnum.CloudRestore, GsonUtil.toJson(backup))
    }
}

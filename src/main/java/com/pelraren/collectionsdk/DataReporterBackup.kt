package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.backup.BackupCollection
import com.pelraren.userbehavior.collection.backup.IBackupCollection
import com.pelraren.userbehavior.entity.app.Backup

/**
 * DataReporter.backup: forwards to a BackupCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterBackup : IBackupCollection {
    private val delegate: BackupCollection?
        get() = ContextManager.context?.let { BackupCollection(it) }

    override fun cloudBackup(backup: Backup?) {
        delegate?.cloudBackup(backup)
    }

    override fun cloudRestore(backup: Backup?) {
        delegate?.cloudRestore(backup)
    }
}

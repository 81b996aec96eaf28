/*
 * Cloud backup and restore reporting calls, each taking a nullable Backup.
 */
package com.pelraren.userbehavior.collection.backup

import com.pelraren.userbehavior.entity.app.Backup

interface IBackupCollection {
    fun cloudBackup(backup: Backup?)
    fun cloudRestore(backup: Backup?)
}

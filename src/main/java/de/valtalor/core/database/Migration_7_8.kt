/*
 * Adds three nullable columns, revision, configurationId and configurationTag, to ProfileMeta, so
 * existing profiles get NULL for each. It also creates FirmwareUpdateConfig, whose parentProfile
 * references ProfileMeta with cascading delete. Both changes run in one transaction that rolls
 * back if any statement throws.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_7_8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("ALTER TABLE `ProfileMeta` ADD COLUMN revision INTEGER")
            database.execSQL("ALTER TABLE `ProfileMeta` ADD COLUMN configurationId TEXT")
            database.execSQL("ALTER TABLE `ProfileMeta` ADD COLUMN configurationTag TEXT")
            // firmwareTargets and deploymentOption are NOT NULL with no default, so each insert
            // must supply both.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FirmwareUpdateConfig` " +
                        "(`firmwareUpdateConfigId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`parentProfile` TEXT, " +
                        "`firmwareTargets` TEXT NOT NULL, " +
                        "`deploymentOption` TEXT NOT NULL, " +
                        "FOREIGN KEY(`parentProfile`) " +
                        "REFERENCES `ProfileMeta`(`profileId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

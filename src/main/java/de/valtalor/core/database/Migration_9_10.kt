/*
 * Room migration from schema 9 to 10 that drops the FirmwareUpdateConfig table and creates
 * FirmwareConfig in one transaction; if either statement throws, setTransactionSuccessful is
 * skipped, so both are rolled back.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_9_10 : Migration(9, 10) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.apply {
            try {
                beginTransaction()
                execSQL("DROP TABLE `FirmwareUpdateConfig`")
                // Old rows are not copied over; ON DELETE CASCADE removes these rows when their
                // ProfileMeta row is deleted.
                execSQL("CREATE TABLE IF NOT EXISTS `FirmwareConfig` (`firmwareConfigId` INTEGER PRIMARY KEY AUTOINCREMENT, `parentProfile` TEXT, `firmwareUpdateConfigs` TEXT NOT NULL, FOREIGN KEY(`parentProfile`) REFERENCES `ProfileMeta`(`profileId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }
}

/*
 * Creates the FirmwareUpdateHistory table in one transaction. It has no foreign keys, so its rows
 * stand apart from profiles. Every column except the id is NOT NULL with no default, so each
 * insert must supply the current and target firmware, the device serial number and wasSuccessful.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration_8_9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FirmwareUpdateHistory` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`currentFirmware` TEXT NOT NULL, " +
                    "`targetFirmware` TEXT NOT NULL, " +
                    "`deviceSerialNumber` TEXT NOT NULL, " +
                    "`wasSuccessful` INTEGER NOT NULL" +
                    ")"
            )
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

/*
 * Adds a beaconScanningEnabled flag to Profile in one transaction; because the column is NOT NULL,
 * SQLite needs the default, and every existing profile receives 0.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_25_26 : Migration(25, 26) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            database.execSQL(
                "ALTER TABLE `Profile` ADD COLUMN `beaconScanningEnabled` INTEGER NOT NULL DEFAULT 0"
            )

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

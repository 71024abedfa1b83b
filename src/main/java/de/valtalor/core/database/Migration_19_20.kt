/*
 * Adds two NOT NULL INTEGER columns to Profile for version 20. SQLite requires a non-null default
 * when adding a NOT NULL column, so every existing profile starts with both set to 1.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration_19_20 : Migration(19, 20) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("ALTER TABLE `Profile` ADD COLUMN `qrCodeConfigurationEnabled` INTEGER NOT NULL DEFAULT 1")
            database.execSQL("ALTER TABLE `Profile` ADD COLUMN `qrCodeProvisioningEnabled` INTEGER NOT NULL DEFAULT 1")
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

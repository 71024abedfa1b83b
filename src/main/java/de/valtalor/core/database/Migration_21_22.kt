/*
 * Adds two nullable INTEGER columns to Profile for version 22. Existing profiles get NULL, and
 * both columns appear in the Profile_Backup copy made by Migration_22_23.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration_21_22 : Migration(21, 22) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("ALTER TABLE `Profile` ADD COLUMN `portraitNumericKeyboardVariant` INTEGER")
            database.execSQL("ALTER TABLE `Profile` ADD COLUMN `landscapeNumericKeyboardVariant` INTEGER")
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

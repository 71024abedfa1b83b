/*
 * Adds two nullable INTEGER columns to Profile for version 19 in one transaction. Existing
 * profiles get NULL in both, and the later Profile rebuild in Migration_22_23 copies them over.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration_18_19 : Migration(18, 19) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("ALTER TABLE `Profile` ADD COLUMN `portraitAlphanumericKeyboardVariant` INTEGER")
            database.execSQL("ALTER TABLE `Profile` ADD COLUMN `landscapeAlphanumericKeyboardVariant` INTEGER")
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

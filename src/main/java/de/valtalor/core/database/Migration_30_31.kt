/*
 * Adds a shouldShowMainLauncherIcon flag to Profile in one transaction; the NOT NULL column needs
 * a default, and every existing profile gets 1 rather than 0.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_30_31 : Migration(30, 31) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            addShouldShowMainLauncherIconColumn(database)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun addShouldShowMainLauncherIconColumn(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `Profile` ADD COLUMN `shouldShowMainLauncherIcon` INTEGER NOT NULL DEFAULT 1"
        )
    }
}

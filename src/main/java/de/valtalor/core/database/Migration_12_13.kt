/*
 * Room migration from 12 to 13 that adds a nullable keyboardTheme column to KeyboardConfiguration
 * inside one transaction.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_12_13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            // Existing rows get NULL for the new column.
            database.execSQL("ALTER TABLE `KeyboardConfiguration` ADD COLUMN keyboardTheme INTEGER")
            // This definition already includes keyboardTheme, so it matches the altered table. IF
            // NOT EXISTS leaves an existing table untouched.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `KeyboardConfiguration` " +
                        "(`keyboardConfigId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`parentProfileId` TEXT, " +
                        "`textInputKeyboardMode` INTEGER, " +
                        "`keyboardTheme` INTEGER, " +
                        "FOREIGN KEY(`parentProfileId`) REFERENCES `ProfileMeta`(`profileId`) " +
                        "ON UPDATE NO ACTION " +
                        "ON DELETE CASCADE )"
            )
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

/*
 * Room migration from schema 10 to 11 that adds the KeyboardConfiguration table, whose rows
 * reference ProfileMeta by parentProfileId and are deleted along with their profile.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_10_11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // setTransactionSuccessful is reached only if execSQL does not throw. endTransaction
            // in finally then either commits or rolls back.
            database.beginTransaction()
            // IF NOT EXISTS makes the statement a no-op when the table is already present.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `KeyboardConfiguration` " +
                        "(`keyboardConfigId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`parentProfileId` TEXT, " +
                        "`textInputKeyboardMode` INTEGER, " +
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

/*
 * Room migration from 14 to 15 that adds minimizedKeyboardConfig to KeyboardConfiguration and
 * creates SupervisorConfiguration, whose rows are deleted along with their ProfileMeta profile.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_14_15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Both statements run in one transaction, so either both apply or neither does.
            database.beginTransaction()
            // The new TEXT column is nullable, so existing keyboard rows get NULL.
            database.execSQL("ALTER TABLE `KeyboardConfiguration` ADD COLUMN `minimizedKeyboardConfig` TEXT")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `SupervisorConfiguration` " +
                    "(`supervisorConfigId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`supervisorParentProfileId` TEXT, " +
                    "`passwordHash` TEXT, " +
                    "FOREIGN KEY(`supervisorParentProfileId`) REFERENCES `ProfileMeta`(`profileId`) " +
                    "ON UPDATE NO ACTION " +
                    "ON DELETE CASCADE )"
            )
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

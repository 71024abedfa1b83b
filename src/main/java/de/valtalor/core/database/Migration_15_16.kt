/*
 * Room migration from 15 to 16 that creates WebSocketConfiguration, linked to ProfileMeta by
 * webSocketParentProfileId, with rows deleted along with their profile.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_15_16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            // port is NOT NULL with no default, so every insert must supply a port. The new table
            // starts empty, so no existing rows are affected.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `WebSocketConfiguration` " +
                    "(`webSocketConfigId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`webSocketParentProfileId` TEXT, " +
                    "`port` INTEGER NOT NULL, " +
                    "FOREIGN KEY(`webSocketParentProfileId`) REFERENCES `ProfileMeta`(`profileId`) " +
                    "ON UPDATE NO ACTION " +
                    "ON DELETE CASCADE )"
            )
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

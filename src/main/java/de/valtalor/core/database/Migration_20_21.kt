/*
 * Creates the ProfileActivationTrigger table for version 21, with each row tied to a Profile id.
 * AUTOINCREMENT assigns ids, and when foreign keys are enforced, deleting a profile removes its
 * triggers.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration_20_21 : Migration(20, 21) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("CREATE TABLE IF NOT EXISTS `ProfileActivationTrigger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `packageName` TEXT, `className` TEXT, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

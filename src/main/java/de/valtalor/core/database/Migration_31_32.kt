/*
 * Creates an empty PhotoReportConfiguration table tied to Profile, in one transaction and without
 * copying any existing data.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_31_32 : Migration(31, 32) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            createPhotoReportConfigurationTable(database)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * jpegQuality, resolution and captureTimeout are NOT NULL with no default, so every insert
     * must supply them. The profileId foreign key cascades, so deleting a profile removes its
     * photo report settings when foreign keys are enforced.
     */
    private fun createPhotoReportConfigurationTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS " +
                "`PhotoReportConfiguration` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`profileId` TEXT NOT NULL, " +
                "`jpegQuality` INTEGER NOT NULL, " +
                "`resolution` INTEGER NOT NULL, " +
                "`captureTimeout` INTEGER NOT NULL, " +
                "FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }
}

/*
 * Rebuilds the Profile table so that qrCodeProvisioningEnabled becomes NOT NULL with a default of
 * 1, and copies every other profile column unchanged. The rebuild creates ProfileMigration, fills
 * it from Profile, drops Profile and renames the copy. All of this runs in one transaction, which
 * rolls back if any statement throws.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_24_25 : Migration(24, 25) {

    /**
     * COALESCE is needed because a column DEFAULT applies only when the column is left out of an
     * INSERT. Copying an explicit NULL into the NOT NULL column would make the whole statement
     * fail.
     */
    private fun migrateProfileTable(database: SupportSQLiteDatabase) {
        // The old Profile table must already have every column named in the copy, including
        // qrCodeProvisioningEnabled; otherwise the SELECT fails and the transaction rolls back.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ProfileMigration` " +
                "(`id` TEXT NOT NULL, " +
                "`isActive` INTEGER NOT NULL, " +
                "`revision` INTEGER, " +
                "`configurationId` TEXT, " +
                "`configurationTag` TEXT, " +
                "`textInputKeyboardMode` INTEGER, " +
                "`keyboardTheme` INTEGER, " +
                "`minimizedKeyboardConfig` TEXT, " +
                "`portraitAlphanumericKeyboardVariant` INTEGER, " +
                "`landscapeAlphanumericKeyboardVariant` INTEGER, " +
                "`portraitNumericKeyboardVariant` INTEGER, " +
                "`landscapeNumericKeyboardVariant` INTEGER, " +
                "`markConfig` BLOB, " +
                "`supervisorPasswordHash` TEXT, " +
                "`webSocketPort` INTEGER, " +
                "`qrCodeConfigurationEnabled` INTEGER NOT NULL, " +
                "`qrCodeProvisioningEnabled`  INTEGER NOT NULL DEFAULT 1, " +
                "PRIMARY KEY(`id`))"
        )
        // qrCodeProvisioningEnabled is copied from the old table; only a missing value gets
        // the default 1.
        database.execSQL(
            "INSERT INTO `ProfileMigration`(id, isActive, revision, configurationId, configurationTag, textInputKeyboardMode, " +
                "keyboardTheme, minimizedKeyboardConfig, portraitAlphanumericKeyboardVariant, landscapeAlphanumericKeyboardVariant, portraitNumericKeyboardVariant, " +
                "landscapeNumericKeyboardVariant, markConfig, supervisorPasswordHash, webSocketPort, qrCodeConfigurationEnabled, qrCodeProvisioningEnabled)" +
                " SELECT id, isActive, revision, configurationId, configurationTag, textInputKeyboardMode, keyboardTheme, " +
                "minimizedKeyboardConfig, portraitAlphanumericKeyboardVariant, landscapeAlphanumericKeyboardVariant, portraitNumericKeyboardVariant, " +
                "landscapeNumericKeyboardVariant, markConfig, supervisorPasswordHash, webSocketPort, qrCodeConfigurationEnabled, " +
                "COALESCE(qrCodeProvisioningEnabled, 1) FROM `Profile`"
        )

        // Dropping Profile frees its name for the rename that follows.
        database.execSQL("DROP TABLE `Profile`")
        database.execSQL("ALTER TABLE `ProfileMigration` RENAME TO `Profile`")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            migrateProfileTable(database)

            database.setTransactionSuccessful()
        } finally {
            // endTransaction sits in finally so the transaction is always closed; it commits only
            // when setTransactionSuccessful was reached.
            database.endTransaction()
        }
    }
}

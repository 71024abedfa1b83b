/*
 * Rebuilds profile storage for version 17. Profile data that was spread over seven old tables is
 * joined per profile, copied row by row into one new Profile table, and the old tables are then
 * dropped. migrate creates Profile first and then calls migrateOldTablesToNewProfileTable, which
 * hands each joined row to insertInProfileTable. Only after that does it drop the source tables
 * and rebuild RuleMeta to reference Profile. Everything runs in a single transaction, so a thrown
 * exception leaves the version 16 tables as they were.
 */
package de.valtalor.core.database

import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.bluetooth.getBlobOrNull
import app.bluetooth.getIntOrNull
import app.bluetooth.getStringOrNull
import logging.Logger

internal class Migration_16_17 : Migration(16, 17) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // setTransactionSuccessful is reached only when every statement below completed.
            // endTransaction in finally then commits. On any exception, including the error()
            // raised for a missing profile id, it rolls everything back.
            database.beginTransaction()
            // Profile has to exist before the copy runs and before RuleMetaMigration is created,
            // because that table's foreign key names it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `revision` INTEGER, `configurationId` TEXT, `configurationTag` TEXT, `firmwareUpdateConfigs` TEXT, `textInputKeyboardMode` INTEGER, `keyboardTheme` INTEGER, `minimizedKeyboardConfig` TEXT, `markConfig` BLOB, `supervisorPasswordHash` TEXT, `webSocketPort` INTEGER, PRIMARY KEY(`id`))")
            migrateOldTablesToNewProfileTable(database)

            // Drop the already migrated and old tables
            database.execSQL("DROP TABLE IF EXISTS ProfileMeta")
            database.execSQL("DROP TABLE IF EXISTS ProfileUsage")
            database.execSQL("DROP TABLE IF EXISTS MarkConfiguration")
            database.execSQL("DROP TABLE IF EXISTS FirmwareConfig")
            database.execSQL("DROP TABLE IF EXISTS KeyboardConfiguration")
            database.execSQL("DROP TABLE IF EXISTS SupervisorConfiguration")
            database.execSQL("DROP TABLE IF EXISTS WebSocketConfiguration")

            // Change RuleMeta table such that it depends on the new Profile table
            database.execSQL("CREATE TABLE IF NOT EXISTS `RuleMetaMigration` (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, profileId TEXT, FOREIGN KEY(profileId) REFERENCES `Profile`(id) ON DELETE CASCADE)")
            // Copies every RuleMeta row with its original id, so existing ruleId values keep
            // pointing at the same rule. Only id, name and profileId are carried over.
            database.execSQL("INSERT INTO `RuleMetaMigration`(id, name, profileId) SELECT id, name, profileId FROM `RuleMeta`")
            database.execSQL("DROP TABLE `RuleMeta`")
            // Once the old RuleMeta is dropped, the copy takes its name, so RuleMeta now carries
            // the Profile foreign key. When foreign-key enforcement is on, ON DELETE CASCADE
            // removes a profile's rules along with the profile.
            database.execSQL("ALTER TABLE `RuleMetaMigration` RENAME TO `RuleMeta`")
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun migrateOldTablesToNewProfileTable(database: SupportSQLiteDatabase) {
        // The LEFT JOINs keep every ProfileMeta row even when a joined table has no matching row;
        // that table's columns then read as NULL. A profile with two matching rows in one joined
        // table produces two result rows.
        val query =
            "SELECT * FROM ProfileMeta LEFT JOIN MarkConfiguration ON ProfileMeta.profileId = MarkConfiguration.profile LEFT JOIN FirmwareConfig ON ProfileMeta.profileId = FirmwareConfig.parentProfile LEFT JOIN ProfileUsage ON ProfileMeta.profileId = ProfileUsage.profileDbId LEFT JOIN KeyboardConfiguration ON ProfileMeta.profileId = KeyboardConfiguration.parentProfileId LEFT JOIN SupervisorConfiguration ON ProfileMeta.profileId = SupervisorConfiguration.supervisorParentProfileId LEFT JOIN WebSocketConfiguration ON ProfileMeta.profileId = WebSocketConfiguration.webSocketParentProfileId"
        val oldProfilesCursor = database.query(query)
        oldProfilesCursor.use { cursor ->
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    // Values are read by column name from the joined result, so markConfig comes
                    // from the configuration column and webSocketPort from port. isDefault and
                    // isActive fall back to 0 because those new columns are NOT NULL. A null
                    // profileId throws and aborts the whole migration.
                    insertInProfileTable(
                        database = database,
                        id = cursor.getStringOrNull("profileId")
                            ?: error("Profile ID must not be null"),
                        isDefault = cursor.getIntOrNull("isDefault") ?: 0,
                        isActive = cursor.getIntOrNull("isActive") ?: 0,
                        revision = cursor.getIntOrNull("revision"),
                        configurationId = cursor.getStringOrNull("configurationId"),
                        configurationTag = cursor.getStringOrNull("configurationTag"),
                        firmwareUpdateConfigs = cursor.getStringOrNull("firmwareUpdateConfigs"),
                        textInputKeyboardMode = cursor.getIntOrNull("textInputKeyboardMode"),
                        keyboardTheme = cursor.getIntOrNull("keyboardTheme"),
                        minimizedKeyboardConfig = cursor.getStringOrNull("minimizedKeyboardConfig"),
                        markConfig = cursor.getBlobOrNull("configuration"),
                        supervisorPasswordHash = cursor.getStringOrNull("passwordHash"),
                        webSocketPort = cursor.getIntOrNull("port")
                    )
                    cursor.moveToNext()
                }
            }
        }
        // Compares the joined row count with the final Profile count. Example: two profiles, one
        // of which has two FirmwareConfig rows, give 3 joined rows. CONFLICT_REPLACE collapses
        // them to 2 Profile rows, so the mismatch is logged. In either case the migration
        // continues.
        val countOfOldProfiles = oldProfilesCursor.count
        val countOfNewProfiles = database.query("SELECT * FROM Profile").use { it.count }
        if (countOfOldProfiles != countOfNewProfiles) {
            Logger.instance.error("Number of profiles after migration ($countOfNewProfiles) is not the same as before the migration ($countOfOldProfiles)")
        } else {
            Logger.instance.debug("All the profiles were migrated successfully!")
        }
    }

    private fun insertInProfileTable(
        database: SupportSQLiteDatabase,
        id: String,
        isDefault: Int,
        isActive: Int,
        revision: Int?,
        configurationId: String?,
        configurationTag: String?,
        firmwareUpdateConfigs: String?,
        textInputKeyboardMode: Int?,
        keyboardTheme: Int?,
        minimizedKeyboardConfig: String?,
        markConfig: ByteArray?,
        supervisorPasswordHash: String?,
        webSocketPort: Int?
    ) {
        // CONFLICT_REPLACE makes a later row with the same id overwrite the earlier one instead of
        // failing. A result of -1 is logged as a failure and any other value as success; neither
        // outcome stops the loop.
        val result = database.insert(
            "Profile",
            SQLiteDatabase.CONFLICT_REPLACE,
            contentValuesOf(
                "id" to id,
                "isDefault" to isDefault,
                "isActive" to isActive,
                "revision" to revision,
                "configurationId" to configurationId,
                "configurationTag" to configurationTag,
                "firmwareUpdateConfigs" to firmwareUpdateConfigs,
                "textInputKeyboardMode" to textInputKeyboardMode,
                "keyboardTheme" to keyboardTheme,
                "minimizedKeyboardConfig" to minimizedKeyboardConfig,
                "markConfig" to markConfig,
                "supervisorPasswordHash" to supervisorPasswordHash,
                "webSocketPort" to webSocketPort
            )
        )
        if (result == -1L) {
            Logger.instance.error("Profile $id was not migrated to the database v17")
        } else {
            Logger.instance.info("Profile $id was successfully migrated to the database v17")
        }
    }
}

/*
 * Moves each profile's firmware update configurations out of the JSON text column
 * Profile.firmwareUpdateConfigs into a new FirmwareUpdateConfig table, one row per configuration.
 * It then rebuilds Profile without that column. migrate runs the three steps in one transaction,
 * and their order matters: create the table, parse and insert the configurations, and only then
 * remove the column they were read from. A profile whose JSON cannot be parsed gets no rows, and
 * the column is removed all the same.
 */
package de.valtalor.core.database

import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.bluetooth.getStringOrNull
import de.valtalor.core.model.FirmwareUpdateConfig
import logging.Logger

internal class Migration_22_23 : Migration(22, 23) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            // Flattens FirmwareUpdateConfig into columns. Nested firmwareTarget and firmwareInfo
            // fields become prefixed columns, and enum-like fields are stored as their integer
            // codes.
            database.execSQL("CREATE TABLE IF NOT EXISTS `FirmwareUpdateConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `firmwareSources` TEXT NOT NULL, `deploymentOption` INTEGER NOT NULL, `firmwareTargetInternalFirmware` INTEGER, `firmwareTargetUri` TEXT, `firmwareTargetUrl` TEXT, `firmwareInfoVersion` TEXT NOT NULL, `firmwareInfoHwSwVariant` INTEGER NOT NULL, `firmwareInfoSignageVariant` INTEGER NOT NULL, `firmwareInfoBuildVariant` INTEGER NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
            convertFirmwareUpdateConfigFromStringToFirmwareUpdateConfigTable(database)
            removeFirmwareUpdateConfigsPropertyFromProfileDatabaseTable(database)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun convertFirmwareUpdateConfigFromStringToFirmwareUpdateConfigTable(database: SupportSQLiteDatabase) {
        val query = "SELECT * FROM `Profile`"
        database.query(query).use { cursor ->
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    // A NULL column means the profile has no configurations, which the ?: branch
                    // logs. A non-null string is parsed only when the profile id is present too.
                    val firmwareUpdateConfigsString = cursor.getStringOrNull("firmwareUpdateConfigs")
                    firmwareUpdateConfigsString?.let {
                        val id = cursor.getStringOrNull("id")
                        val firmwareConfigList = if (id != null) convertStringToFirmwareUpdateConfigs(it) else null
                        if (id != null && firmwareConfigList != null) {
                            firmwareConfigList.forEach { firmwareUpdateConfig: FirmwareUpdateConfig ->
                                insertFirmwareUpdateConfig(database, id, firmwareUpdateConfig)
                            }
                        } else {
                            // Reached both when id is null and when parsing returned null, so this
                            // one message covers both cases.
                            Logger.instance.error("Profile id could not be obtained.")
                        }
                    } ?: Logger.instance.info("No defined firmwareUpdateConfigs for current Profile.")
                    cursor.moveToNext()
                }
            }
        }
    }

    private fun convertStringToFirmwareUpdateConfigs(firmwareUpdateConfigsString: String?): List<FirmwareUpdateConfig>? =
        firmwareUpdateConfigsString?.let { string ->
            runCatching {
                // TypeToken keeps the generic List<FirmwareUpdateConfig> type for Gson. Any parse
                // exception is logged and yields null, while an empty JSON array gives an empty
                // list and inserts nothing.
                Gson().fromJson<List<FirmwareUpdateConfig>>(
                    string,
                    object : TypeToken<List<FirmwareUpdateConfig>>() {}.type
                )
            }.onFailure {
                Logger.instance.error("Failed to parse previous List<FirmwareUpdateConfig> when trying to migrate to the database v23")
            }.getOrNull()
        }


    private fun insertFirmwareUpdateConfig(
        database: SupportSQLiteDatabase,
        id: String,
        firmwareUpdateConfig: FirmwareUpdateConfig
    ) {
        // internalFirmware may be null. Its code is then stored as NULL in the nullable
        // firmwareTargetInternalFirmware column.
        val firmwareTargetInternalFirmware = firmwareUpdateConfig.firmwareTarget.internalFirmware

        // No id is supplied, so AUTOINCREMENT assigns one per row. A profile with three
        // configurations gets three rows sharing its profileId. A result of -1 is only logged and
        // does not stop the loop.
        val result = database.insert(
            "FirmwareUpdateConfig",
            SQLiteDatabase.CONFLICT_REPLACE,
            contentValuesOf(
                "profileId" to id,
                "firmwareSources" to convertArrayStringToString(firmwareUpdateConfig.firmwareSources),
                "deploymentOption" to firmwareUpdateConfig.deploymentOption.code,
                "firmwareTargetInternalFirmware" to firmwareTargetInternalFirmware?.code,
                "firmwareTargetUri" to firmwareUpdateConfig.firmwareTarget.uri,
                "firmwareTargetUrl" to firmwareUpdateConfig.firmwareTarget.url,
                "firmwareInfoVersion" to firmwareUpdateConfig.firmwareTarget.firmwareInfo.version,
                "firmwareInfoHwSwVariant" to firmwareUpdateConfig.firmwareTarget.firmwareInfo.hwSwVariant.code,
                "firmwareInfoSignageVariant" to firmwareUpdateConfig.firmwareTarget.firmwareInfo.signageVariant.code,
                "firmwareInfoBuildVariant" to firmwareUpdateConfig.firmwareTarget.firmwareInfo.buildVariant.code,
            )
        )
        if (result == -1L) {
            Logger.instance.error("FirmwareUpdateConfig($firmwareUpdateConfig) from Profile($id) was not migrated to the database v23")
        } else {
            Logger.instance.info("FirmwareUpdateConfig($firmwareUpdateConfig) from Profile($id) was successfully migrated to the database v23")
        }
    }

    /**
     * Serializes the sources as a JSON array to fit the single TEXT column. For example, sources a
     * and b become ["a","b"].
     */
    private fun convertArrayStringToString(array: Array<String>): String = Gson().toJson(array)

    private fun removeFirmwareUpdateConfigsPropertyFromProfileDatabaseTable(database: SupportSQLiteDatabase) {
        // Recreate the Profile table without the firmwareUpdateConfigs column
        database.execSQL("CREATE TABLE `Profile_Backup` (`id` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `revision` INTEGER, `configurationId` TEXT, `configurationTag` TEXT, `textInputKeyboardMode` INTEGER, `keyboardTheme` INTEGER, `minimizedKeyboardConfig` TEXT, `portraitAlphanumericKeyboardVariant` INTEGER, `landscapeAlphanumericKeyboardVariant` INTEGER, `portraitNumericKeyboardVariant` INTEGER, `landscapeNumericKeyboardVariant` INTEGER, `markConfig` BLOB, `supervisorPasswordHash` TEXT, `webSocketPort` INTEGER, `qrCodeConfigurationEnabled` INTEGER NOT NULL, `qrCodeProvisioningEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("INSERT INTO `Profile_Backup` SELECT id, isDefault, isActive, revision, configurationId, configurationTag, textInputKeyboardMode, keyboardTheme, minimizedKeyboardConfig, portraitAlphanumericKeyboardVariant, landscapeAlphanumericKeyboardVariant, portraitNumericKeyboardVariant, landscapeNumericKeyboardVariant, markConfig, supervisorPasswordHash, webSocketPort, qrCodeConfigurationEnabled, qrCodeProvisioningEnabled FROM `Profile`")
        database.execSQL("DROP TABLE `Profile`")
        // The copy then takes the name Profile. It holds the same rows as before, minus the
        // removed column.
        database.execSQL("ALTER TABLE `Profile_Backup` RENAME to `Profile`")
    }
}

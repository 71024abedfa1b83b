/*
 * Adds continuous-scan and MQTT configuration to the schema. Three new tables form a chain: a
 * ContinuousScanConfig belongs to a Profile, a ContinuousScanFilter to a config, and a
 * ContinuousScanCondition to a filter. Condition is rebuilt with an extra
 * continuousScanConditionId column, so a condition row can also reference a
 * ContinuousScanCondition, and a MqttConfiguration table tied to Profile is created. migrate
 * creates the tables parent first inside one transaction. Every foreign key cascades on delete, so
 * when foreign keys are enforced, removing a profile removes its whole scan configuration.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_26_27 : Migration(26, 27) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            createContinuousScanConfigTable(database)
            createContinuousScanFilterTable(database)
            createContinuousScanConditionTable(database)
            // Condition is rebuilt after the three scan tables, so the ContinuousScanCondition
            // table named by its new foreign key already exists.
            alterConditionTable(database)
            createMqttConfigTable(database)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The copy has no column list, so the SELECT must give values in the backup table's column
     * order: id, ruleId, continuousScanConditionId, type, bundledData. Each existing condition
     * keeps its id and rule and gets NULL for the new column.
     */
    private fun alterConditionTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS " +
                "`Condition_Backup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`ruleId` INTEGER, " +
                "`continuousScanConditionId` INTEGER, " +
                "`type` INTEGER NOT NULL, " +
                "`bundledData` TEXT NOT NULL, " +
                "FOREIGN KEY(`ruleId`) REFERENCES `Rule`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , " +
                "FOREIGN KEY(`continuousScanConditionId`) REFERENCES `ContinuousScanCondition`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )

        database.execSQL("INSERT INTO `Condition_Backup` SELECT id, ruleId, NULL, type, bundledData FROM `Condition`")
        database.execSQL("DROP TABLE `Condition`")
        database.execSQL("ALTER TABLE `Condition_Backup` RENAME to `Condition`")
    }

    private fun createContinuousScanConditionTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS " +
                "`ContinuousScanCondition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`filterId` INTEGER, " +
                "`operator` INTEGER NOT NULL, " +
                "FOREIGN KEY(`filterId`) REFERENCES `ContinuousScanFilter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }

    /**
     * profileId is required, while every setting column is nullable, so a new config row may leave
     * any of the settings unset.
     */
    private fun createContinuousScanConfigTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS " +
                "`ContinuousScanConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`profileId` TEXT NOT NULL, " +
                "`isEnabled` INTEGER, " +
                "`scanSessionMode` INTEGER, " +
                "`deduplication` INTEGER, " +
                "`nonMatchedBarcodeAction` INTEGER, " +
                "`barcodesGroupingEnabled` INTEGER, " +
                "`barcodesGroupingSeparator` TEXT, " +
                "`suffixGlobalSuffix` TEXT, " +
                "`outputDelay` INTEGER, " +
                "FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }

    private fun createContinuousScanFilterTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS " +
                "`ContinuousScanFilter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`continuousScanConfigId` INTEGER, " +
                "`operator` INTEGER NOT NULL, " +
                "FOREIGN KEY(`continuousScanConfigId`) REFERENCES `ContinuousScanConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }

    /**
     * protocolSSL, domain, qos, useWebsockets, keepAliveInterval and connectionTimeOut are NOT
     * NULL with no default, so every insert must supply them.
     */
    private fun createMqttConfigTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `MqttConfiguration` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`profileId` TEXT NOT NULL, " +
                "`protocolSSL` TEXT NOT NULL, " +
                "`domain` TEXT NOT NULL, " +
                "`topicPrefix` TEXT, " +
                "`port` INTEGER, " +
                "`username` TEXT, " +
                "`password` TEXT, " +
                "`qos` INTEGER NOT NULL, " +
                "`useWebsockets` INTEGER NOT NULL, " +
                "`keepAliveInterval` INTEGER NOT NULL, " +
                "`connectionTimeOut` INTEGER NOT NULL, " +
                "FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }
}

/*
 * Adds two feedback settings to ContinuousScanConfig and rebuilds ContinuousScanFilter with two
 * extra nullable columns, each referencing a ContinuousScanConfig, both in one transaction.
 * Existing configs get 0 for both new flags. Existing filters keep their ids, configs and
 * operators, while the two new references start as NULL.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_27_28 : Migration(27, 28) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            alterContinuousScanConfigTable(database)
            alterContinuousScanFilterTable(database)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Each added column is NOT NULL, so it needs its DEFAULT 0 to fill the rows already present.
     */
    private fun alterContinuousScanConfigTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `ContinuousScanConfig` ADD COLUMN `positiveFeedback` INTEGER NOT NULL DEFAULT 0"
        )

        database.execSQL(
            "ALTER TABLE `ContinuousScanConfig` ADD COLUMN `isNegativeFeedbackEnabled` INTEGER NOT NULL DEFAULT 0"
        )
    }

    private fun alterContinuousScanFilterTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ContinuousScanFilter_Backup` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`continuousScanConfigId` INTEGER, " +
                "`elreliaExceptionIgnoreAllExceptId` INTEGER, " +
                "`elreliaExceptionPassAllExceptId` INTEGER, " +
                "`operator` INTEGER NOT NULL, " +
                "FOREIGN KEY(`continuousScanConfigId`) REFERENCES `ContinuousScanConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , " +
                "FOREIGN KEY(`elreliaExceptionIgnoreAllExceptId`) REFERENCES `ContinuousScanConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , " +
                "FOREIGN KEY(`elreliaExceptionPassAllExceptId`) REFERENCES `ContinuousScanConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // The INSERT has no column list, so the SELECT order must match the backup table: id,
        // continuousScanConfigId, the two new references as NULL, then operator.
        database.execSQL("INSERT INTO `ContinuousScanFilter_Backup` SELECT id, continuousScanConfigId, NULL, NULL, operator FROM `ContinuousScanFilter`")
        database.execSQL("DROP TABLE `ContinuousScanFilter`")
        database.execSQL("ALTER TABLE `ContinuousScanFilter_Backup` RENAME to `ContinuousScanFilter`")
    }
}

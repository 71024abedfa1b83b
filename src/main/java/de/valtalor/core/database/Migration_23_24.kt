/*
 * Moves the rules of each profile from RuleMeta into a new Rule table, then rebuilds Action and
 * Condition so their ruleId columns carry a foreign key to Rule with cascading delete. Each
 * rebuild creates a new table, copies the rows across with their ids and drops the old table. For
 * Action and Condition the copy is then renamed into place. migrate runs the three steps in one
 * transaction, Rule first, so a failure in any step leaves the database unchanged.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_23_24 : Migration(23, 24) {

    /**
     * Ids are copied unchanged, so every action keeps its primary key and its ruleId link after
     * the rebuild.
     */
    private fun migrateActionTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ActionMigration` " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "ruleId INTEGER, " +
                "type INTEGER NOT NULL, " +
                "bundledData TEXT NOT NULL, " +
                "FOREIGN KEY ('ruleId') REFERENCES `Rule` ('id') ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL("INSERT INTO `ActionMigration`(id, ruleId, type, bundledData) SELECT id, ruleId, type, bundledData FROM `Action`")
        // The old table must be dropped before the rename, because the name Action is still taken
        // until then.
        database.execSQL("DROP TABLE `Action`")
        database.execSQL("ALTER TABLE `ActionMigration` RENAME TO `Action`")
    }

    private fun migrateConditionTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ConditionMigration` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`ruleId` INTEGER, " +
                "`type` INTEGER NOT NULL, " +
                "`bundledData` TEXT NOT NULL, " +
                "FOREIGN KEY(`ruleId`) REFERENCES `Rule`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL("INSERT INTO `ConditionMigration`(id, ruleId, type, bundledData) SELECT id, ruleId, type, bundledData FROM `Condition`")
        database.execSQL("DROP TABLE `Condition`")
        database.execSQL("ALTER TABLE `ConditionMigration` RENAME TO `Condition`")
    }

    /**
     * Rule reuses each id from RuleMeta, so the ruleId values stored in Action and Condition still
     * point at the same rules after the copy.
     */
    private fun migrateRuleTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Rule` " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "profileId TEXT NOT NULL, " +
                "name TEXT NOT NULL, " +
                "FOREIGN KEY (profileId) REFERENCES `Profile` ('id') ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL("INSERT INTO `Rule`(id, profileId, name) SELECT id, profileId, name FROM `RuleMeta`")
        database.execSQL("DROP TABLE `RuleMeta`")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            migrateRuleTable(database)
            migrateActionTable(database)
            migrateConditionTable(database)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

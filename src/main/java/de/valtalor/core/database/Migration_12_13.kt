package de.valtalor.core.database

import migration.Migration
import sqlite.SupportSQLiteDatabase

class Migration_12_13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.q()
            // Adds keyboardTheme as a nullable INTEGER, so rows already present read NULL.
            database.u("ALTER TABLE `KeyboardConfiguration` ADD COLUMN keyboardTheme INTEGER")
            // Creates the table only if it is absent, with the column list it has after the ALTER
            // above.
            database.u(
                "CREATE TABLE IF NOT EXISTS `KeyboardConfiguration` " +
                        "(`keyboardConfigId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`parentProfileId` TEXT, " +
                        "`textInputKeyboardMode` INTEGER, " +
                        "`keyboardTheme` INTEGER, " +
                        "FOREIGN KEY(`parentProfileId`) REFERENCES `ProfileMeta`(`profileId`) " +
                        "ON UPDATE NO ACTION " +
                        "ON DELETE CASCADE )"
            )
            database.Q()
        } finally {
            // Sits in finally, so it runs even when a statement above throws.
            database.f0()
        }
    }
}

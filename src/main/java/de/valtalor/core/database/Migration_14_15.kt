package de.valtalor.core.database

import migration.Migration
import sqlite.SupportSQLiteDatabase

class Migration_14_15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.q()
            // minimizedKeyboardConfig is nullable TEXT, so keyboard rows already present read
            // NULL.
            database.u("ALTER TABLE `KeyboardConfiguration` ADD COLUMN `minimizedKeyboardConfig` TEXT")
            // Each supervisor row belongs to one profile and is deleted with it through ON DELETE
            // CASCADE.
            database.u(
                "CREATE TABLE IF NOT EXISTS `SupervisorConfiguration` " +
                    "(`supervisorConfigId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`supervisorParentProfileId` TEXT, " +
                    "`passwordHash` TEXT, " +
                    "FOREIGN KEY(`supervisorParentProfileId`) REFERENCES `ProfileMeta`(`profileId`) " +
                    "ON UPDATE NO ACTION " +
                    "ON DELETE CASCADE )"
            )
            database.Q()
        } finally {
            database.f0()
        }
    }
}

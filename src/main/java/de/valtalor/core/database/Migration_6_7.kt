/*
 * Introduces profiles by creating ProfileMeta, ProfileUsage and MarkConfiguration and rebuilding
 * RuleMeta so every rule carries a profileId. All existing rules are assigned to one profile named
 * initialProfile. That profile is created in ProfileMeta before the rebuild and marked default and
 * active in ProfileUsage after it. The whole sequence runs in one transaction, so a failure in any
 * statement leaves the version 6 schema in place.
 */
package de.valtalor.core.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * create profile related rows in database and migrate old rules to point to the
 * initialProfile
 */
class Migration_6_7 : Migration(6, 7) {
    /**
     * Runs before RuleMeta is rebuilt, while the old table still lacks a profileId column; after
     * the rebuild the column check would always find it. The profile row is added only when
     * RuleMeta has at least one row, and CONFLICT_REPLACE overwrites an existing initialProfile
     * row instead of failing.
     */
    private fun addInitialProfileIfNeeded(database: SupportSQLiteDatabase) {
        database.query("SELECT * FROM RuleMeta")
            .use { cursor ->
                if (cursor.moveToFirst() && cursor.getColumnIndex("profileId") == -1) {
                    val cv = ContentValues()
                    cv.put("profileId", "initialProfile")
                    database.insert("ProfileMeta", SQLiteDatabase.CONFLICT_REPLACE, cv)
                }
            }
    }

    /**
     * For example, with two old rules the table gets one row (initialProfile, 1, 1); with an empty
     * RuleMeta nothing is inserted.
     */
    private fun makeInitialProfileAsDefaultAndActiveIfExists(database: SupportSQLiteDatabase) {
        database.query("SELECT * FROM `RuleMeta`").use { cursor ->
            if (cursor.moveToFirst()) { // rule table has entries
                val cv = ContentValues()
                cv.put("profileDbId", "initialProfile")
                cv.put("isDefault", 1)
                cv.put("isActive", 1)
                database.insert("ProfileUsage", SQLiteDatabase.CONFLICT_REPLACE, cv)
            }
        }
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ProfileMeta` " +
                        "(profileId TEXT NOT NULL, PRIMARY KEY(profileId))"
            )
            addInitialProfileIfNeeded(database)
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ProfileUsage` " +
                        "(profileDbId TEXT NOT NULL, " +
                        "isDefault INTEGER NOT NULL, " +
                        "isActive INTEGER NOT NULL, " +
                        "PRIMARY KEY(profileDbId), " +
                        "FOREIGN KEY(profileDbId) " +
                        "REFERENCES `ProfileMeta`(profileId) ON DELETE CASCADE)"
            )
            // Each unique index lets a value appear on at most one ProfileUsage row, so at most
            // one row can have isDefault set to 1 and at most one can have isActive set to 1.
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS " +
                        "`index_ProfileInUse_isDefault` " +
                        "ON `ProfileUsage` (isDefault)"
            )
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS " +
                        "`index_ProfileInUse_isActive` " +
                        "ON `ProfileUsage` (isActive)"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `MarkConfiguration` " +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "profile TEXT, " +
                    "configuration BLOB NOT NULL, " +
                    "FOREIGN KEY(profile) REFERENCES `ProfileMeta`(profileId) ON DELETE CASCADE)"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `RuleMetaMigration` " +
                        "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "name TEXT, " +
                        "profileId TEXT, " +
                        "FOREIGN KEY(profileId) REFERENCES `ProfileMeta`(profileId) ON DELETE CASCADE)"
            )
            // Every copied rule keeps its id and name and gets the fixed profileId initialProfile,
            // which matches the ProfileMeta row added above.
            database.execSQL("INSERT INTO `RuleMetaMigration`(id, name, profileId) SELECT " +
                "id, name, 'initialProfile' FROM `RuleMeta`")
            database.execSQL("DROP TABLE `RuleMeta`")
            database.execSQL("ALTER TABLE `RuleMetaMigration` RENAME TO `RuleMeta`")
            makeInitialProfileAsDefaultAndActiveIfExists(database)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

/*
 * Asks CorruptActionChecker about the version 5 database, and only when it reports corrupted
 * actions deletes every row from Action, Condition and RuleMeta. It then pushes true into
 * roomMigrationError, so its subscribers receive the reset signal. Otherwise the data is left
 * untouched, and no transaction is opened here.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import io.reactivex.rxjava3.subjects.Subject
import logging.Logger
import app.bluetooth.CorruptActionChecker

class Migration_5_6(
    private val roomMigrationError: Subject<Boolean>,
) : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        if (CorruptActionChecker.instance.hasCorruptedActions(database)) {
            Logger.log("Room 5 -> 6 migration failed because of corrupted rule is found. Resetting all rules")
            database.execSQL("DELETE FROM `Action`")
            database.execSQL("DELETE FROM `Condition`")
            database.execSQL("DELETE FROM `RuleMeta`")
            roomMigrationError.onNext(true)
            Logger.log("Database is cleared")
        }
    }
}

/*
 * Rewrites the stored data of conditions with type code 5 or 6 for version 18. The single
 * symbology held under the "data" key of each condition's Gson-serialized SerialBundle becomes a
 * one-element list under "listOf". migrate wraps the work in a transaction. The converter selects
 * matching rows, parses bundledData, builds a new bundle and writes it back through
 * insertCondition. Rows whose bundle cannot be parsed, or which lack "data", are logged and keep
 * their old content.
 */
package de.valtalor.core.database

import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import app.bluetooth.getIntOrNull
import app.bluetooth.getStringOrNull
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.serialbundle.SerialBundle
import logging.Logger

internal class Migration_17_18: Migration(17, 18) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            convertSymbologyEqualsOrNotEqualsToHaveList(database)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun convertSymbologyEqualsOrNotEqualsToHaveList(database: SupportSQLiteDatabase) {
        // The WHERE clause selects the same two codes that conditionIsSymbologyEqualsOrNotEquals
        // tests per row, so every selected row passes that check.
        database.query("SELECT * FROM `Condition` WHERE `type` == $SYMBOLOGY_EQUALS_CONDITION_TYPE_CODE OR `type` == $SYMBOLOGY_NOT_EQUALS_CONDITION_TYPE_CODE").use { cursor ->
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val conditionTypeCode = cursor.getIntOrNull("type")
                    if (conditionIsSymbologyEqualsOrNotEquals(conditionTypeCode)) {
                        val conditionSerialBundleString = cursor.getStringOrNull("bundledData")
                        val ruleId = cursor.getIntOrNull("ruleId")
                        val conditionId = cursor.getIntOrNull("id")
                        // Returns null both for a NULL bundledData and for JSON that Gson cannot
                        // parse. Either case reaches the error log below and leaves the row
                        // unchanged.
                        val conditionSerialBundle = convertStringToSerialBundle(conditionSerialBundleString)
                        if (conditionSerialBundle != null) {
                            val symbology = conditionSerialBundle.getString("data")
                            if (symbology != null) {
                                // first throws NoSuchElementException if no ConditionType has this
                                // code, which rolls back the whole migration. The matched value is
                                // used only in the log message.
                                ConditionType.values().first { it.code == conditionTypeCode}.also {
                                    Logger.instance.info("Updating Condition($conditionId) from Rule($ruleId) to have list of symbologies in $it ")
                                    val newConditionSerialBundle = SerialBundle()
                                    // Example: a bundle whose "data" is "X" becomes a fresh bundle
                                    // holding listOf = ["X"]. No other keys of the old bundle are
                                    // copied.
                                    newConditionSerialBundle.putList("listOf", listOf(symbology))
                                    val newConditionSerialBundleString = convertSerialBundleToString(newConditionSerialBundle)
                                    // Reuses the condition's own id, ruleId and type. If id is the
                                    // table's key, CONFLICT_REPLACE rewrites the existing row
                                    // instead of adding a second condition.
                                    insertCondition(database, ruleId, conditionId, conditionTypeCode,newConditionSerialBundleString)
                                }
                            } else {
                                Logger.instance.error("There is no symbology in BundleData DATA field")
                            }
                        } else {
                            Logger.instance.error("Could not find BundleData in Condition($conditionId) with type code $conditionTypeCode")
                        }
                    }
                    cursor.moveToNext()
                }
            }
        }
    }

    private fun convertSerialBundleToString(conditionSerialBundle: SerialBundle): String {
        return Gson().toJson(conditionSerialBundle)
    }

    private fun convertStringToSerialBundle(conditionSerialBundleString: String?): SerialBundle? {
        return conditionSerialBundleString?.let { string ->
            runCatching {
                // runCatching catches any exception from Gson, such as malformed JSON, logs it,
                // and turns it into null.
                Gson().fromJson(string, SerialBundle::class.java)
            }.onFailure {
                Logger.instance.error("Failed to parse previous SerialBundle when trying to migrate to the database v18")
            }.getOrNull()
        }
    }

    private fun conditionIsSymbologyEqualsOrNotEquals(conditionTypeCode: Int?) =
        (conditionTypeCode == SYMBOLOGY_EQUALS_CONDITION_TYPE_CODE) || (conditionTypeCode == SYMBOLOGY_NOT_EQUALS_CONDITION_TYPE_CODE)

    private fun insertCondition(
        database: SupportSQLiteDatabase,
        ruleId: Int?,
        conditionId: Int?,
        conditionTypeCode: Int?,
        newConditionSerialBundleString: String
    ) {
        val result = database.insert(
            "Condition",
            SQLiteDatabase.CONFLICT_REPLACE,
            contentValuesOf(
                "id" to conditionId,
                "ruleId" to ruleId,
                "type" to conditionTypeCode,
                "bundledData" to newConditionSerialBundleString
            )
        )
        // An insert result of -1 is only logged. The loop moves on to the next condition either
        // way.
        if (result == -1L) {
            Logger.instance.error("Condition($conditionId) from Rule($ruleId) with ConditionTypeCode = $conditionTypeCode was not migrated to the database v18")
        } else {
            Logger.instance.info("Condition($conditionId) from Rule($ruleId) with ConditionTypeCode = $conditionTypeCode was successfully migrated to the database v18")
        }
    }

    companion object {
        /**
         * The type codes are matched both in SQL and in Kotlin. Each one must equal the code of
         * some ConditionType, or first throws.
         */
        private const val SYMBOLOGY_EQUALS_CONDITION_TYPE_CODE = 5
        private const val SYMBOLOGY_NOT_EQUALS_CONDITION_TYPE_CODE = 6
    }
}

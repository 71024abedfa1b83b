package app.bluetooth

import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.JsonParseException
import de.valtalor.core.database.Converters
import de.valtalor.core.model.rule.ActionType

/**
 * Finds stored rule actions that the current code cannot read back: an unknown action type code or
 * bundled data that is not a valid serialized bundle.
 */
class CorruptActionChecker {

    fun hasCorruptedActions(database: SupportSQLiteDatabase): Boolean {
        val converters = Converters()
        database.query("SELECT type, bundledData FROM `Action`").use { cursor ->
            while (cursor.moveToNext()) {
                try {
                    ActionType.from(cursor.getInt(0))
                    converters.fromSerialBundle(if (cursor.isNull(1)) null else cursor.getString(1))
                } catch (e: IllegalArgumentException) {
                    return true
                } catch (e: JsonParseException) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        val instance = CorruptActionChecker()
    }
}

package de.valtalor.core.database

import android.database.sqlite.SQLiteDatabase
import app.di2.CoreModule
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.serialbundle.SerialBundle
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private val converters = Converters()

    /** Writes "rules-db" as schema version 5 left it: rules in RuleMeta, no profiles yet. */
    private fun writeVersion5Database(actionTypeCode: Int) {
        val file = app.getDatabasePath("rules-db")
        app.deleteDatabase("rules-db")
        file.parentFile!!.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
        db.execSQL("INSERT INTO room_master_table VALUES (42, 'version-5-hash')")
        db.execSQL("CREATE TABLE `RuleMeta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT)")
        for (table in listOf("Action", "Condition")) {
            db.execSQL(
                "CREATE TABLE `$table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ruleId` INTEGER, " +
                    "`type` INTEGER NOT NULL, `bundledData` TEXT NOT NULL, " +
                    "FOREIGN KEY(`ruleId`) REFERENCES `RuleMeta`(`id`) ON DELETE CASCADE)"
            )
        }
        db.execSQL("INSERT INTO `RuleMeta` (id, name) VALUES (1, 'EAN to intent')")
        val onScan = SerialBundle().apply { putString("eventType", "INCOMING_BARCODE_EVENT") }
        val ean = SerialBundle().apply { putString("data", "EAN-13") }
        db.execSQL(
            "INSERT INTO `Condition` (ruleId, type, bundledData) VALUES (1, ?, ?), (1, ?, ?)",
            arrayOf(
                ConditionType.ON_EVENT.code, converters.serialBundleToString(onScan),
                ConditionType.SYMBOLOGY_EQUALS.code, converters.serialBundleToString(ean)
            )
        )
        db.execSQL(
            "INSERT INTO `Action` (ruleId, type, bundledData) VALUES (1, ?, ?)",
            arrayOf(actionTypeCode, converters.serialBundleToString(SerialBundle()))
        )
        db.version = 5
        db.close()
    }

    private fun openThroughTheApp(errors: BehaviorSubject<Boolean>) = CoreModule().let {
        it.provideRulesStore(
            app, it.provideDefaultRuleProvider(), it.provideSchedulerProvider(), errors, it.provideEntityConverter()
        )
    }

    @Test
    fun aVersion5DatabaseMigratesTo32AndKeepsItsRuleInTheInitialProfile() {
        writeVersion5Database(ActionType.FLUSH_INTENT.code)
        val errors = BehaviorSubject.create<Boolean>()

        val profiles = openThroughTheApp(errors).getAllProfiles().blockingFirst()

        assertFalse(errors.hasValue())
        val profile = profiles.single()
        assertEquals("initialProfile", profile.profileId)
        assertTrue(profile.isActive)
        val rule = profile.rules.single()
        assertEquals("EAN to intent", rule.name)
        assertEquals(listOf(ActionType.FLUSH_INTENT), rule.actions.map { it.type })
        assertEquals(setOf(ConditionType.ON_EVENT, ConditionType.SYMBOLOGY_EQUALS), rule.conditions.map { it.type }.toSet())
        // Migration 17 -> 18 turned the single symbology into a list.
        val symbology = rule.conditions.single { it.type == ConditionType.SYMBOLOGY_EQUALS }
        assertEquals(listOf("EAN-13"), symbology.bundledData.getList("listOf"))
    }

    @Test
    fun aVersion5DatabaseWithAnUnreadableActionLosesItsRulesAndReportsIt() {
        writeVersion5Database(999)
        val errors = BehaviorSubject.create<Boolean>()

        val profiles = openThroughTheApp(errors).getAllProfiles().blockingFirst()

        assertEquals(true, errors.value)
        assertTrue(profiles.all { it.rules.isEmpty() })
    }
}

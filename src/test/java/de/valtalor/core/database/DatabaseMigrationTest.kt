/*
 * Checks the rules database's migration from old files through the app. writeVersion5Database
 * writes "rules-db" with plain SQLite as an old schema holding one rule with two conditions and
 * one action. openThroughTheApp builds the rules store from CoreModule's providers with an error
 * subject, so reading the profiles runs the app's migrations. The tests check that the rule lands
 * in the initial profile, that a profile setting turned off at version 24 stays off, and that an
 * unreadable action drops the rules and puts true into the error subject.
 */
package de.valtalor.core.database

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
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

    /**
     * Read on each use, so it returns the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    /**
     * Turns SerialBundles into the text stored in the bundledData columns, the same form the app
     * reads back.
     */
    private val converters = Converters()

    /** Writes "rules-db" as schema version 5 left it: rules in RuleMeta, no profiles yet. */
    private fun writeVersion5Database(actionTypeCode: Int) {
        val file = app.getDatabasePath("rules-db")
        // Removes any earlier file along with its journal, so each test starts from the schema
        // written here.
        app.deleteDatabase("rules-db")
        // openOrCreateDatabase does not create missing directories, so the databases directory is
        // made first.
        file.parentFile!!.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
        db.execSQL("INSERT INTO room_master_table VALUES (42, 'version-5-hash')")
        db.execSQL("CREATE TABLE `RuleMeta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT)")
        // Action and Condition share one layout; each row belongs to a RuleMeta rule and is
        // deleted with it.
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
        // Rule 1 gets two conditions: an event condition on incoming barcodes and a symbology
        // condition holding the single string "EAN-13".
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
        // Sets SQLite's user_version, which an open helper reads as the old version when it
        // decides what to upgrade.
        db.version = 5
        db.close()
    }

    /**
     * errors goes to the store, and in the second test also to Migration_5_6, so a test can see
     * whether any failure was reported.
     */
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

        // The subject holding no value at all means nothing was reported.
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
    fun aVersion24ProfileWithQrCodeProvisioningOffKeepsItOff() {
        writeVersion5Database(ActionType.FLUSH_INTENT.code)
        val errors = BehaviorSubject.create<Boolean>()
        // The app's own steps bring the file to version 24, where the profile's setting is turned off.
        val toVersion24 = listOf(
            Migration_5_6(errors), Migration_6_7(), Migration_7_8(), Migration_8_9(), Migration_9_10(), Migration_10_11(),
            Migration_11_12(), Migration_12_13(), Migration_13_14(), Migration_14_15(), Migration_15_16(), Migration_16_17(),
            Migration_17_18(), Migration_18_19(), Migration_19_20(), Migration_20_21(), Migration_21_22(), Migration_22_23(),
            Migration_23_24()
        )
        val version24 = SupportSQLiteOpenHelper.Configuration.builder(app).name("rules-db")
            .callback(object : SupportSQLiteOpenHelper.Callback(24) {
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                // Applies every step from 5→6 to 23→24 in list order, whatever the two versions
                // passed in.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = toVersion24.forEach { it.migrate(db) }
            }).build()
        FrameworkSQLiteOpenHelperFactory().create(version24).apply {
            // Getting writableDatabase is what opens the file and runs the upgrade; the Profile
            // table exists only after the migrations.
            writableDatabase.execSQL("UPDATE `Profile` SET qrCodeProvisioningEnabled = 0")
            // Closed so that the app's own open starts from the file at version 24.
            close()
        }

        val profile = openThroughTheApp(errors).getAllProfiles().blockingFirst().single()

        assertFalse(errors.hasValue())
        assertFalse(profile.capabilitiesConfiguration.qrCodeProvisioningEnabled)
    }

    @Test
    fun aVersion5DatabaseWithAnUnreadableActionLosesItsRulesAndReportsIt() {
        // An action type code the app cannot read.
        writeVersion5Database(999)
        val errors = BehaviorSubject.create<Boolean>()

        val profiles = openThroughTheApp(errors).getAllProfiles().blockingFirst()

        assertEquals(true, errors.value)
        // The profiles survive, but none of them keeps a rule.
        assertTrue(profiles.all { it.rules.isEmpty() })
    }
}

/*
 * Extends MqttConfiguration with two required flags and an optional clientId, and Profile with
 * pairing settings, all in one transaction. Existing MQTT rows get 0 for both flags and NULL for
 * clientId.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_28_29 : Migration(28, 29) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            alterMqttConfigTable(database)
            addPairingConfigColumns(database)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun alterMqttConfigTable(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `MqttConfiguration` ADD COLUMN `secureProtocol` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `MqttConfiguration` ADD COLUMN `useSerialNumberAsClientId` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `MqttConfiguration` ADD COLUMN `clientId` TEXT")
    }

    /**
     * Existing profiles receive 60000 for pairingConfigTimeout, 1 for both enable flags and NULL
     * for pairingConfigProximityRssi, the only nullable column added here.
     */
    private fun addPairingConfigColumns(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Profile` ADD COLUMN `pairingConfigTimeout` INTEGER NOT NULL DEFAULT 60000")
        database.execSQL("ALTER TABLE `Profile` ADD COLUMN `pairingConfigScan2PairEnabled` INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE `Profile` ADD COLUMN `pairingConfigProximityEnabled` INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE `Profile` ADD COLUMN `pairingConfigProximityRssi` INTEGER")
    }
}

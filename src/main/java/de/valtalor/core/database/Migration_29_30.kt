/*
 * Adds three required MQTT flags, topicPerEvent, topicPerCommand and cleanSession, inside one
 * transaction; each NOT NULL column needs its DEFAULT, so every existing MQTT configuration gets 0
 * for all three.
 */
package de.valtalor.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_29_30 : Migration(29, 30) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            alterMqttConfigTable(database)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun alterMqttConfigTable(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `MqttConfiguration` ADD COLUMN `topicPerEvent` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `MqttConfiguration` ADD COLUMN `topicPerCommand` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `MqttConfiguration` ADD COLUMN `cleanSession` INTEGER NOT NULL DEFAULT 0")
    }
}

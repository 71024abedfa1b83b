/*
 * Abstract Room database whose two abstract accessors hand out the configuration and
 * firmware-history DAOs.
 */
package de.valtalor.core.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static final int $stable = 0;

    public abstract ConfigurationDao configurationDao();

    public abstract FirmwareUpdateHistoryDao firmwareUpdateHistoryDao();
}

package de.valtalor.core.database;

import de.valtalor.core.model.history.FirmwareUpdateHistory;

import rf.v_2;

public abstract class FirmwareUpdateHistoryDao {
    public static final int $stable = 0;

    public abstract void insertHistoryData(FirmwareUpdateHistory firmwareUpdateHistory);

    // Counts the unsuccessful update attempts between the two versions on the given device.
    public abstract v_2<Integer> getFailedAttempts(String fromVersion, String toVersion,
            String deviceSerialNumber);
}

package de.valtalor.core.database;

import de.valtalor.core.model.history.FirmwareUpdateHistory;

import io.reactivex.Single;

public abstract class FirmwareUpdateHistoryDao {
    public static final int $stable = 0;

    public abstract void insertHistoryData(FirmwareUpdateHistory firmwareUpdateHistory);

    // Counts the unsuccessful update attempts between the two versions on the given device.
    public abstract Single<Integer> getFailedAttempts(String fromVersion, String toVersion,
            String deviceSerialNumber);
}

/*
 * Static helpers that set two dependencies on a FirmwareUpdateViewModel by assigning each argument
 * straight to its field, with no null check.
 */
package app.pairing2;

import firmware.FirmwareCompatibilityChecker2;

import app.device4.LogDataSource;

public final class ChoiceBinder {

    public static void bindFilter(FirmwareUpdateViewModel object, FirmwareCompatibilityChecker2 value) {
        object.firmwareUpdateVersionHelper = value;
    }

    public static void bindValue(FirmwareUpdateViewModel object, LogDataSource value) {
        object.serviceConnector = value;
    }
}

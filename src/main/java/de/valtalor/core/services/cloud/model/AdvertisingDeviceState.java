/*
 * Device states, each holding an integer from 0 for UNSPECIFIED to 4. Reordering the constants
 * changes ordinal() but not getValue().
 */
package de.valtalor.core.services.cloud.model;

public enum AdvertisingDeviceState {
    UNSPECIFIED(0),
    IDLE(1),
    CHARGING(2),
    IDLE_IN_CHARGER(3),
    OUT_OF_CHARGER(4);

    private final int value;

    AdvertisingDeviceState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}

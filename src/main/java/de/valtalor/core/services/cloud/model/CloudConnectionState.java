/*
 * Cloud link states, from not registered through connecting to connected.
 */
package de.valtalor.core.services.cloud.model;

public enum CloudConnectionState {
    NOT_REGISTERED,
    REGISTERED_NOT_CONNECTED,
    REGISTERED_CONNECTING,
    REGISTERED_CONNECTED
}

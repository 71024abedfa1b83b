/*
 * Declares a final type with no members of its own, so everything it offers is inherited from
 * TelemetryBase and LightCapability.
 */
package app.feature;

import factory.TelemetryBase;

import device.events.LightCapability;

public final class SessionMessage extends
        TelemetryBase implements
        LightCapability {
}

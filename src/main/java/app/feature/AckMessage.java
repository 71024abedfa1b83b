/*
 * Declares a final type with no members of its own, so everything it offers is inherited from
 * TelemetryBase and SpecialBarcodeCapability.
 */
package app.feature;

import factory.TelemetryBase;

import device.events.SpecialBarcodeCapability;

public final class AckMessage extends
        TelemetryBase implements
        SpecialBarcodeCapability {
}

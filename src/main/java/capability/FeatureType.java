/*
 * Feature kinds passed to FeatureRequester.requestFeature to obtain a rule factory.
 */
package capability;

/**
 * Feature type.
 */

public enum FeatureType {
    DeviceInfo,
    BatteryState,
    Barcode
}

package capability;

import androidx.annotation.Nullable;

import wearable.Namespace;
import wearable.NamespaceVersion;

/**
 * The wearable API capabilities the app can use: a namespace in a major/minor version. All of them
 * are requested from the device, which reports the ones it supports. Handlers are created in
 * ascending priority; of two handlers of the same kind, the later one (the newer version) is kept.
 */
public enum Capability {
    BarcodeV1(Namespace.NAMESPACE_WEARABLEAPI_BARCODE, 1, 0, 0),
    ButtonV1(Namespace.NAMESPACE_WEARABLEAPI_BUTTON, 1, 0, 0),
    BatteryStateV1(Namespace.NAMESPACE_WEARABLEAPI_DEVICE_BATTERY, 1, 0, 0),
    DeviceInfoV1(Namespace.NAMESPACE_WEARABLEAPI_DEVICE_INFO, 1, 0, 0),
    DisplayV1(Namespace.NAMESPACE_WEARABLEAPI_DISPLAY, 1, 0, 0),
    FeedbackV1(Namespace.NAMESPACE_WEARABLEAPI_FEEDBACK, 1, 0, 0),
    ImageCaptureV1(Namespace.NAMESPACE_WEARABLEAPI_IMAGE_CAPTURE, 1, 0, 0),
    ImageCaptureV2(Namespace.NAMESPACE_WEARABLEAPI_IMAGE_CAPTURE, 2, 0, 1),
    RadioBluetoothV1(Namespace.NAMESPACE_WEARABLEAPI_RADIO_BLUETOOTH, 1, 0, 0),
    DeviceConfigV1(Namespace.NAMESPACE_WEARABLEAPI_DEVICE_CONFIG, 1, 0, 0),
    DeviceTelemetryBceV1(Namespace.NAMESPACE_WEARABLEAPI_DEVICE_TELEMETRY_BCE, 1, 0, 0),
    ButtonTriggerV1(Namespace.NAMESPACE_WEARABLEAPI_BUTTON_TRIGGER, 1, 0, 0),
    WorkerTelemetryBarcodeV1(Namespace.NAMESPACE_WEARABLEAPI_BARCODE_TELEMETRY_WORKER, 1, 0, 0),
    DeviceTelemetryLoggingV1(Namespace.NAMESPACE_WEARABLEAPI_DEVICE_TELEMETRY_LOGGING, 1, 0, 0),
    RadioBluetoothTelemetryV1(Namespace.NAMESPACE_WEARABLEAPI_RADIO_BLUETOOTH_TELEMETRY, 1, 0, 0),
    McuTelemetryBarcodeV1(Namespace.NAMESPACE_WEARABLEAPI_BARCODE_TELEMETRY_MCU, 1, 0, 0),
    DeviceAsset(Namespace.NAMESPACE_WEARABLEAPI_DEVICE_ASSET, 1, 0, 0),
    ContinuousBarcode(Namespace.NAMESPACE_WEARABLEAPI_BARCODE_CONTINUOUS, 1, 0, 0),
    ImuEventDetectionV1(Namespace.NAMESPACE_WEARABLEAPI_IMU_EVT_DETECTION, 1, 0, 0);

    private final Namespace namespace;
    private final int majorVersion;
    private final int minorVersion;
    private final int priority;

    Capability(Namespace namespace, int majorVersion, int minorVersion, int priority) {
        this.namespace = namespace;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.priority = priority;
    }

    public Namespace getNamespace() {
        return namespace;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The capability a device reports, matched by namespace and major version (minor versions are
     * compatible within a major version); null if the app has no such capability.
     */
    @Nullable
    public static Capability fromProto(NamespaceVersion namespaceVersion) {
        for (Capability capability : values()) {
            if (capability.namespace == namespaceVersion.getNamespace()
                    && capability.majorVersion == namespaceVersion.getMajorVersion()) {
                return capability;
            }
        }
        return null;
    }
}

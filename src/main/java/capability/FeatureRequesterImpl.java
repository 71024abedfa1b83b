/*
 * Turns a requested capability or fallback feature into a RuleFactory. request switches only on
 * the namespace, so all capabilities of one namespace get the same handler class. The exception is
 * image capture, where the major version chooses between two classes. requestFeature handles three
 * feature types and throws for any other. Every call returns a new handler, except the NO_HANDLER
 * fallback, which is one shared instance.
 */
package capability;

import app.capture.ImageCommandHandler;
import app.feature.BarcodeEventSource;
import app.feature.BatteryStateFeature;
import app.feature.BceTelemetrySubscriber;
import app.feature.BluetoothTelemetrySubscriber;
import app.feature.ButtonTriggerFeature;
import app.feature.ButtonTriggerFeature2;
import app.feature.ContinuousScanSource;
import app.feature.DeviceInfoFetcher;
import app.feature.DisplayCommandHandler;
import app.feature.FeedbackCommandHandler;
import app.feature.ImageCaptureHandler;
import app.feature.ImuDetectionFeature;
import app.feature.MarkConfigurationHandler;
import app.feature.McuTelemetrySubscription;
import app.feature.ReconnectionProtocolEnabler;
import app.feature.WearableLogSource;
import app.feature.WorkerTelemetrySubscriber;
import device.BatteryLevelSource;
import device.DeviceInfoReader;
import device.ScannerEventSource;
import factory.RuleFactory;

import io.reactivex.rxjava3.core.Completable;

/**
 * Maps the capabilities a device reports (wearable API namespaces) to a new handler each, and the
 * fallback features to the GATT-based handlers. One instance serves one device session.
 */
public final class FeatureRequesterImpl implements FeatureRequester {

    /** Capture over the chunked image_v2 messages starts with major version 2 of the namespace. */
    private static final int IMAGE_CAPTURE_CHUNKED_MAJOR_VERSION = 2;

    /**
     * A capability without a handler in the app gets one that initializes nothing, so the
     * session still comes up; it matches none of the device event interfaces.
     */
    private static final RuleFactory NO_HANDLER = connection -> Completable.complete();

    @Override
    public RuleFactory request(Capability capabilityToRequest) {
        // Minor version and priority are not read here. ImageCaptureV1 and ImageCaptureV2 share a
        // namespace, and only the image-capture case tells them apart. A null capability throws
        // NullPointerException before the switch.
        switch (capabilityToRequest.getNamespace()) {
            case NAMESPACE_WEARABLEAPI_BARCODE:
                return new BarcodeEventSource();
            case NAMESPACE_WEARABLEAPI_BUTTON:
                return new ButtonTriggerFeature2();
            case NAMESPACE_WEARABLEAPI_BUTTON_TRIGGER:
                return new ButtonTriggerFeature();
            case NAMESPACE_WEARABLEAPI_DEVICE_BATTERY:
                return new BatteryStateFeature();
            case NAMESPACE_WEARABLEAPI_DEVICE_INFO:
                return new DeviceInfoFetcher();
            case NAMESPACE_WEARABLEAPI_DISPLAY:
                return new DisplayCommandHandler();
            case NAMESPACE_WEARABLEAPI_FEEDBACK:
                return new FeedbackCommandHandler();
            case NAMESPACE_WEARABLEAPI_IMAGE_CAPTURE:
                // Traced: ImageCaptureV2 has major version 2, and 2 >= 2, so it gets
                // ImageCommandHandler. ImageCaptureV1 has major version 1 and gets
                // ImageCaptureHandler. Any later major version would also get ImageCommandHandler.
                return capabilityToRequest.getMajorVersion() >= IMAGE_CAPTURE_CHUNKED_MAJOR_VERSION
                        ? new ImageCommandHandler()
                        : new ImageCaptureHandler();
            case NAMESPACE_WEARABLEAPI_RADIO_BLUETOOTH:
                return new ReconnectionProtocolEnabler();
            case NAMESPACE_WEARABLEAPI_DEVICE_CONFIG:
                return new MarkConfigurationHandler();
            case NAMESPACE_WEARABLEAPI_DEVICE_TELEMETRY_BCE:
                return new BceTelemetrySubscriber();
            case NAMESPACE_WEARABLEAPI_BARCODE_TELEMETRY_WORKER:
                return new WorkerTelemetrySubscriber();
            case NAMESPACE_WEARABLEAPI_DEVICE_TELEMETRY_LOGGING:
                return new WearableLogSource();
            case NAMESPACE_WEARABLEAPI_RADIO_BLUETOOTH_TELEMETRY:
                return new BluetoothTelemetrySubscriber();
            case NAMESPACE_WEARABLEAPI_BARCODE_TELEMETRY_MCU:
                return new McuTelemetrySubscription();
            case NAMESPACE_WEARABLEAPI_BARCODE_CONTINUOUS:
                return new ContinuousScanSource();
            case NAMESPACE_WEARABLEAPI_IMU_EVT_DETECTION:
                return new ImuDetectionFeature();
            // DeviceAsset, whose namespace has no case above, ends here and gets the shared
            // NO_HANDLER. So do any namespaces that NamespaceVersion reports but no Capability
            // lists.
            default:
                return NO_HANDLER;
        }
    }

    @Override
    public RuleFactory requestFeature(FeatureType feature) {
        // A null feature throws NullPointerException from the switch. A feature other than these
        // three throws IllegalArgumentException, so a new fallback feature needs its own case here
        // before it is ever requested.
        switch (feature) {
            case BatteryState:
                return new BatteryLevelSource();
            case DeviceInfo:
                return new DeviceInfoReader();
            case Barcode:
                return new ScannerEventSource();
            default:
                throw new IllegalArgumentException("Unknown feature " + feature);
        }
    }
}

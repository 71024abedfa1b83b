/*
 * Declares the contract for working with one connected device reached through a BluetoothDevice
 * handle. Incoming activity such as barcodes, triggers, battery level, IMU, telemetry and
 * connection state arrives as Observable streams. One-shot queries return a Single, and commands
 * return a Completable that takes its payload wrapped in a PgCommand. A nested helper fills in the
 * default flag for playFeedbackSequence when a caller leaves it out.
 */
package app.device2;

import android.bluetooth.BluetoothDevice;

import app.feature.AckState;
import app.feature.SessionState;

import capability.Capability;

import de.valtalor.core.model.BatteryLevel;
import de.valtalor.core.model.BceTelemetryEvents;
import de.valtalor.core.model.BlockTriggersParams;
import de.valtalor.core.model.DeviceRequestEvent;
import de.valtalor.core.model.ImageConfig;
import de.valtalor.core.model.ImuDetectedEvent;
import de.valtalor.core.model.MarkLogEvent;
import de.valtalor.core.model.MulticodeEventData;
import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.PgImage;
import de.valtalor.core.model.PgTrigger;
import de.valtalor.core.model.ScannedBarcodeEventData;
import de.valtalor.core.model.SpecialBarcodeEvent;
import de.valtalor.core.model.deviceinfo.DeviceInfo;
import de.valtalor.core.model.display.Orientation;
import de.valtalor.core.model.display.ScreenTemplateData;
import de.valtalor.core.model.rule.MarkConfiguration;

import firmware.DeviceConfig;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface DeviceApi {
    Completable blockTriggers(PgCommand<BlockTriggersParams> pgCommand);

    Observable<BatteryLevel> getBatteryLevelEvents();

    BluetoothDevice getBluetoothDevice();

    Observable<ScannedBarcodeEventData> getBarcodeEvents();

    String getAddress();

    Observable<BceTelemetryEvents> getTelemetryEvents();

    DeviceConfig getConfig();

    Observable<SessionState> getConnectionEvents();

    Single<DeviceInfo> getDeviceInfo();

    Observable<ImuDetectedEvent> getImuEvents();

    Observable<MarkLogEvent> getMarkLogEvents();

    Observable<MulticodeEventData> getMulticodeEvents();

    Single<List<Capability>> getPairedDevices();

    boolean hasDisplay();

    /**
     * The boolean has no descriptive name here, and DeviceApiDefaults passes true for it when a
     * caller omits it.
     */
    Completable playFeedbackSequence(PgCommand<Integer> pgCommand, boolean z);

    Observable<DeviceRequestEvent> getDeviceRequestEvents();

    Completable reset();

    Completable sendLightCommand(PgCommand<AckState> pgCommand);

    Observable<SpecialBarcodeEvent> getSpecialBarcodeEvents();

    Single<PgImage> sendImage(PgCommand<ImageConfig> pgCommand);

    Completable sendMarkConfiguration(PgCommand<MarkConfiguration> pgCommand);

    Completable sendOrientation(PgCommand<Orientation> pgCommand);

    Single<MarkConfig> sendCommand(PgCommand<MarkConfig> pgCommand);

    Completable setVolume(int i);

    Completable showScreenTemplate(PgCommand<ScreenTemplateData> pgCommand);

    Completable stopScan();

    Completable connect();

    Completable disconnect();

    Observable<PgTrigger> getTriggerEvents();

    Observable<PgTrigger> getTriggerStream();

    /**
     * Bridges calls that omit arguments: the mask bits mark which arguments were left out, and
     * only the bit with value 2, for the flag, is read here.
     */
    final class DeviceApiDefaults {
        // Applies the default argument: when bit 2 of the mask is set, the flag was omitted and becomes true.
        public static Completable playFeedbackSequenceDefaults(DeviceApi api, PgCommand pgCommand, boolean z, int mask, Object marker) {
            // A non-null marker means a super call with defaults, which this helper rejects by
            // throwing before any argument is used.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playFeedbackSequenceWithId");
            }
            // Example: a mask of 2 or 3 forces z to true whatever was passed, while a mask of 0 or
            // 1 keeps the caller's z.
            if ((mask & 2) != 0) {
                z = true;
            }
            // Delegates to the instance method, so the implementation's result and errors pass
            // through unchanged.
            return api.playFeedbackSequence(pgCommand, z);
        }
    }
}

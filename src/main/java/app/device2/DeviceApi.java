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

import rf.b_2;
import rf.p_2;
import rf.v_2;

import java.util.List;

public interface DeviceApi {
    b_2 blockTriggers(PgCommand<BlockTriggersParams> pgCommand);

    p_2<BatteryLevel> getBatteryLevelEvents();

    BluetoothDevice getBluetoothDevice();

    p_2<ScannedBarcodeEventData> getBarcodeEvents();

    String getAddress();

    p_2<BceTelemetryEvents> getTelemetryEvents();

    DeviceConfig getConfig();

    p_2<SessionState> getConnectionEvents();

    v_2<DeviceInfo> getDeviceInfo();

    p_2<ImuDetectedEvent> getImuEvents();

    p_2<MarkLogEvent> getMarkLogEvents();

    p_2<MulticodeEventData> getMulticodeEvents();

    v_2<List<Capability>> getPairedDevices();

    boolean isConnected();

    b_2 playFeedbackSequence(PgCommand<Integer> pgCommand, boolean z);

    p_2<DeviceRequestEvent> getDeviceRequestEvents();

    b_2 reset();

    b_2 sendLightCommand(PgCommand<AckState> pgCommand);

    p_2<SpecialBarcodeEvent> getSpecialBarcodeEvents();

    v_2<PgImage> sendImage(PgCommand<ImageConfig> pgCommand);

    b_2 sendMarkConfiguration(PgCommand<MarkConfiguration> pgCommand);

    b_2 sendOrientation(PgCommand<Orientation> pgCommand);

    v_2<MarkConfig> sendCommand(PgCommand<MarkConfig> pgCommand);

    b_2 setVolume(int i);

    b_2 showScreenTemplate(PgCommand<ScreenTemplateData> pgCommand);

    b_2 stopScan();

    b_2 connect();

    b_2 disconnect();

    p_2<PgTrigger> getTriggerEvents();

    p_2<PgTrigger> getTriggerStream();

    final class DeviceApiDefaults {
        // Applies the default argument: when bit 2 of the mask is set, the flag was omitted and becomes true.
        public static b_2 playFeedbackSequenceDefaults(DeviceApi api, PgCommand pgCommand, boolean z, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playFeedbackSequenceWithId");
            }
            if ((mask & 2) != 0) {
                z = true;
            }
            return api.playFeedbackSequence(pgCommand, z);
        }
    }
}

/*
 * Defines the cloud link used by the rest of the app: callers publish events, batches, log export
 * events and states and the actual OTA config, and subscribe to connection state, time-sync
 * responses, log export commands, desired device settings and the desired OTA config. Time sync is
 * split into two calls: requestTimeSync returns nothing, so its answer arrives only through the
 * stream from observeTimeSyncResponse.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.CloudBatchEvent;
import de.valtalor.core.services.cloud.model.CloudConnectionState;
import de.valtalor.core.services.cloud.model.CloudEvent;
import de.valtalor.core.services.cloud.model.CloudTimeSyncRequest;
import de.valtalor.core.services.cloud.model.CloudTimeSyncResponse;
import de.valtalor.core.services.cloud.model.DesiredDeviceSettings;
import de.valtalor.core.services.cloud.model.LogExportEvent;
import de.valtalor.core.services.cloud.model.LogExportStateEvent;
import de.valtalor.core.services.cloud.model.OtaActualConfig;
import de.valtalor.core.services.cloud.model.OtaDesiredConfig;

import scanner.Terminable;

import io.reactivex.rxjava3.core.Observable;

public interface CloudService extends Terminable {
    Observable<CloudConnectionState> observeConnectionState();

    void requestTimeSync(CloudTimeSyncRequest cloudTimeSyncRequest);

    Observable<CloudTimeSyncResponse> observeTimeSyncResponse();

    void publishEvent(CloudEvent mqttMessage);

    void publishBatch(String topic, CloudBatchEvent cloudBatchEvent);

    Observable<LogExportCommand> observeLogExports();

    Observable<DesiredDeviceSettings> observeDesiredSettings();

    void publishLogExportEvent(LogExportEvent exported);

    void publishLogExportState(LogExportStateEvent event);

    Observable<OtaDesiredConfig> observeOtaDesiredConfig();

    void publishOtaActualConfig(OtaActualConfig cloudEvent);

}

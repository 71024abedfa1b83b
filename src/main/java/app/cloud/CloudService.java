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

import rf.p_2;

public interface CloudService extends Terminable {
    p_2<CloudConnectionState> observeConnectionState();

    void requestTimeSync(CloudTimeSyncRequest cloudTimeSyncRequest);

    p_2<CloudTimeSyncResponse> observeTimeSyncResponse();

    void publishEvent(CloudEvent mqttMessage);

    void publishBatch(String topic, CloudBatchEvent cloudBatchEvent);

    p_2<LogExportCommand> observeLogExports();

    p_2<DesiredDeviceSettings> observeDesiredSettings();

    void publishLogExportEvent(LogExportEvent exported);

    void publishLogExportState(LogExportStateEvent event);

    p_2<OtaDesiredConfig> observeOtaDesiredConfig();

    void publishOtaActualConfig(OtaActualConfig cloudEvent);

}

package app.cloud;

import de.valtalor.core.services.cloud.model.BatchConfiguration;
import de.valtalor.core.services.cloud.model.BeaconConfiguration;

import rf.p_2;

public interface ConfigProvider {
    p_2<BeaconConfiguration> observeBeaconConfig();

    p_2<BatchConfiguration> observeBatchConfig();

    p_2<Boolean> observeEnabled();
}

/*
 * Exposes beacon and batch configuration and an enabled flag as observable streams, so consumers
 * react to each new value instead of polling.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.BatchConfiguration;
import de.valtalor.core.services.cloud.model.BeaconConfiguration;

import io.reactivex.rxjava3.core.Observable;

public interface ConfigProvider {
    Observable<BeaconConfiguration> observeBeaconConfig();

    Observable<BatchConfiguration> observeBatchConfig();

    Observable<Boolean> observeEnabled();
}

/*
 * Supplies firmware update configurations as an observable stream, one list per emission.
 */
package app.profiles;

import de.valtalor.core.model.FirmwareUpdateConfig;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface FirmwareUpdateSource{
    Observable<List<FirmwareUpdateConfig>> getFirmwareUpdateConfigs();
}

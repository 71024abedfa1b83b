/*
 * Fetches the log export event messages for one command, delivered as lists on an observable.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.LogExportEventMessage;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface LogExportSource {
    Observable<List<LogExportEventMessage>> fetchLogExports(LogExportCommand command);
}

/*
 * Supplies a stream of log export commands for subscribers to act on.
 */
package app.cloud;

import io.reactivex.rxjava3.core.Observable;

public interface LogExportProvider {
    Observable<LogExportCommand> observeLogExports();
}

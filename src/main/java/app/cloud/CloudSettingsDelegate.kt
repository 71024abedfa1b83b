/*
 * Exposes the cloud service's log-export command stream as a LogExportProvider by direct
 * delegation.
 */
package app.cloud

import io.reactivex.rxjava3.core.Observable

internal class CloudSettingsDelegate(private val pgCloud: CloudService) : LogExportProvider {
    override fun observeLogExports(): Observable<LogExportCommand> = pgCloud.observeLogExports()
}

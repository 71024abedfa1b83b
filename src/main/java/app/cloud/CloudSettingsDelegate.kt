package app.cloud

import rf.p_2

/**
 * Forwards log export observation to the cloud service unchanged.
 */
internal class CloudSettingsDelegate(private val pgCloud: CloudService) : LogExportProvider {
    override fun observeLogExports(): p_2<LogExportCommand> = pgCloud.observeLogExports()
}

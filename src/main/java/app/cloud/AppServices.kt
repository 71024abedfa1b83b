/*
 * Groups the cloud-related services and, when die is called, shuts down the uploader, cloud
 * service, flusher and listener in that order.
 */
package app.cloud

import callback.Listener

import scanner.Terminable

class AppServices(
    val deviceManagementService: PhotoReportUploader,
    val pgCloud: CloudService,
    val appCloudTimeSyncingService: CloudFlusher,
    val otaConfigManager: Listener,
    val remoteDeviceSettingsManager: ConfigProvider
) : Terminable {

    override fun die() {
        deviceManagementService.die()
        pgCloud.die()
        appCloudTimeSyncingService.die()
        otaConfigManager.die()
    }
}

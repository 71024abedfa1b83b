/*
 * Component that injects the time-sync and photo-report upload workers and exposes the cloud
 * client. Its Factory builds it from provisioning data and a proxy configuration.
 */
package app.injection;

import app.cloud.AppServices;
import app.proxy.ProxyConfig;

import de.valtalor.core.services.cloud.CloudTimeSyncWorker;
import de.valtalor.core.services.cloud.PhotoReportUploadWorker;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;

public interface AppComponent2 {
    void injectTimeSyncWorker(CloudTimeSyncWorker cloudTimeSyncWorker);
    void injectPhotoReportUploadWorker(PhotoReportUploadWorker photoReportUploadWorker);
    AppServices getCloudClient();

    /**
     * Both arguments are fixed when the component is created, and they serve every injection it
     * performs.
     */
    interface Factory {
        AppComponent2 create(ProvisioningData provisioningData, ProxyConfig proxyConfig);
    }
}

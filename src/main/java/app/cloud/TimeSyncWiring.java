package app.cloud;

import de.valtalor.core.services.cloud.CloudTimeSyncWorker;

/**
 * Sets the injected dependencies on the fields of a {@link CloudTimeSyncWorker}.
 */
public final class TimeSyncWiring {
    public static void injectCloudService(CloudTimeSyncWorker worker, CloudService cloudService) {
        worker.cloudApi = cloudService;
    }
}

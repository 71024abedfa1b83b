package app.cloud;

import de.valtalor.core.services.cloud.PhotoReportUploadWorker;

/**
 * Sets the injected dependencies on the fields of a {@link PhotoReportUploadWorker}.
 */
public final class PhotoReportWiring {
    public static void injectAppServices(PhotoReportUploadWorker worker, AppServices appServices) {
        worker.cloudManagerDependenciesHolder = appServices;
    }
}

/*
 * Provisions from a provisioning file, completing with no value or an error.
 */
package provisioning;

import de.valtalor.core.model.provisioning.ProvisioningFileData;

import io.reactivex.rxjava3.core.Completable;

public interface ProvisioningFileUploader {

    Completable provisionFromFile(ProvisioningFileData fileData);
}

package provisioning;

import de.valtalor.core.model.provisioning.ProvisioningFileData;
import de.valtalor.core.services.cloud.model.ClaimData;

import io.reactivex.rxjava3.core.Single;

public interface ClaimDataFetcher {

    /**
     * Emits the ClaimData for the given provisioning file, as one value or an error.
     */
    Single<ClaimData> claimFromFile(ProvisioningFileData fileData);
}

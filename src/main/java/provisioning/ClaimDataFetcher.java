package provisioning;

import de.valtalor.core.model.provisioning.ProvisioningFileData;
import de.valtalor.core.services.cloud.model.ClaimData;

import rf.v_2;

public interface ClaimDataFetcher {

    v_2<ClaimData> claimFromFile(ProvisioningFileData fileData);
}

package provisioning;

import de.valtalor.core.model.provisioning.ProvisioningFileData;

import rf.b_2;

public interface ProvisioningFileRegistrar {

    b_2 registerFromFile(ProvisioningFileData fileData);
}

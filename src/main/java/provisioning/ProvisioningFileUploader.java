package provisioning;

import de.valtalor.core.model.provisioning.ProvisioningFileData;

import rf.b_2;

public interface ProvisioningFileUploader {

    b_2 provisionFromFile(ProvisioningFileData fileData);
}

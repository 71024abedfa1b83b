package de.valtalor.core.model.provisioning;

import reactive.DataStream;

public interface IProvisioningFileHandler {

    DataStream<ProvisioningFileData> observeAndImportProvisioningFiles();
}

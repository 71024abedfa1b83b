/*
 * Contract for a source that imports provisioning files and emits their data as an RxJava
 * Observable.
 */
package de.valtalor.core.model.provisioning;

import io.reactivex.rxjava3.core.Observable;

public interface IProvisioningFileHandler {

    Observable<ProvisioningFileData> observeAndImportProvisioningFiles();
}

/*
 * Asynchronous source that yields licenses and completes once a license package has been
 * processed.
 */
package app.license;

import de.valtalor.core.model.License;
import de.valtalor.core.model.LicensePackage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface LicenseSource {
    Single<License> getLicenses();
    Completable getLicensePackage(LicensePackage licensePackage);
}

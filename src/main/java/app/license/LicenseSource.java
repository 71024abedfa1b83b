package app.license;

import de.valtalor.core.model.License;
import de.valtalor.core.model.LicensePackage;

import app.reactive.Completable;
import app.reactive.Single;

public interface LicenseSource {
    Single<License> getLicenses();
    Completable getLicensePackage(LicensePackage licensePackage);
}

/*
 * Component that injects the dependencies of an SdkService instance.
 */
package app.injection;

import de.valtalor.core.sdk.SdkService;

public interface SdkServiceComponent {
    void inject(SdkService applicationInitializer);
}

/*
 * Component that injects a ValtaLorService, and its Factory takes no arguments.
 */
package app.injection;

import de.valtalor.core.services.ValtaLorService;

public interface ValtaLorServiceComponent {
    void inject(ValtaLorService applicationInitializer);

    interface Factory {
        ValtaLorServiceComponent create();
    }
}

/*
 * Component created for one address that exposes its GattManager.
 */
package app.injection;

import connection.GattManager;

public interface SessionComponent {
    GattManager getProfile();

    interface Factory {
        SessionComponent create(String address);
    }
}

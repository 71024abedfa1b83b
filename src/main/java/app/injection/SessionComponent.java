package app.injection;

import connection.GattManager;

public interface SessionComponent {
    GattManager getRepository();

    interface Factory {
        SessionComponent create(String address);
    }
}

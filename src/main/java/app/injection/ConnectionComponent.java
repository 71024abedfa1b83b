/*
 * Component that injects a CloudProvisioner, and its Factory takes no arguments.
 */
package app.injection;

import app.cloud.CloudProvisioner;

public interface ConnectionComponent{
    void inject(CloudProvisioner cloudProvisioner);

    interface Factory{
        ConnectionComponent create();
    }
}

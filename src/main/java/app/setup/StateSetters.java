/*
 * Static setters that write a permissions checker and a log data source straight into a
 * SetupViewModel's fields, each replacing any earlier value.
 */
package app.setup;

import app.device4.LogDataSource;

import app.filedata.RuntimePermissionsChecker;

public final class StateSetters {
    public static void setFirstSource(SetupViewModel model, RuntimePermissionsChecker runtimePermissionsChecker) {
        model.runtimePermissionsChecker = runtimePermissionsChecker;
    }

    public static void setSecondSource(SetupViewModel model, LogDataSource serviceConnector) {
        model.serviceConnector = serviceConnector;
    }
}

/*
 * Static helpers that assign a PreferenceStore and a LogDataSource straight to fields of a
 * RequirementsViewModel, with no null check.
 */
package app.pairing2;

import app.device4.PreferenceStore;
import app.device4.LogDataSource;

public final class QueryBinder {

    public static void bindFilter(RequirementsViewModel object, PreferenceStore value) {
        object.keyValueStorage = value;
    }

    public static void bindValue(RequirementsViewModel object, LogDataSource value) {
        object.serviceConnector = value;
    }
}

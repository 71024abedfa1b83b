/*
 * Sets dependencies on a PgApplication by writing its public fields directly, with one static
 * setter per field.
 */
package app.binding;

import de.valtalor.connect.PgApplication;

import app.device4.LifecycleOwnerSource;
import app.device4.PreferenceStore;

public final class ApplicationBindings {
    public static void setPrimary(PgApplication application, final PreferenceStore preferenceStore) {
        application.keyValueStorageService = preferenceStore;
    }
    /**
     * Each call overwrites the field, so if it is called twice the last value wins.
     */
    public static void setSecondary(PgApplication application,
                                              final LifecycleOwnerSource lifecycleOwnerSource){
        application.processLifecycleManager = lifecycleOwnerSource;
    }
}

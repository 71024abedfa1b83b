/*
 * Lazily creates one process-wide PackageLookup; the context of the first call is kept, and
 * contexts passed later are ignored.
 */
package app.packages;

import android.content.Context;

public class PackageLookupProvider {
    private static PackageLookupProvider instance = new PackageLookupProvider();

    private PackageLookup lookup = null;

    /**
     * Synchronized so that concurrent first calls create only one lookup; the application context
     * is preferred so the shared instance does not hold a shorter-lived context.
     */
    private final synchronized PackageLookup getOrCreateLookup(Context context) {
        if (lookup == null) {
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            lookup = new PackageLookup(context);
        }
        return lookup;
    }

    public static PackageLookup getPackageLookup(Context context) {
        return instance.getOrCreateLookup(context);
    }
}

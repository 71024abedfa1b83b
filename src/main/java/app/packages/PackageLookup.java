/*
 * Thin wrapper over the context's PackageManager that looks up an app's label, ApplicationInfo or
 * PackageInfo by package name, each throwing NameNotFoundException when the package is not found.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageLookup {
    private final Context context;

    public PackageLookup(Context context) {
        this.context = context;
    }

    /**
     * Fetches ApplicationInfo with flags 0 and passes it to getApplicationLabel, so a missing
     * package throws before any label is read.
     */
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(packageName, 0)
        );
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}

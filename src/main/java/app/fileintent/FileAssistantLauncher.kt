/*
 * Starts a separate companion app, identified by a fixed package name, once it is installed and
 * holds all-files access. `start` first checks through the package manager that the app is
 * installed, then checks its all-files access through `AppOpsManager`. If access is missing, it
 * opens the companion's permission activity. Otherwise it starts the companion's service as a
 * foreground service. Each check catches its own lookup failure and reports it as false, so
 * `start` never throws on a missing package.
 */
package app.fileintent

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.bluetooth.getApplicationInfoCompat
import app.bluetooth.getPackageInfoCompat
import app.bluetooth.queryActivities

class FileAssistantLauncher(private val context: Context) : FileAssistantHelper {

    /**
     * True when at least one activity matches this intent with the default-only flag, so
     * `startActivity` is not called on an intent that nothing can handle.
     */
    private fun Intent.isResolvable(): Boolean {
        return context.queryActivities(this, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
    }

    private fun createPermissionIntent(): Intent = Intent().apply {
        // The leading dot in the class part makes `unflattenFromString` resolve the class name
        // relative to the package. `FLAG_ACTIVITY_NEW_TASK` is required because the activity is
        // started from a non-activity `Context`.
        component = ComponentName.unflattenFromString(FILE_ASSISTANT_APP_PACKAGE_NAME + PERMISSION_REQUESTING_ACTIVITY)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    private fun createServiceIntent(): Intent = Intent().apply {
        component = ComponentName.unflattenFromString(FILE_ASSISTANT_APP_PACKAGE_NAME + FILE_ASSISTANT_SERVICE)
    }

    private fun hasAllFilesAccess(context: Context): Boolean {
        // Below Android R, all-files access does not exist as an app-op, so it is treated as
        // granted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) true
        else {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            try {
                // Checks the op for the companion app's own uid, not this app's. Any mode other
                // than `MODE_ALLOWED`, such as ignored or default, counts as no access.
                val mode = appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    context.getApplicationInfoCompat(FILE_ASSISTANT_APP_PACKAGE_NAME, 0).uid,
                    FILE_ASSISTANT_APP_PACKAGE_NAME
                )
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: PackageManager.NameNotFoundException) {
                timber.log.Timber.e("You must check if $FILE_ASSISTANT_APP_PACKAGE_NAME is installed on the device first, then check if it has required permissions.")
                false
            } catch (e: NoSuchMethodError) {
                timber.log.Timber.e(e, "Checking File Assistant permissions failed. ${e.message}")
                timber.log.Timber.e("Checking File Assistant permissions failed. ${e.message}")
                false
            }
        }
    }

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        context.packageManager
        // Any failure of the package lookup becomes null, which is reported as not installed.
        return runCatching { this.context.getPackageInfoCompat(packageName, 0) }.getOrNull() != null
    }

    override fun start() {
        if (isPackageInstalled(context, FILE_ASSISTANT_APP_PACKAGE_NAME)) {
            timber.log.Timber.i("Starting Insight Mobile - File Assistant.")
            // If the permission activity cannot be resolved, nothing is started and no further
            // action is taken.
            if (!hasAllFilesAccess(context)) createPermissionIntent().takeIf { it.isResolvable() }?.let { context.startActivity(it) }
            else ContextCompat.startForegroundService(context, createServiceIntent())
        } else {
            timber.log.Timber.i("Can't start Insight Mobile - File Assistant because app is not installed on the device")
        }
    }

    companion object {
        private const val FILE_ASSISTANT_APP_PACKAGE_NAME = "de.valtalor.connect.fileassistant"
        private const val PERMISSION_REQUESTING_ACTIVITY = "/.PermissionRequestingActivity"
        private const val FILE_ASSISTANT_SERVICE = "/.FileAssistantService"
    }
}

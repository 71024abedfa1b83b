/*
 * Exposes the device SDK level and a per-permission grant check through open methods that
 * subclasses can override.
 */
package app.filedata

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

open class AndroidOs(private val context: Context) {

    open fun getSdkInt() = Build.VERSION.SDK_INT

    /**
     * True only when the context reports the permission as granted; a denied permission yields
     * false.
     */
    open fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
}

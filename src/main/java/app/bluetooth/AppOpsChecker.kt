package app.bluetooth

import android.app.AppOpsManager
import android.os.Build

/**
 * Reads the mode of an app op without throwing when the caller is not allowed to see it.
 */
object AppOpsChecker {
    fun checkOp(appOps: AppOpsManager, op: String, uid: Int, packageName: String): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(op, uid, packageName)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(op, uid, packageName)
        }
}

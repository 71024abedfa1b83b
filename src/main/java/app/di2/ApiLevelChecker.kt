package app.di2

import android.os.Build

/**
 * True below Android 8.0 (API 26). The cloud modules pick the MQTT transport there and the AWS SDK
 * v2 adapter from API 26 on.
 */
val isPreApi26: Boolean
    get() = ApiLevelChecker.isBelowApi26()

object ApiLevelChecker {
    @JvmStatic
    fun isBelowApi26(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
}

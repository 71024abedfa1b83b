/*
 * Describes the gateway's hardware and OS, defaulting to Android Build values and a fixed firmware
 * string.
 */
package de.valtalor.core.services.cloud.model

import android.os.Build

data class GatewaySystemData(
    val model: String = Build.MODEL,
    val manufacturer: String = Build.MANUFACTURER,
    val firmware: String = "1.35.0",
    val osVersion: String = Build.VERSION.RELEASE
)

package de.valtalor.core.model

import java.util.concurrent.TimeUnit

/**
 * Additional scanning settings which allow customising the scanning.
 * - advertisingName - name which is used for advertising the scanning
 * - scanDuration - amount of time while the scanner should be searching Valtalor device
 * - isRestartable - indicates if the scan can be restarted
 */
data class ScanSettings(
    var advertisingName: String,
    var scanDuration: Long = TimeUnit.MINUTES.toMillis(1), // make it a minute as default
    var isRestartable: Boolean = true
)

/*
 * Groups the settings for one pairing run into a scan part and a UI part, each with defaults, so a
 * bare PairingParameters() is already a complete configuration.
 */
package de.valtalor.core.model.bluetooth

import app.bluetooth.randomDigits
import java.util.Random

public data class PairingParameters(
    val bleScanParameters: BleScanParameters = BleScanParameters(),
    val uiParameters: UiParameters = UiParameters(),
) {

    public data class BleScanParameters(
        val scanDuration: Long = 60000L,
        val advertisingName: String? = generateRandomAdvertisingName(),
        val rssiThreshold: Int? = null,
        val isReconnectionAttempt: Boolean = false,
    ) {
        companion object {
            private const val RANDOM_ADVERTISING_NAME_STRING_LENGTH = 10

            /**
             * Kotlin evaluates this default on every construction that omits advertisingName, so
             * each such instance gets a new call; passing null explicitly leaves the name absent
             * instead.
             */
            private fun generateRandomAdvertisingName(): String {
                return Random().randomDigits(RANDOM_ADVERTISING_NAME_STRING_LENGTH)
            }
        }
    }

    public data class UiParameters(
        val shouldWaitForFullConnection: Boolean = false,
        val isRestartable: Boolean = true,
        val suppressRequirementsInfoDialog: Boolean = false,
        val isPairingAfterUpdate: Boolean = false,
    )
}

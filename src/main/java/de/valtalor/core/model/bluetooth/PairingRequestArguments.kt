/*
 * Mirrors the BleScanParameters and UiParameters fields as nullable overrides that all default to
 * null, so an unset value stays distinct from an explicit false or zero.
 */
package de.valtalor.core.model.bluetooth

/**
 * Every field maps to one same-named parameter, but BleScanParameters.isReconnectionAttempt has no
 * counterpart here.
 */
public data class PairingRequestArguments(

    /**
     * See [BleScanParameters.scanDuration].
     */
    val scanDuration: Long? = null,

    /**
     * See [BleScanParameters.advertisingName].
     */
    val advertisingName: String? = null,

    /**
     * See [BleScanParameters.rssiThreshold].
     */
    val rssiThreshold: Int? = null,

    /**
     * See [UiParameters.shouldWaitForFullConnection].
     */
    val shouldWaitForFullConnection: Boolean? = null,

    /**
     * See [UiParameters.isRestartable].
     */
    val isRestartable: Boolean? = null,

    /**
     * See [UiParameters.suppressRequirementsInfoDialog].
     */
    val suppressRequirementsInfoDialog: Boolean? = null,

    /**
     * See [UiParameters.isPairingAfterUpdate].
     */
    val isPairingAfterUpdate: Boolean? = null,
)

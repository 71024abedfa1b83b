/*
 * Stores one profile's settings as mutable nullable columns. Only id, isActive and
 * beaconScanningEnabled must be passed in; every other field has a default. equals and hashCode
 * are written by hand because markConfig is a ByteArray, and the equals a data class generates
 * compares arrays by identity rather than by content.
 */
package de.valtalor.core.model.rule

/**
 * All fields are var, so changing one while the object sits in a hash-based set or map changes its
 * hash code.
 */
data class ProfileDbEntity(
    var id: String,
    var isActive: Boolean,
    var revision: Int? = null,
    var configurationId: String? = null,
    var configurationTag: String? = null,
    var textInputKeyboardMode: Int? = null,
    var keyboardTheme: Int? = null,
    var minimizedKeyboardConfig: String? = null,
    var portraitAlphanumericKeyboardVariant: Int? = null,
    var landscapeAlphanumericKeyboardVariant: Int? = null,
    var portraitNumericKeyboardVariant: Int? = null,
    var landscapeNumericKeyboardVariant: Int? = null,
    var markConfig: ByteArray? = null,
    var supervisorPasswordHash: String? = null,
    var shouldShowMainLauncherIcon: Boolean = true,
    var webSocketPort: Int? = null,
    var qrCodeConfigurationEnabled: Boolean = true,
    var qrCodeProvisioningEnabled: Boolean = true,
    var beaconScanningEnabled: Boolean,
    var pairingConfigTimeout: Long = 60_000,
    var pairingConfigScan2PairEnabled: Boolean = true,
    var pairingConfigProximityEnabled: Boolean = true,
    var pairingConfigProximityRssi: Int? = null
) {

    // markConfig is compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Takes the false branch for a null other, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above has already passed.
        other as ProfileDbEntity

        // Fields are checked in declaration order, and the first mismatch returns false.
        if (id != other.id) return false
        if (isActive != other.isActive) return false
        if (revision != other.revision) return false
        if (configurationId != other.configurationId) return false
        if (configurationTag != other.configurationTag) return false
        if (textInputKeyboardMode != other.textInputKeyboardMode) return false
        if (keyboardTheme != other.keyboardTheme) return false
        if (minimizedKeyboardConfig != other.minimizedKeyboardConfig) return false
        if (portraitAlphanumericKeyboardVariant != other.portraitAlphanumericKeyboardVariant) return false
        if (landscapeAlphanumericKeyboardVariant != other.landscapeAlphanumericKeyboardVariant) return false
        if (portraitNumericKeyboardVariant != other.portraitNumericKeyboardVariant) return false
        if (landscapeNumericKeyboardVariant != other.landscapeNumericKeyboardVariant) return false
        // Copying into local vals lets the compiler smart-cast the mutable properties to non-null
        // below.
        val markConfig = markConfig
        val otherMarkConfig = other.markConfig
        // Two null arrays count as equal, and null against non-null does not. Two separate arrays
        // holding [1, 2] are equal through contentEquals.
        if (markConfig != null) {
            if (otherMarkConfig == null) return false
            if (!markConfig.contentEquals(otherMarkConfig)) return false
        } else if (otherMarkConfig != null) return false
        if (supervisorPasswordHash != other.supervisorPasswordHash) return false
        if (shouldShowMainLauncherIcon != other.shouldShowMainLauncherIcon) return false
        if (webSocketPort != other.webSocketPort) return false
        if (qrCodeConfigurationEnabled != other.qrCodeConfigurationEnabled) return false
        if (qrCodeProvisioningEnabled != other.qrCodeProvisioningEnabled) return false
        if (beaconScanningEnabled != other.beaconScanningEnabled) return false
        if (pairingConfigTimeout != other.pairingConfigTimeout) return false
        if (pairingConfigScan2PairEnabled != other.pairingConfigScan2PairEnabled) return false
        if (pairingConfigProximityEnabled != other.pairingConfigProximityEnabled) return false
        if (pairingConfigProximityRssi != other.pairingConfigProximityRssi) return false

        return true
    }

    /**
     * This must hash exactly the fields equals compares. A field added to one must be added to
     * the other.
     */
    override fun hashCode(): Int {
        // Folds each field as result = 31 * result + fieldHash, and Int overflow wraps silently.
        // For example, an id hash h followed by isActive true gives 31 * h + 1231.
        var result = id.hashCode()
        result = 31 * result + isActive.hashCode()
        // A null Int contributes 0, the same as a stored 0. equals still tells null and 0 apart,
        // so this only causes a collision.
        result = 31 * result + (revision ?: 0)
        result = 31 * result + (configurationId?.hashCode() ?: 0)
        result = 31 * result + (configurationTag?.hashCode() ?: 0)
        result = 31 * result + (textInputKeyboardMode ?: 0)
        result = 31 * result + (keyboardTheme ?: 0)
        result = 31 * result + (minimizedKeyboardConfig?.hashCode() ?: 0)
        result = 31 * result + (portraitAlphanumericKeyboardVariant ?: 0)
        result = 31 * result + (landscapeAlphanumericKeyboardVariant ?: 0)
        result = 31 * result + (portraitNumericKeyboardVariant ?: 0)
        result = 31 * result + (landscapeNumericKeyboardVariant ?: 0)
        // contentHashCode matches the contentEquals used in equals, so equal arrays give equal
        // hashes.
        result = 31 * result + (markConfig?.contentHashCode() ?: 0)
        result = 31 * result + (supervisorPasswordHash?.hashCode() ?: 0)
        result = 31 * result + shouldShowMainLauncherIcon.hashCode()
        result = 31 * result + (webSocketPort ?: 0)
        result = 31 * result + qrCodeConfigurationEnabled.hashCode()
        result = 31 * result + qrCodeProvisioningEnabled.hashCode()
        result = 31 * result + beaconScanningEnabled.hashCode()
        // Long.hashCode folds the high 32 bits into the low 32 bits, so 60_000 hashes to 60000.
        result = 31 * result + pairingConfigTimeout.hashCode()
        result = 31 * result + pairingConfigScan2PairEnabled.hashCode()
        result = 31 * result + pairingConfigProximityEnabled.hashCode()
        // This is the last field equals compares, which keeps both methods covering the same set.
        result = 31 * result + (pairingConfigProximityRssi ?: 0)
        return result
    }
}

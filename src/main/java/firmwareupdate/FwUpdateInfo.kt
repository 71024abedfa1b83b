package firmwareupdate

import de.valtalor.core.model.DeploymentOption

/**
 * Equality and hash cover all six fields. A field added here must be added to equals and hashCode
 * too, or equal objects could hash differently.
 */
class FwUpdateInfo(
    val currVersion: String?,
    val targetVersion: String?,
    val serialNumber: String?,
    val sourceType: ResourceLocation,
    val sourcePath: String,
    val deploymentOption: DeploymentOption
) {
    /** The firmware version on the device, as the firmware screens name it. */
    val currentVersion: String?
        get() = currVersion

    /** The version the update installs, as the firmware screens name it. */
    val newVersion: String?
        get() = targetVersion

    /**
     * Gives null unless current version, target version and serialNumber are all present. The order
     * is current, target, serialNumber.
     */
    fun toTriple(): Triple<String, String, String>? =
        if (currVersion != null && targetVersion != null && serialNumber != null) {
            Triple(currVersion, targetVersion, serialNumber)
        } else {
            null
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FwUpdateInfo) return false

        if (currVersion != other.currVersion) return false
        if (targetVersion != other.targetVersion) return false
        if (serialNumber != other.serialNumber) return false
        if (sourceType != other.sourceType) return false
        if (sourcePath != other.sourcePath) return false
        if (deploymentOption != other.deploymentOption) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, so null and absent compare and hash alike.
        var result = currVersion?.hashCode() ?: 0
        result = 31 * result + (targetVersion?.hashCode() ?: 0)
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + sourcePath.hashCode()
        result = 31 * result + deploymentOption.hashCode()
        return result
    }

    /**
     * The serialNumber is left out of this string.
     */
    override fun toString(): String =
        "FwUpdateInfo: {currVer: $currVersion, targetVer: $targetVersion, sourceType: $sourceType, " +
            "path: $sourcePath, deployment: $deploymentOption}"
}

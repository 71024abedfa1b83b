package firmwareupdate

import de.valtalor.core.model.DeploymentOption

/**
 * Equality and hash cover all six fields. A field added here must be added to equals and hashCode
 * too, or equal objects could hash differently.
 */
class FwUpdateInfo(
    val currVersion: String?,
    val targetVersion: String?,
    val signature: String?,
    val sourceType: ResourceLocation,
    val sourcePath: String,
    val deploymentOption: DeploymentOption
) {

    /**
     * Gives null unless current version, target version and signature are all present. The order
     * is current, target, signature.
     */
    fun toTriple(): Triple<String, String, String>? =
        if (currVersion != null && targetVersion != null && signature != null) {
            Triple(currVersion, targetVersion, signature)
        } else {
            null
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FwUpdateInfo) return false

        if (currVersion != other.currVersion) return false
        if (targetVersion != other.targetVersion) return false
        if (signature != other.signature) return false
        if (sourceType != other.sourceType) return false
        if (sourcePath != other.sourcePath) return false
        if (deploymentOption != other.deploymentOption) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, so null and absent compare and hash alike.
        var result = currVersion?.hashCode() ?: 0
        result = 31 * result + (targetVersion?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + sourcePath.hashCode()
        result = 31 * result + deploymentOption.hashCode()
        return result
    }

    /**
     * The signature is left out of this string.
     */
    override fun toString(): String =
        "FwUpdateInfo: {currVer: $currVersion, targetVer: $targetVersion, sourceType: $sourceType, " +
            "path: $sourcePath, deployment: $deploymentOption}"
}

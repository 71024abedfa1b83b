/*
 * Wraps an FwUpdateInfo together with its own target version, source type, path and deployment
 * option. Each of these defaults to the wrapped info's value. Overriding one changes only the
 * wrapper; the wrapped info stays as it was. Equality, hashing and the string form all cover the
 * wrapped info plus the four next-target values.
 */
package firmwareupdate

import de.valtalor.core.model.DeploymentOption

/**
 * With only firmwareUpdateInfo given, the next-target fields mirror it, so toTriple gives the same
 * result as the wrapped info's own toTriple.
 */
class FirmwareUpdateInfoWrapper(
    val firmwareUpdateInfo: FwUpdateInfo,
    val nextTargetVersion: String? = firmwareUpdateInfo.targetVersion,
    val nextTargetSourceType: ResourceLocation = firmwareUpdateInfo.sourceType,
    val nextTargetSourcePath: String = firmwareUpdateInfo.sourcePath,
    val nextTargetDeploymentOption: DeploymentOption = firmwareUpdateInfo.deploymentOption
) {

    /**
     * Current version and serial number still come from the wrapped info. Only the target version is
     * replaced by nextTargetVersion. Gives null if any of the three is null.
     */
    fun toTriple(): Triple<String, String, String>? = if (
        firmwareUpdateInfo.currVersion != null &&
        nextTargetVersion != null &&
        firmwareUpdateInfo.serialNumber != null
    ) {
        Triple(firmwareUpdateInfo.currVersion, nextTargetVersion, firmwareUpdateInfo.serialNumber)
    } else {
        null
    }

    /**
     * The wrapped info's part of this string comes from FwUpdateInfo.toString, which leaves out
     * the serial number.
     */
    override fun toString(): String {
        return "FirmwareUpdateInfoWrapper: {firmwareUpdateInfo: $firmwareUpdateInfo, " +
            "nextTargetVersion: $nextTargetVersion, " +
            "nextTargetSourceType: $nextTargetSourceType, " +
            "nextTargetSourcePath: $nextTargetSourcePath, " +
            "nextTargetDeploymentOption: $nextTargetDeploymentOption}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmwareUpdateInfoWrapper) return false

        // The wrapped info takes part in equality. Two wrappers with identical next-target values
        // but different wrapped infos are unequal.
        if (firmwareUpdateInfo != other.firmwareUpdateInfo) return false
        if (nextTargetVersion != other.nextTargetVersion) return false
        if (nextTargetSourceType != other.nextTargetSourceType) return false
        if (nextTargetSourcePath != other.nextTargetSourcePath) return false
        if (nextTargetDeploymentOption != other.nextTargetDeploymentOption) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal wrappers get equal hashes. A null
     * nextTargetVersion counts as 0.
     */
    override fun hashCode(): Int {
        var result = firmwareUpdateInfo.hashCode()
        result = 31 * result + (nextTargetVersion?.hashCode() ?: 0)
        result = 31 * result + nextTargetSourceType.hashCode()
        result = 31 * result + nextTargetSourcePath.hashCode()
        result = 31 * result + nextTargetDeploymentOption.hashCode()
        return result
    }
}

/*
 * Classifies a move between two firmware version strings as a FirmwareUpdateStatus. Both strings
 * are cleaned and zero-padded, then turned into numbers that size the jump as minor or major; when
 * the numbers tie, the strings themselves are compared. The kind of jump then picks one of four
 * abstract rules, which DirectCompatibility and MultiStepCompatibility answer from the raw
 * strings. The result is computed once, during construction.
 */
package firmware

import app.bluetooth.isIotWithVersion
import app.bluetooth.isNonIotWithVersion
import app.bluetooth.isSpfw1
import app.bluetooth.isSpfw2
import app.bluetooth.parseVersion as majorVersion
import app.bluetooth.stripDevSegments
import app.bluetooth.stripIotPrefix
import app.bluetooth.stripSpfwWrapper
import java.util.regex.Pattern

sealed class FirmwareCompatibility(
    val currentVersion: String,
    val targetVersion: String,
) {

    /**
     * Runs in the base constructor, before any subclass property exists, so overrides may rely
     * only on currentVersion and targetVersion.
     */
    val compatibility: FirmwareUpdateStatus = computeCompatibility()

    /**
     * These rules see the raw constructor strings, not the cleaned ones that resolveChange
     * compares.
     */
    protected abstract fun isUpdateAllowed(): Boolean

    protected abstract fun isMajorDowngradeAllowed(): Boolean
    protected abstract fun isDowngradeAllowed(): Boolean

    protected abstract fun getUpgradePath(): UpgradePath

    private enum class VersionChange {
        UNKNOWN,
        FIRMWARE_UPDATE,
        FIRMWARE_DOWNGRADE,
        FIRMWARE_MAJOR_UPDATE,
        FIRMWARE_MAJOR_DOWNGRADE,
    }

    /**
     * Examples: 1 to 2 gives 1.0, a major update; spfw1 to spfw2 gives about 0.33, an update;
     * spfw2 to 1 gives about -0.66, a major downgrade.
     */
    private fun resolveChange(currentVersion: String, targetVersion: String): VersionChange {
        val current = currentVersion.parseVersion()
        val target = targetVersion.parseVersion()

        if (current == null || target == null) return VersionChange.UNKNOWN
        val diff = target - current

        return when {
            diff < -0.5 -> VersionChange.FIRMWARE_MAJOR_DOWNGRADE
            diff >= -0.5 && diff < 0 -> VersionChange.FIRMWARE_DOWNGRADE
            // When the numbers are equal, a target that sorts below the current string is a
            // downgrade, and identical strings count as an update.
            diff == 0.0 -> {
                if (isLaterVersion(current = currentVersion.stripSpfwWrapper(), target = targetVersion.stripSpfwWrapper())) {
                    VersionChange.FIRMWARE_DOWNGRADE
                } else {
                    VersionChange.FIRMWARE_UPDATE
                }
            }
            diff > 0 && diff <= 0.5 -> VersionChange.FIRMWARE_UPDATE
            diff > 0.5 -> VersionChange.FIRMWARE_MAJOR_UPDATE
            else -> VersionChange.UNKNOWN
        }
    }



    /**
     * The fixed values put spfw1 and spfw2 between majors 1 and 2, so each step from 1 to spfw1,
     * spfw1 to spfw2 and spfw2 to 2 is under 0.5 and counts as minor.
     */
    private fun String.parseVersion(): Double? {
        return when {
            isSpfw1() -> 1.33
            isSpfw2() -> 1.66
            else -> majorVersion()?.toDouble()
        }
    }

    private fun computeCompatibility(): FirmwareUpdateStatus {
        val firmwareChange = resolveChange(
            currentVersion = currentVersion.stripIotPrefix().stripDevSegments().normalizeVersion(),
            targetVersion = targetVersion.stripIotPrefix().stripDevSegments().normalizeVersion(),
        )

        return when (firmwareChange) {
            VersionChange.UNKNOWN -> FirmwareUpdateStatus.UNKNOWN
            VersionChange.FIRMWARE_UPDATE -> {
                if (isUpdateAllowed()) FirmwareUpdateStatus.FIRMWARE_UPDATE
                else FirmwareUpdateStatus.INCOMPATIBLE_FIRMWARE_UPDATE
            }
            VersionChange.FIRMWARE_DOWNGRADE -> {
                if (isDowngradeAllowed()) FirmwareUpdateStatus.FIRMWARE_DOWNGRADE
                else FirmwareUpdateStatus.INCOMPATIBLE_FIRMWARE_DOWNGRADE
            }
            VersionChange.FIRMWARE_MAJOR_UPDATE -> when (getUpgradePath()) {
                UpgradePath.DIRECT -> FirmwareUpdateStatus.FIRMWARE_UPDATE
                UpgradePath.MULTI_STEP -> FirmwareUpdateStatus.FIRMWARE_UPDATE_MULTI_STEP
                UpgradePath.NONE -> FirmwareUpdateStatus.INCOMPATIBLE_FIRMWARE_UPDATE
            }
            VersionChange.FIRMWARE_MAJOR_DOWNGRADE -> {
                if (isMajorDowngradeAllowed()) FirmwareUpdateStatus.FIRMWARE_DOWNGRADE
                else FirmwareUpdateStatus.INCOMPATIBLE_FIRMWARE_DOWNGRADE
            }
        }
    }

    /**
     * True means the target is older. A string equal to the other's part after its first dash
     * ranks as the newer one. Otherwise plain string order decides, which is why padding matters:
     * "v1.10.0" sorts below "v1.9.0", but "v01.10.00" sorts above "v01.09.00".
     */
    private fun isLaterVersion(current: String, target: String): Boolean {
        return when {
            target.contains("-") && current == target.substringAfter("-") -> true
            current.contains("-") && target == current.substringAfter("-") -> false
            current > target -> true
            else -> false
        }
    }

    /**
     * Normalizes the "vX.Y.Z" part of the string by padding each of its dot-separated
     * segments with leading zeroes to 2 characters.
     * For example, "v1.7.3" becomes "v01.07.03".
     */
    private fun String.normalizeVersion(): String {
        // Find a version like "v1.2.3"
        val versionRegex = """v([0-9])+\.([0-9])+\.([0-9])*""".toRegex(RegexOption.IGNORE_CASE)
        // Only the first match is rewritten. With no match, the whole string is padded and
        // prefixed, so "abc" becomes "vabc".
        val match = versionRegex.find(this)
        val version = match?.value ?: this

        // Normalize each dot-separated segment, preserving the 'v' prefix
        val subVersions = Pattern.compile(".", Pattern.LITERAL).split(version.removePrefix("v"))
        val normalized = subVersions
            .mapIndexed { index, part ->
                val padded = part.padStart(2, '0')
                // Segments longer than two characters are kept whole, so "v2.18.0" becomes
                // "v02.18.00".
                if (index == subVersions.lastIndex) padded else "$padded."
            }
            .joinToString("")

        // Replace the matched version in the original string
        val candidate = this.replace(version, "v$normalized")
        return candidate

    }

    protected enum class UpgradePath {
        DIRECT,
        MULTI_STEP,
        NONE,
    }

    /**
     * Used by the checker when both strings are IoT names. The only major moves allowed are IoT 0
     * to 1 directly and IoT 1 back to 0.
     */
    class DirectCompatibility(currentVersion: String, targetVersion: String) : FirmwareCompatibility(currentVersion, targetVersion) {

        override fun isUpdateAllowed(): Boolean {
            return true
        }
        override fun isDowngradeAllowed(): Boolean {
            return true
        }
        override fun isMajorDowngradeAllowed(): Boolean {
            return when {
                currentVersion.isIotWithVersion(1) -> targetVersion.isIotWithVersion(0)
                else -> false
            }
        }
        override fun getUpgradePath(): UpgradePath {
            return when {
                currentVersion.isIotWithVersion(0) && targetVersion.isIotWithVersion(1) -> UpgradePath.DIRECT
                else -> UpgradePath.NONE
            }
        }
    }

    /**
     * Each when takes the first branch whose current-version test matches, so branch order
     * matters, and versions matching none of them fall to the final else.
     */
    class MultiStepCompatibility(currentVersion: String, targetVersion: String) : FirmwareCompatibility(currentVersion, targetVersion) {
        /**
         * True only for the spfw1 to spfw2 step of one build, where both strings are equal once
         * unwrapped.
         */
        private fun isSpfw1Inv(currentVersion: String, targetVersion: String): Boolean {
            return currentVersion.isSpfw1() && targetVersion.isSpfw2() && currentVersion.stripSpfwWrapper() == targetVersion.stripSpfwWrapper()
        }
        /**
         * Non-IoT majors 1 to 3 update only within their own line. The bridges are major 1 to
         * spfw1, spfw1 to its own spfw2, and spfw2 to major 2.
         */
        override fun isUpdateAllowed(): Boolean {
            return when {
                currentVersion.isNonIotWithVersion(1) -> targetVersion.isNonIotWithVersion(1) || targetVersion.isSpfw1()
                currentVersion.isSpfw1() -> isSpfw1Inv(currentVersion, targetVersion)
                currentVersion.isSpfw2() -> targetVersion.isNonIotWithVersion(2)
                currentVersion.isNonIotWithVersion(2) -> targetVersion.isNonIotWithVersion(2)
                currentVersion.isNonIotWithVersion(3) -> targetVersion.isNonIotWithVersion(3)
                else -> true
            }
        }
        /**
         * Downgrades from spfw builds are always refused, majors 1 to 3 may go down only within
         * their own line, and anything else is allowed.
         */
        override fun isDowngradeAllowed(): Boolean {
            return when {
                currentVersion.isNonIotWithVersion(1) -> targetVersion.isNonIotWithVersion(1)
                currentVersion.isSpfw1() -> false
                currentVersion.isSpfw2() -> false
                currentVersion.isNonIotWithVersion(2) -> targetVersion.isNonIotWithVersion(2)
                currentVersion.isNonIotWithVersion(3) -> targetVersion.isNonIotWithVersion(3)
                else -> true
            }
        }
        override fun isMajorDowngradeAllowed(): Boolean {
            return when {
                currentVersion.isNonIotWithVersion(3) -> targetVersion.isNonIotWithVersion(2)
                else -> false
            }
        }
        /**
         * Major 1, or the spfw1 build matching the fixed spfw2 string, can reach only the exact
         * release v2.18.0, and only in several steps. Both spfw2 and major 2 reach major 3
         * directly.
         */
        override fun getUpgradePath(): UpgradePath {
            return when {
                currentVersion.isNonIotWithVersion(1) && targetVersion.isV2Release() -> UpgradePath.MULTI_STEP
                isSpfw1Inv(currentVersion, "spfw-v1.0.4-spfw2") && targetVersion.isV2Release() -> UpgradePath.MULTI_STEP
                currentVersion.isSpfw2() && targetVersion.isNonIotWithVersion(3) -> UpgradePath.DIRECT
                currentVersion.isNonIotWithVersion(2) && targetVersion.isNonIotWithVersion(3) -> UpgradePath.DIRECT
                else -> UpgradePath.NONE
            }
        }
        /**
         * Compares the raw target, unstripped and unpadded, so only this exact spelling matches.
         */
        private fun String.isV2Release(): Boolean = this == "v2.18.0"
    }

    companion object {

    }
}

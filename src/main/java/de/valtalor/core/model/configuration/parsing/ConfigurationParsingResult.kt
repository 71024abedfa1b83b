/*
 * Holds the outcome of parsing a configuration file: the default profile's id and every parsed
 * profile, with equality and hashing based on array contents.
 */
package de.valtalor.core.model.configuration.parsing

import de.valtalor.core.model.rule.Profile

data class ConfigurationParsingResult(
    val defaultProfileId: String,
    val profiles: Array<Profile>
) {
    // Profiles are compared by content, not by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConfigurationParsingResult

        if (defaultProfileId != other.defaultProfileId) return false
        if (!profiles.contentEquals(other.profiles)) return false

        return true
    }

    /**
     * contentHashCode matches the contentEquals used in equals, so results equal by content also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = defaultProfileId.hashCode()
        result = 31 * result + profiles.contentHashCode()
        return result
    }
}

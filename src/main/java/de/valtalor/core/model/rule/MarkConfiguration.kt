/*
 * Wraps one DeviceSettings2 value so it can be serialized and ordered by hash.
 */
package de.valtalor.core.model.rule

import devicesettings2.DeviceSettings2
import java.io.Serializable

data class MarkConfiguration(
    var configuration: DeviceSettings2,
) : Serializable, Comparable<MarkConfiguration> {
    override fun compareTo(other: MarkConfiguration): Int {
        return compareValues(hashCode(), other.hashCode())
    }

    override fun hashCode(): Int {
        // A settings hash of 2 gives 62, and products past the Int range wrap around.
        return configuration.hashCode() * 31
    }
}

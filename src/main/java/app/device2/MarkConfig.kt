/*
 * Holds the default scan-acknowledgement flag, true unless given, and nullable.
 */
package app.device2

data class MarkConfig(
    val defaultScanAckEnabled: Boolean? = true,
) {
    override fun toString(): String {
        return "MarkConfig(isDefaultScanAckEnabled=${defaultScanAckEnabled})"
    }
}

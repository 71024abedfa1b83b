/*
 * Converts between MarkConfig and the ScanAckConfig message by mapping the nullable flag onto
 * ScanAckState.
 */
package app.device2

import app.device.ScanAckConfig
import app.device.ScanAckState

internal object MarkConfigMapper {
    /**
     * NOT_SET and UNRECOGNIZED both become null, so only an explicit TRUE or FALSE carries a
     * value.
     */
    private fun protoToBoolean(state: ScanAckState): Boolean? {
        return when (state) {
            ScanAckState.TRUE -> true
            ScanAckState.FALSE -> false
            ScanAckState.NOT_SET,
            ScanAckState.UNRECOGNIZED,
            -> null
        }
    }

    fun fromProto(config: ScanAckConfig): MarkConfig {
        // A null result falls back to MarkConfig(), whose default is true, so an unset flag reads
        // as enabled.
        return protoToBoolean(config.isDefaultScanAckEnabled)?.let {
            MarkConfig(it)
        } ?: MarkConfig()
    }

    fun toProto(config: MarkConfig): ScanAckConfig {
        // Throws IllegalArgumentException on null; the check also smart-casts the field so the if
        // below can test it.
        requireNotNull(config.defaultScanAckEnabled) {
            "Reported config must always be set!"
        }
        return ScanAckConfig.newBuilder().apply {
            if (config.defaultScanAckEnabled) {
                isDefaultScanAckEnabled = ScanAckState.TRUE
            } else {
                isDefaultScanAckEnabled = ScanAckState.FALSE
            }
        }.build()
    }
}

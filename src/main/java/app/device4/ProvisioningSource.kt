/*
 * Maps each configuration source to a fixed integer code and back; fromCode inverts code, so
 * fromCode(OTA.code) returns OTA.
 */
package app.device4

/**
 * Defines the possible configuration sources.
 * @param code Numeric representation of a configuration source.
 */
enum class ProvisioningSource(val code: Int) {

    INITIAL_NO_CONFIG_STATE(0),
    FILE_SYSTEM(1),
    CONFIG_QR_CODE(2),
    MDM(3),
    OTA(4),
    UNKNOWN(5),
    FILE_ASSISTANT(6),
    INTENT(7);

    internal companion object {
        /**
         * Any id outside 0..7 throws IllegalArgumentException rather than falling back to UNKNOWN,
         * whose code is 5.
         */
        fun fromCode(id: Int): ProvisioningSource {
            return when (id) {
                0 -> INITIAL_NO_CONFIG_STATE
                1 -> FILE_SYSTEM
                2 -> CONFIG_QR_CODE
                3 -> MDM
                4 -> OTA
                5 -> UNKNOWN
                6 -> FILE_ASSISTANT
                7 -> INTENT
                else -> throw IllegalArgumentException("Invalid ${ProvisioningSource::class.java.simpleName} id")
            }
        }
    }
}

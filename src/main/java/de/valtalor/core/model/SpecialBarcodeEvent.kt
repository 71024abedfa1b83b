package de.valtalor.core.model

sealed class SpecialBarcodeEvent {
    data class ConfigurationBarcodeEvent(val configurationBytes: ByteArray) : SpecialBarcodeEvent() {
        /**
         * Compares array contents, because a generated data-class equals would compare ByteArray
         * by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != ConfigurationBarcodeEvent::class.java) return false
            other as ConfigurationBarcodeEvent
            if (!configurationBytes.contentEquals(other.configurationBytes)) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the array contents, so two events holding equal bytes also hash alike, matching
            // equals.
            return configurationBytes.contentHashCode()
        }
    }

    object InvalidSpecialBarcodeEvent: SpecialBarcodeEvent()

    object NotSpecialBarcodeEvent: SpecialBarcodeEvent()

    object UnknownSpecialBarcodeEvent: SpecialBarcodeEvent()
}

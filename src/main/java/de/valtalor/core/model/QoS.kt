/*
 * Maps integer codes to QoS levels; unknown codes fall back to AtMostOnce.
 */
package de.valtalor.core.model

enum class QoS(val value: Int) {
    AtMostOnce(0), AtLeastOnce(1), ExactlyOnce(2);

    companion object {
        fun fromCode(code: Int) = QoS.values().firstOrNull { it.value == code } ?: AtMostOnce
    }
}

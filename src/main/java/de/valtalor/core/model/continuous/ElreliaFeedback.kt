/*
 * Maps each positive feedback setting to an integer code and back; both companion methods scan
 * values() for a match and fall back to INVALID (-1) when the input is null or unmatched.
 */
package de.valtalor.core.model.continuous

enum class ElreliaFeedback(val code: Int) {
    INVALID(-1),
    PER_SESSION(0),
    PER_SCAN(1);

    companion object {
        fun fromElreliaFeedback(feedback: ElreliaFeedback?): Int {
            val elreliaFeedback = values().firstOrNull {
                feedback?.let { feedback ->
                    it.code == feedback.code
                } ?: false
            }
            return elreliaFeedback?.code ?: INVALID.code
        }

        /**
         * Null or an unknown code such as 5 gives INVALID, and so does -1 itself, since INVALID
         * carries that code.
         */
        fun toElreliaFeedback(code: Int?): ElreliaFeedback {
            val elreliaFeedback =
                values().firstOrNull { elreliaFeedback -> code?.let { elreliaFeedback.code == it } ?: false }
            return elreliaFeedback ?: INVALID
        }
    }
}

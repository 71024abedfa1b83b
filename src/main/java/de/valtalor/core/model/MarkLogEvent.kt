/*
 * Carries one log event with id, message, timestamp and severity.
 */
package de.valtalor.core.model

data class MarkLogEvent(
    val id: Int,
    val message: String,
    val timestamp: Int,
    val severity: MarkLogSeverity,
    val severityValue: Int
)

/*
 * Groups three optional license limits, where null means the limit is absent.
 */
package de.valtalor.core.model

data class LimitsHolder(
    val expirationDate: Long?,
    val totalNumberOfScans: Int?,
    val numberOfScansPerDay: Int?
)

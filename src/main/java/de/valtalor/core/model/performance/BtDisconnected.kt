/*
 * Disconnect event carrying only its timestamp, with no further data.
 */
package de.valtalor.core.model.performance

data class BtDisconnected(override val timestamp: Long) : PerformanceEvent()

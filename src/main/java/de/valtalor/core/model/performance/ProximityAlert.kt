/*
 * PerformanceEvent subtype whose only data is the timestamp it overrides from PerformanceEvent.
 */
package de.valtalor.core.model.performance

data class ProximityAlert(
    override val timestamp: Long
) : PerformanceEvent()

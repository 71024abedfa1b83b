/*
 * Unintentional disconnect event, carrying only its timestamp as data.
 */
package de.valtalor.core.model.performance

data class BtUnintentionalDisonnect(override val timestamp: Long) : PerformanceEvent()

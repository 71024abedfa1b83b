/*
 * Sealed event base, so a when over it can be exhaustive; each subtype supplies a timestamp.
 */
package de.valtalor.core.model.performance

sealed class PerformanceEvent {

    abstract val timestamp: Long
}

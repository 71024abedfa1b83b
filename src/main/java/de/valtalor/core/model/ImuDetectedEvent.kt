/*
 * Closed set of detected events: FreeFall, or Unknown otherwise.
 */
package de.valtalor.core.model

sealed class ImuDetectedEvent {
    object FreeFall : ImuDetectedEvent()

    object Unknown : ImuDetectedEvent()
}

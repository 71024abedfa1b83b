package de.valtalor.core.model

/**
 * Defines a trigger made of a button and a gesture.
 *
 * @property buttonId The ID of the button.
 * @property gesture The type of gesture.
 */
data class PgTrigger(
    val buttonId: Int = 1,
    val gesture: PgGesture = PgGesture.SINGLE_CLICK
)

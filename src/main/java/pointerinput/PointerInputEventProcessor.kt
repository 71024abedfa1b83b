/*
 * Turns raw pointer data into PointerInputChange objects by pairing each pointer with the state
 * remembered from the last event. Only pressed pointers are remembered, and a released pointer's
 * state is dropped, so its next appearance counts as new. processEvent must see events in order,
 * and clear resets all remembered state.
 */
package pointerinput

import geometry.Offset

internal class PointerInputEventProcessor {

    private val pointerStates = LinkedHashMap<PointerId, PointerState>()

    fun processEvent(
        pointerInputEvent: PointerInputEvent, positionCalculator: PositionCalculator
    ): PointerInputResult {
        val changes = LinkedHashMap<PointerId, PointerInputChange>(pointerInputEvent.pointers.size)

        for (pointer in pointerInputEvent.pointers) {

            // A pointer with no stored state is treated as fresh: its previous time and position
            // equal the current ones and it was not pressed. For example, a new touch at (10,20)
            // reports a previous position of (10,20), so no movement.
            val pointerState = pointerStates[pointer.id]
            val lastTime: Long
            val lastPosition: Offset
            val lastPressed: Boolean
            when {
                pointerState == null -> {
                    lastTime = pointer.uptimeMillis
                    lastPosition = pointer.position
                    lastPressed = false
                }

                else -> {
                    lastTime = pointerState.uptimeMillis
                    lastPressed = pointerState.isPressed
                    // The stored value is the screen position, converted by positionCalculator
                    // before it is used as the previous position.
                    lastPosition = positionCalculator.run { pointerState.position.calculatePosition() }
                }
            }

            changes[pointer.id] = PointerInputChange(
                id = pointer.id,
                uptimeMillis = pointer.uptimeMillis,
                position = pointer.position,
                pressed = pointer.pressed,
                previousUptimeMillis = lastTime,
                previousPosition = lastPosition,
                previousPressed = lastPressed,
                isInitiallyConsumed = false,
                type = pointer.type,
                scrollDelta = pointer.scrollDelta,
                pressure = pointer.pressure,
                historical = pointer.historical
            )

            // Unpressed pointers such as hovers leave no state, so each later event for them again
            // sees previous equal to current.
            when {
                pointer.pressed -> {
                    pointerStates[pointer.id] = PointerState(
                        pointer.uptimeMillis, pointer.positionOnScreen, pointer.pressed, pointer.type
                    )
                }

                else -> {
                    pointerStates.remove(pointer.id)
                }
            }
        }

        val result = PointerInputResult(
            changes = changes, originalEvent = pointerInputEvent
        )

        return result
    }

    private class PointerState(
        val uptimeMillis: Long,
        val position: Offset,
        val isPressed: Boolean,
        val type: PointerType
    )

    fun clear() {
        pointerStates.clear()
    }
}

/*
 * Bundles a frame's timestamp and pointer data with its source MotionEvent.
 */
package pointerinput

import android.view.MotionEvent

class PointerInputEvent(
    val timestamp: Long,
    val pointers: List<PointerInputEventData>,
    val motionEvent: MotionEvent
)

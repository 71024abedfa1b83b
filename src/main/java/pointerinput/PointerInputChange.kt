/*
 * Describes one pointer's state in an input event together with its previous sample, and tracks
 * whether handlers have consumed it. Pressure and historical samples are optional: only the
 * secondary constructors set them, and reads fall back to 0 and an empty list. Consumption state
 * lives in a mutable ConsumedData object that copy hands to the new instance, so consuming either
 * a change or its copy marks both.
 */
package pointerinput

import geometry.Offset

/**
 * isInitiallyConsumed is a plain parameter, used only to seed both consumed flags.
 */
class PointerInputChange(
    val id: PointerId,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val previousUptimeMillis: Long,
    val previousPosition: Offset,
    val previousPressed: Boolean,
    isInitiallyConsumed: Boolean,
    val type: PointerType,
    val scrollDelta: Offset,
) {

    private var _pressure: Float? = null

    private var _historical: List<HistoricalChange>? = null

    /**
     * This reads 0 for instances built by the primary constructor alone, which never sets it.
     */
    val pressure: Float
        get() = _pressure ?: 0.0f

    val historical: List<HistoricalChange>
        get() = _historical ?: emptyList()

    /**
     * Stores pressure on top of the primary constructor; the defaults for type and scrollDelta let
     * callers omit them.
     */
    constructor(
        id: PointerId,
        uptimeMillis: Long,
        position: Offset,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Offset,
        previousPressed: Boolean,
        isInitiallyConsumed: Boolean,
        type: PointerType = PointerType.Default,
        scrollDelta: Offset = Offset.Zero,
    ) : this(
        id, uptimeMillis, position, pressed,
        previousUptimeMillis, previousPosition, previousPressed,
        isInitiallyConsumed, type, scrollDelta
    ) {
        _pressure = pressure
    }

    /**
     * Adds historical samples by delegating to the pressure constructor, so pressure is set as
     * well.
     */
    constructor(
        id: PointerId,
        uptimeMillis: Long,
        position: Offset,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Offset,
        previousPressed: Boolean,
        isInitiallyConsumed: Boolean,
        type: PointerType,
        historical: List<HistoricalChange>,
        scrollDelta: Offset,
    ) : this(
        id, uptimeMillis, position, pressed, pressure,
        previousUptimeMillis, previousPosition, previousPressed,
        isInitiallyConsumed, type, scrollDelta
    ) {
        _historical = historical
    }

    private var consumed = ConsumedData(
        downChange = isInitiallyConsumed,
        upChange = isInitiallyConsumed,
    )

    /**
     * True when either flag is set; consume sets both, and nothing in this class clears them.
     */
    val isConsumed: Boolean
        get() = consumed.downChange || consumed.upChange


    fun consume() {
        consumed.downChange = true
        consumed.upChange = true
    }

    /**
     * historical has no default, so every copy must pass it. Pressure is carried over from this
     * change, and the false passed for isInitiallyConsumed is overwritten by the shared state
     * below.
     */
    fun copy(
        id: PointerId = this.id,
        uptimeMillis: Long = this.uptimeMillis,
        position: Offset = this.position,
        pressed: Boolean = this.pressed,
        previousUptimeMillis: Long = this.previousUptimeMillis,
        previousPosition: Offset = this.previousPosition,
        previousPressed: Boolean = this.previousPressed,
        type: PointerType = this.type,
        historical: List<HistoricalChange>,
        scrollDelta: Offset = this.scrollDelta,
    ) = PointerInputChange(
        id, uptimeMillis, position, pressed, pressure,
        previousUptimeMillis, previousPosition, previousPressed,
        false,
        type, historical, scrollDelta
    ).also {
        // The copy shares its consumption state with this change
        it.consumed = this.consumed
    }


    override fun toString(): String {
        return "PointerInputChange(" +
                "id=$id, " +
                "uptimeMillis=$uptimeMillis, " +
                "position=$position, " +
                "pressed=$pressed, pressure=$pressure, " +
                "previousUptimeMillis=$previousUptimeMillis, " +
                "previousPosition=$previousPosition, " +
                "previousPressed=$previousPressed, " +
                "isConsumed=$isConsumed, " +
                "type=$type, " +
                "historical=$historical," +
                "scrollDelta=$scrollDelta" +
                ")"
    }
}

/*
 * Holds a table from each CircularProgressBar gradient direction's ordinal to a branch number,
 * sized from the enum so that every ordinal has a slot.
 */
package app.ui.progress

import com.mikhaellopez.circularprogressbar.CircularProgressBar

object ProgressDirectionSwitchMap {

    // Branch index for each direction, indexed by the enum's ordinal
    @JvmField
    val switchMap = IntArray(CircularProgressBar.GradientDirection.values().size).also {
        // Directions not assigned below keep the default value 0.
        it[CircularProgressBar.GradientDirection.LEFT_TO_RIGHT.ordinal] = 1
        it[CircularProgressBar.GradientDirection.RIGHT_TO_LEFT.ordinal] = 2
        it[CircularProgressBar.GradientDirection.TOP_TO_BOTTOM.ordinal] = 3
        it[CircularProgressBar.GradientDirection.BOTTOM_TO_END.ordinal] = 4
    }
}

package app.ui.progress

import com.mikhaellopez.circularprogressbar.CircularProgressBar

object ProgressDirectionSwitchMap {

    // Branch index for each direction, indexed by the enum's ordinal
    @JvmField
    val switchMap = IntArray(CircularProgressBar.b_2.values().size).also {
        it[CircularProgressBar.b_2.LEFT_TO_RIGHT.ordinal] = 1
        it[CircularProgressBar.b_2.RIGHT_TO_LEFT.ordinal] = 2
        it[CircularProgressBar.b_2.TOP_TO_BOTTOM.ordinal] = 3
        it[CircularProgressBar.b_2.BOTTOM_TO_END.ordinal] = 4
    }
}

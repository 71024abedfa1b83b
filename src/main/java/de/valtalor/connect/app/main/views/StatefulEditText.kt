/*
 * An edit text that adds one custom drawable state, idle or error, so backgrounds that depend on
 * state can show the input state. setErrorState and setDefaultState switch between the two and
 * trigger a refresh.
 */
package de.valtalor.connect.app.main.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatEditText
import de.valtalor.connect.app.R

class StatefulEditText(context: Context, attrSet: AttributeSet) : AppCompatEditText(context, attrSet) {
    @AttrRes
    private var stateResId: Int = R.attr.state_input_idle

    init {
        // Rebuilds the drawable state once stateResId holds idle, so the idle state applies from
        // construction.
        refreshDrawableState()
    }

    private fun setState(@AttrRes resId: Int) {
        stateResId = resId
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        // The slot reserved above holds the single current state attribute.
        return mergeDrawableStates(drawableState, intArrayOf(stateResId))
    }

    fun setErrorState() = setState(R.attr.state_input_error)

    fun setDefaultState() = setState(R.attr.state_input_idle)
}

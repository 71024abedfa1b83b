/*
 * A box showing a title row that exposes its InfoBoxState as an extra drawable state, so drawables
 * that depend on state can change icon or colour. XML attributes set the first title and state
 * when the view is built. setInfo later replaces both and asks the view to rebuild its drawable
 * state.
 */
package de.valtalor.connect.app.main.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TitleRowBinding
import de.valtalor.connect.R

class InfoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null when no XML attributes were given; no extra drawable state is added until setInfo runs.
     */
    private var state: InfoBoxState? = null
    private val binding = TitleRowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) =
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.InfoBoxView, 0, 0).run {
                val titleText = getString(0) ?: ""
                state = createState(this, titleText)
                binding.titleText.text = titleText
                recycle()
            }
        }

    /**
     * The state attribute is read at index 1: 1 gives Error, 2 gives Success, and 0, an absent
     * value or any unknown value gives Warning. For example, 2 yields Success carrying the title
     * as its text.
     */
    private fun createState(typedArray: TypedArray, titleText: String): InfoBoxState = when (typedArray.getInt(1, 0)) {
        0 -> InfoBoxState.Warning(titleText)
        1 -> InfoBoxState.Error(titleText)
        2 -> InfoBoxState.Success(titleText)
        else -> InfoBoxState.Warning(titleText)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One slot is reserved because every state carries exactly one attribute id, and
        // mergeDrawableStates writes it into that free space.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        return state?.let {
            mergeDrawableStates(drawableState, it.iconIds.toIntArray())
        } ?: drawableState
    }

    /**
     * The state is stored before the refresh, because the refresh calls onCreateDrawableState,
     * which reads it.
     */
    fun setInfo(state: InfoBoxState) {
        binding.titleText.text = state.text
        this.state = state
        refreshDrawableState()
    }
}

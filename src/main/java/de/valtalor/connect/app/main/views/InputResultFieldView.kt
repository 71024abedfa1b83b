/*
 * A vertical field showing a title and an HTML-parsed message, whose InputResultState is merged
 * into its drawable state so drawables that depend on state can react. XML attributes supply the
 * first title, message and state. setResult later swaps the state, refreshes the drawable state
 * and rewrites both texts.
 */
package de.valtalor.connect.app.main.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.MessageBinding
import app.ui2.parseHtml
import de.valtalor.connect.R

class InputResultFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null when no XML attributes were given; the drawable state then gains nothing extra until
     * setResult runs.
     */
    private var state: InputResultState? = null
    private val binding = MessageBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) =
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.InputResultFieldView, 0, 0).run {
                val titleText = getString(0) ?: ""
                val messageText = getString(1) ?: ""
                state = createState(this, titleText, messageText)
                binding.titleText.text = titleText
                binding.messageText.text = messageText.parseHtml()
                recycle()
            }
        }

    /**
     * Attribute index 2 picks the state: 1 gives Success, 2 Error, 3 Warning, and 0, an absent
     * value or anything else gives Idle. Each one carries the attribute title and message.
     */
    private fun createState(typedArray: TypedArray, titleText: String, messageText: String): InputResultState =
        when (typedArray.getInt(2, 0)) {
            1 -> InputResultState.Success(titleText, messageText)
            2 -> InputResultState.Error(titleText, messageText)
            3 -> InputResultState.Warning(titleText, messageText)
            else -> InputResultState.Idle(titleText, messageText)
        }

    /**
     * The state is assigned first because refreshDrawableState calls onCreateDrawableState, which
     * reads it.
     */
    private fun setState(state: InputResultState) {
        this.state = state
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the single attribute id that every state carries.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        return state?.let {
            mergeDrawableStates(drawableState, it.iconIds.toIntArray())
        } ?: drawableState
    }

    fun setResult(state: InputResultState) {
        setState(state)
        binding.titleText.text = state.text
        // A null status is shown as an empty message instead of leaving the previous text in
        // place.
        binding.messageText.text = (state.status ?: "").parseHtml()
    }

}

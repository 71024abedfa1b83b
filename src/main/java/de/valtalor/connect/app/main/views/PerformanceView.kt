/*
 * A card that shows labelled values and a progress bar toward an optional goal, coloured by
 * whether the goal is reached. XML attributes fill the header and label texts and the bar colour.
 * setProgressGoal should run before setProgressValue, because the bar's enabled flag is set only
 * from the goal, and that flag decides whether a value moves the bar. setFirstValue and
 * setSecondValue colour their text neutral, positive or negative from a nullable flag, and
 * subclasses can reach the binding.
 */
package de.valtalor.connect.app.main.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProgressCardBinding
import de.valtalor.connect.R

open class PerformanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val enabledColor = context.getColor(R.color.performance_track_enabled)
    private val disabledColor = context.getColor(R.color.performance_track_disabled)
    private val positiveColor = context.getColor(R.color.performance_positive)
    private val neutralColor = context.getColor(R.color.performance_neutral)
    private val negativeColor = context.getColor(R.color.performance_negative)

    private var progress = 0

    protected val binding = ProgressCardBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        val typedAttr = attrs?.let { context.obtainStyledAttributes(it, R.styleable.PerformanceView, 0, 0) }
        typedAttr?.let {
            it.getText(R.styleable.PerformanceView_header)?.let { text -> binding.percentText.text = text }
            it.getText(R.styleable.PerformanceView_firstLabel)?.let { text -> binding.titleText.text = text }
            it.getText(R.styleable.PerformanceView_secondLabel)?.let { text -> binding.footerText.text = text }
            it.getText(R.styleable.PerformanceView_progressLabel)?.let { text -> binding.labelText.text = text }
            // Styleable index 0 is read as the bar colour, falling back to black when it is unset.
            binding.progressBar.progressBarColor = it.getColor(0, Color.BLACK)
            typedAttr.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Forces wrap-content height each time the view is attached, replacing whatever height the
        // parent layout assigned.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val padding = context.resources.getDimensionPixelSize(R.dimen.performance_view_padding)
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(context.getColor(R.color.white))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling the view hides the whole progress container, not only the bar.
        binding.progressContainer.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setProgressGoal(goal: Int?) {
        // A null or negative goal disables the bar and sets its max to Float.MAX_VALUE. A goal of
        // 500 enables the bar with a max of 500f.
        if (goal == null || goal < 0) {
            binding.progressBar.progressMax = Float.MAX_VALUE
            setProgressEnabled(false)
        } else {
            binding.progressBar.progressMax = goal.toFloat()
            setProgressEnabled(true)
        }
    }

    fun setProgressValue(progress: Int) {
        this.progress = progress
        binding.detailText.text = progress.toString()
        // With the bar disabled, the value only updates the text, and both texts stay neutral.
        if (binding.progressBar.isEnabled) {
            binding.progressBar.progress = progress.toFloat()
            // For example, with goal 500, a progress of 500 or more turns both texts and the bar
            // positive, while 499 keeps the texts neutral.
            val isGoalReached = binding.progressBar.isEnabled && progress >= binding.progressBar.progressMax
            binding.hintText.setTextColor(if (isGoalReached) positiveColor else neutralColor)
            binding.detailText.setTextColor(if (isGoalReached) positiveColor else neutralColor)
            // The bar colour changes only when the goal is reached; a later value below the goal
            // leaves it as it was.
            if (isGoalReached) {
                binding.progressBar.progressBarColor = positiveColor
            }
        } else {
            binding.hintText.setTextColor(neutralColor)
            binding.detailText.setTextColor(neutralColor)
        }
    }

    private fun setProgressEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.progressBar.isEnabled = true
            binding.progressBar.backgroundProgressBarColor = enabledColor
            binding.progressBar.roundBorder = true
        } else {
            binding.progressBar.isEnabled = false
            binding.progressBar.backgroundProgressBarColor = disabledColor
            binding.progressBar.roundBorder = false
        }
    }

    /**
     * A null isPrimary gives the neutral colour, true gives positive and false gives negative.
     */
    private fun setValueText(view: TextView, value: CharSequence, isPrimary: Boolean?) {
        @ColorInt
        val color = when {
            isPrimary == null -> neutralColor
            isPrimary -> positiveColor
            else -> negativeColor
        }
        view.text = value
        view.setTextColor(color)
    }

    fun setFirstValue(value: CharSequence, isPrimary: Boolean? = null) = setValueText(binding.subtitleText, value, isPrimary)

    /**
     * hintText is also recoloured by setProgressValue, so whichever of the two calls runs last
     * decides its colour.
     */
    fun setSecondValue(value: CharSequence, isPrimary: Boolean? = null) = setValueText(binding.hintText, value, isPrimary)

}

/*
 * Shows a proximity-alert count as a PerformanceView whose body holds a single icon picked from
 * the enabled state and the count. Construction replaces the body frame's children with the image
 * view and hides the footer and hint texts. setEnabled and setNumberOfAlerts each store or forward
 * their state and then call updateIcon, so the icon follows the latest combination.
 */
package de.valtalor.connect.app.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import de.valtalor.connect.R

class ProximityAlertPerformanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PerformanceView(context, attrs, defStyleAttr) {
    private val imageView = ImageView(context)
    private val iconLow = R.drawable.alarm_on_low
    private val iconMedium = R.drawable.alarm_on
    private val iconHigh = R.drawable.alarm_on_high
    private val iconDisabled = R.drawable.alarm_off
    private var numberOfAlerts: Int = 0

    companion object {}

    init {
        attachImageView()
        updateIcon()
        binding.footerText.visibility = View.GONE
        binding.hintText.visibility = View.GONE
    }

    private fun attachImageView() {
        // Clears the body frame so the image view becomes its only child.
        binding.bodyFrame.removeAllViewsInLayout()
        binding.bodyFrame.addView(imageView)
    }

    /**
     * The disabled icon wins over any count; otherwise 3 alerts give the low icon, 7 give the
     * medium icon, and 10 or more give the high icon, while negative counts also fall to low.
     */
    private fun updateIcon() {
        imageView.setImageResource(
            if (!isEnabled) iconDisabled
            else when {
                numberOfAlerts < 5 -> iconLow
                numberOfAlerts < 10 -> iconMedium
                else -> iconHigh
            }
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The subtitle is visible only while the view is enabled.
        binding.subtitleText.visibility = if (enabled) View.VISIBLE else View.GONE
        updateIcon()
    }

    fun setNumberOfAlerts(numberOfAlerts: Int) {
        this.numberOfAlerts = numberOfAlerts
        setFirstValue(numberOfAlerts.toString())
        updateIcon()
    }
}

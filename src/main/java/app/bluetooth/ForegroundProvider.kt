package app.bluetooth

import de.valtalor.core.model.ForegroundActivityData

/**
 * Tells which app activity is in the foreground, from the system usage statistics.
 */
interface ForegroundProvider {

    /** True when the app may read usage statistics (usage access granted). */
    val isForeground: Boolean

    /**
     * The activity that last came to the foreground between the two timestamps (epoch millis);
     * blank package and class names when none did.
     */
    fun getForegroundActivity(beginTime: Long, endTime: Long): ForegroundActivityData
}

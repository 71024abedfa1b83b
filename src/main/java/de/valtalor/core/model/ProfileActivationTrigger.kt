package de.valtalor.core.model

sealed class ProfileActivationTrigger(open val profileId: String) {
    /**
     * Activate this profile when the activity [className] of the app with the given [packageName]
     * comes to the foreground.
     *
     * @property packageName the Package Name of the application as seen in Android for which the
     *           trigger should activate this profile
     * @property className the AppActivity Name of the application for which this profile should
     *           be activated
     */
    data class ForegroundActivityTrigger(
        override val profileId: String,
        val packageName: String,
        val className: String,
    ) : ProfileActivationTrigger(profileId)

    /**
     * Activate this profile when the app with the given [packageName] comes to the foreground.
     *
     * @property packageName the Package Name of the application as seen in Android for which the
     *           trigger should activate this profile
     */
    data class ForegroundApplicationTrigger(
        override val profileId: String,
        val packageName: String,
    ) : ProfileActivationTrigger(profileId)

    data class UnsupportedTrigger(override val profileId: String) : ProfileActivationTrigger(profileId)
}

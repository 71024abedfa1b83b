package de.valtalor.connect.app.main.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valtalor.connect.R

/**
 * Directions out of the cloud registration screen.
 */
object SettingsToProxyFunction {
    /** To the registration-failed screen (CloudFailedRegistrationFragment). */
    fun registrationFailedDirections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloudRegistrationFragment_to_cloudFailedRegistrationFragment)
}

/**
 * Directions out of the registration-failed screen.
 */
object CoreModule {
    /** To the onboarding-completed screen, once a retried registration succeeded. */
    fun registrationSucceededDirections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloudFailedRegistrationFragment_to_onboardingCompletedFragment)
}

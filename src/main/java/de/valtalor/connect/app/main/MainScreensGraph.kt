package de.valtalor.connect.app.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import de.valtalor.connect.R
import de.valtalor.connect.app.main.dialogfragments.EnterSupervisorModeDialog
import de.valtalor.connect.app.main.dialogfragments.ForgotPasswordDialog
import de.valtalor.connect.app.main.fragments.ConfigurationInstructionsFragment
import de.valtalor.connect.app.main.fragments.DeviceDetailFragment
import de.valtalor.connect.app.settings.RequirementsFragment
import de.valtalor.coreui.fragments.OrientationSettingsFragment

/**
 * The main graph's supervisor dialogs and the screens the home cards open: device details, profiles (or the
 * configuration instructions while only the initial profile exists), requirements, features and display orientation.
 * The actions are global: the home screen, its cards and the instructions screen name them without a source
 * destination ([StatusIcons], [FeaturesViewFragmentDirections]).
 */
fun NavGraphBuilder.mainScreens() {
    dialog<EnterSupervisorModeDialog>(R.id.enter_supervisor_mode_dialog)
    dialog<ForgotPasswordDialog>(R.id.forgot_password_dialog)
    action(R.id.action_show_supervisor_mode_dialog) { destinationId = R.id.enter_supervisor_mode_dialog }

    fragment<DeviceDetailFragment>(R.id.deviceDetailFragment)
    action(R.id.action_to_supervisor) { destinationId = R.id.deviceDetailFragment }

    fragment<ProfilesFragment>(R.id.profilesFragment)
    fragment<ConfigurationInstructionsFragment>(R.id.ConfigPasswordFragment)
    action(R.id.action_go_to_configuration) { destinationId = R.id.profilesFragment }
    action(R.id.action_continue) { destinationId = R.id.profilesFragment }
    fragment<RequirementsFragment>(R.id.requirementsWarningFragment)

    fragment<FeaturesFragment>(R.id.featuresFragment)
    action(R.id.action_featuresViewFragment_to_supervisor) { destinationId = R.id.featuresFragment }

    fragment<OrientationSettingsFragment>(R.id.orientationSettingsFragment)
}

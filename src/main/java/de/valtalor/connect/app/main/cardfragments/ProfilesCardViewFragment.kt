/*
 * Shows a status card for the configuration screen. An observer on activeProfileData fills in the
 * active profile's name and which integration paths it uses, and screenState switches between the
 * active-profile panel and the instructions panel. ProfileStatusLiveData merges missing
 * requirements with the configuration import status into one stream that drives the info box and
 * the action button. Missing requirements take priority, so a configuration issue is only shown
 * when no requirements are missing. Tapping anywhere on the card asks the pairing view model to go
 * to the configuration screen.
 */
package de.valtalor.connect.app.main.cardfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.findNavController
import app.ui.binding.InfoBoxBinding
import de.valtalor.connect.R
import de.valtalor.connect.app.main.views.InfoBoxState
import app.pairing2.*
import app.pairing2.ConfigurationViewModel
import app.pairing2.PairingViewModel3
import app.pairing2.PanelType
import app.pairing2.RequirementsViewModel
import supervisor.SupervisorAction

class ProfilesCardViewFragment : Fragment() {

    /**
     * These view models are scoped to the activity, so other fragments in the same activity share
     * these instances.
     */
    private val configurationViewModel by activityViewModels<ConfigurationViewModel>()
    private val pairingViewModel by activityViewModels<PairingViewModel3>()
    private val requirementsViewModel by activityViewModels<RequirementsViewModel>()

    private var binding: InfoBoxBinding? = null

    /**
     * This throws if used outside the span from onCreateView to onDestroyView, because binding is
     * null there.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InfoBoxBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // views that have been destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activeProfile = requireBinding.activeProfileView
        activeProfile.profileDetailsArrow.visibility = View.GONE

        configurationViewModel.activeProfileData.observe(viewLifecycleOwner) { profile ->
            activeProfile.secondaryText.text = profile.name
            // Each integration flag is checked on its own, so several path markers can be visible
            // at once.
            activeProfile.integrationPathSdk.visibility = if (profile.isSdkIntegration) View.VISIBLE else View.GONE
            activeProfile.integrationPathIntent.visibility = if (profile.isIntentIntegration) View.VISIBLE else View.GONE
            activeProfile.integrationPathKeyboard.visibility = if (profile.isKeyboardIntegration) View.VISIBLE else View.GONE
            activeProfile.integrationPathWebSocket.visibility = if (profile.isWebSocketIntegration) View.VISIBLE else View.GONE
            activeProfile.integrationPathMqtt.visibility = if (profile.isMqttIntegration) View.VISIBLE else View.GONE
            activeProfile.integrationPathMissing.visibility = if (profile.isNoIntegrations) View.VISIBLE else View.GONE
        }

        configurationViewModel.screenState.observe(viewLifecycleOwner) { profileScreenMode ->
            activeProfile.root.visibility = if (profileScreenMode == PanelType.ACTIVE_PROFILE) View.VISIBLE else View.GONE
            requireBinding.configurationInstructions.root.visibility = if (profileScreenMode == PanelType.INSTRUCTIONS) View.VISIBLE else View.GONE
        }

        // showMissingRequirements runs first and always resets the box and the button. If
        // requirements are missing, skipping showConfigIssue keeps the requirements warning and
        // its fix button on screen.
        ProfileStatusLiveData(this).observe(viewLifecycleOwner) { (missingRequirements, configurationStatus) ->
            showMissingRequirements(missingRequirements)
            if (!missingRequirements) {
                showConfigIssue(configurationStatus)
            }
        }

        // The listener sits on the fragment's root view, so a tap anywhere on the card not handled
        // by a child view triggers it.
        view.setOnClickListener {
            pairingViewModel.postIntention(SupervisorAction.GO_TO_CONFIGURATION)
        }
    }

    private fun showConfigIssue(configIssue: ConfigIssue) {
        when (configIssue) {
            ConfigIssue.NONE -> {
                showInfoBox(null)
            }
            ConfigIssue.CORRUPTED_CONFIGURATION_FILE -> {
                showInfoBox(InfoBoxState.Error(getString(R.string.configuration_warning_file_corrupted)))
            }
            ConfigIssue.UNSUPPORTED_FEATURES -> {
                showInfoBox(InfoBoxState.Warning(getString(R.string.configuration_warning_not_supported_features)))
            }
        }
        // A configuration issue never offers an action, so this hides the button.
        showActionButton(null)
    }

    private fun showMissingRequirements(missingRequirements: Boolean) {
        if (missingRequirements) {
            showInfoBox(InfoBoxState.Warning(getString(R.string.configuration_warning_requirements_not_enabled)))
            showActionButton(R.string.connection_card_button_fix_requirements) {
                findNavController().navigate(R.id.requirementsWarningFragment)
            }
        } else {
            showInfoBox(null)
            showActionButton(null)
        }
    }

    private fun showInfoBox(infoBoxState: InfoBoxState?) {
        if (infoBoxState != null) {
            requireBinding.infoBox.apply {
                setInfo(infoBoxState)
                visibility = View.VISIBLE
            }
            return
        }
        requireBinding.infoBox.visibility = View.GONE
    }

    /**
     * Passing null for buttonText hides the button. Leaving onClickListener as null makes any
     * later click do nothing.
     */
    private fun showActionButton(@StringRes buttonText: Int?, onClickListener: (() -> Unit)? = null) {
        requireBinding.actionButton.run {
            if (buttonText != null) {
                setText(buttonText)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            // This replaces the earlier listener on every call, so navigation to the requirements
            // screen cannot fire after the requirements have been met.
            setOnClickListener { onClickListener?.invoke() }
        }
    }

    // Combines the missing requirements state with the configuration import status.
    private class ProfileStatusLiveData(fragment: ProfilesCardViewFragment) : MediatorLiveData<Pair<Boolean, ConfigIssue>>() {
        /**
         * These cache the latest value from each source so either one can be paired with the other
         * when it changes.
         */
        private var hasMissingRequirements = false
        private var configIssue: ConfigIssue? = null

        init {
            addSource(fragment.requirementsViewModel.missingRequirements) { missingRequirements ->
                hasMissingRequirements = missingRequirements.isNotEmpty()
                // Nothing is emitted until importStatus has delivered a value. For example, if a
                // non-empty list arrives first, only true is stored. When NONE arrives later, the
                // pair (true, NONE) is emitted.
                configIssue?.let { value = missingRequirements.isNotEmpty() to it }
            }
            addSource(fragment.configurationViewModel.importStatus) { configIssue ->
                this.configIssue = configIssue
                // Every import status update emits, paired with the last known requirements flag,
                // which is false until the requirements source reports.
                value = hasMissingRequirements to configIssue
            }
        }
    }

}

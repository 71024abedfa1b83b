/*
 * Displays the worker's proximity-detection status from LiveData in the activity-scoped
 * ProximityViewModel, and switches to the supervisor screen when the pairing view model reports a
 * connected device. Every observer writes into the view binding, which exists only between
 * onCreateView and onDestroyView. The observers are tied to viewLifecycleOwner, so they stop
 * before the binding is cleared. One formatter turns delay values into text for both the delay
 * label and the critical-state status text. A back press returns to the settings destination.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.valtalor.connect.R
import databinding.FragmentProximityWorkerBinding
import detection.DetectionState
import app.ui2.setViewVisible as setVisible
import scopes.ResourceScope
import viewmodel.ProximityViewModel
import app.pairing2.PairingViewModel3 as SupervisorViewModel

/**
 * Fragment for monitoring proximity detection when being logged in as a worker
 */
class ProximityWorkerFragment : Fragment() {

    private val viewModel: ProximityViewModel by activityViewModels()
    /**
     * Only its deviceConnected value is used here, to switch into supervisor mode.
     */
    private val supervisorViewModel: SupervisorViewModel by activityViewModels()

    private var binding: FragmentProximityWorkerBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Released in onDestroyView together with the binding.
     */
    private val scope = ResourceScope.create()

    private fun getSecurityDistanceText(securityDistance: Int): String =
        when{
            // Thresholds are exclusive upper bounds. A value of 3 gives the close text, 4 to 7
            // give medium, and 8 or more give far. Zero and negative values also fall into close.
            securityDistance < 4 -> getString(R.string.proximity_security_distance_close, securityDistance)
            securityDistance < 8 -> getString(R.string.proximity_security_distance_medium, securityDistance)
            else -> getString(R.string.proximity_security_distance_far, securityDistance)
        }

    private fun formatDelayText(delayMs: Long, resId: Int): String{
        // Splits the delay into whole minutes and seconds, so 90000 ms is shown as 1 minute and 30 seconds.
        val totalSeconds = delayMs / 1000
        // Integer division truncates, so 59999 ms becomes 59 seconds and 0 minutes, never a
        // rounded minute.
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return getString(resId, minutes, seconds)
    }

    /**
     * Updates UI elements which depend on the currently detected [DetectionState]
     *
     * @param state The currently detected [DetectionState]
     */
    private fun updateDetectionState(state: DetectionState) =
        when (state) {
           // Each of the four handled states sets the image, the status text and the visibility of
           // the extra detected label. Any other DetectionState goes to the empty else branch and
           // leaves the views as they were.
           DetectionState.STOPPED -> {
                requireBinding.statusImageView.setImageResource(R.drawable.ic_detect_pause)
                requireBinding.statusTextView.text = getString(R.string.fragment_proximity_detection_stopped)
                requireBinding.statusDetectedTextView.setVisible(false)
            }
            DetectionState.SEARCHING -> {
                requireBinding.statusImageView.setImageResource(R.drawable.ic_detect_play)
                requireBinding.statusTextView.text = getString(R.string.fragment_proximity_detection_searching)
                requireBinding.statusDetectedTextView.setVisible(false)
            }
            DetectionState.CONTACT_DETECTED -> {
                requireBinding.statusImageView.setImageResource(R.drawable.ic_detect_alert)
                requireBinding.statusTextView.text = getString(R.string.fragment_proximity_detection_contact)
                requireBinding.statusDetectedTextView.setVisible(false)
            }
            DetectionState.CONTACT_CRITICAL -> {
                requireBinding.statusImageView.setImageResource(R.drawable.ic_detect_exclamation_mark)
                // If delayMs has no value yet, the status text is not set and keeps whatever the
                // previous state wrote. The text is only rebuilt when detectionState emits again,
                // not when delayMs alone changes.
                viewModel.delayMs.value?.let{
                    requireBinding.statusTextView.text = formatDelayText(it, R.string.fragment_proximity_detection_contact_warning)
                }
                requireBinding.statusDetectedTextView.setVisible(true)
            }
            else -> { }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // define behaviour for back button
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Pops back to settings without removing it, then disables itself so the next back
            // press uses the default handling.
            findNavController().popBackStack(R.id.fragment_settings, false)
            isEnabled = false
        }.let {
            it.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProximityWorkerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigates to the supervisor screen whenever deviceConnected emits true. A false value is
        // ignored and this screen stays.
        supervisorViewModel.deviceConnected.observe(viewLifecycleOwner){ supervisorModeActive ->
            if (supervisorModeActive) {
                findNavController().navigate(R.id.action_global_proximity_supervisor)
            }
        }

        viewModel.notificationsEnabled.observe(viewLifecycleOwner) { notificationsEnabled ->
            if(notificationsEnabled){
                // The four arguments are start, top, end and bottom drawables, so this shows only
                // a start icon. The else branch passes 0 for all four to remove it.
                requireBinding.notificationsTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_settings_active, 0, 0, 0)
                requireBinding.notificationsTextView.setText(R.string.fragment_proximity_notifications_activated)
            }else{
                requireBinding.notificationsTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                requireBinding.notificationsTextView.setText(R.string.fragment_proximity_notifications_deactivated)
            }
        }

        viewModel.securityLevel.observe(viewLifecycleOwner) { currSecurityLevel ->
            requireBinding.securityLevelTextView.text = getSecurityDistanceText(currSecurityLevel)
        }
        // Uses the same formatting as the critical warning text, so both show matching times.
        viewModel.delayMs.observe(viewLifecycleOwner) { newDelayMs ->
            requireBinding.delayTextView.text = formatDelayText(newDelayMs, R.string.fragment_proximity_delay)
        }
        // LiveData hands the latest value to a newly started observer, so a recreated view is
        // drawn at once from the last known state.
        viewModel.detectionState.observe(viewLifecycleOwner) { detectionState ->
            updateDetectionState(detectionState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.release()
        // After this, requireBinding throws until onCreateView inflates a new binding.
        binding = null
    }
}

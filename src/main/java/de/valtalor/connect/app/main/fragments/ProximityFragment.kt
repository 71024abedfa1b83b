/*
 * Drives the proximity screen: a switch starts and stops detection, two seek bars set a security
 * level and an alert delay, and the status area mirrors the detection state. Turning the switch on
 * starts a chain across view models. startSetup yields a setup state, and states that are not
 * ready are resolved through requirement requests, which this fragment turns into permission,
 * activity or intent-sender calls. ALL_SETUP moves on to checkRequirements, and ALL_PASS finally
 * calls startDetection. Results of those calls come back through onRequestPermissionsResult and
 * onActivityResult into the view models. Observers are bound to the view lifecycle, while stream
 * subscriptions are collected in one disposer that onDestroyView releases.
 */
package de.valtalor.connect.app.main.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import databinding.FragmentProximityBinding
import de.valtalor.connect.R
import detection.DetectionState
import app.ui2.setViewVisible as setVisible
import app.ui2.setViewVisible as setVisibleOrGone
import requirements.ProximityRequirementsViewModel
import app.bluetooth.collectSafely
import disposal.Disposer
import disposal.addTo
import timber.log.Timber
import viewmodel.NotificationViewModel
import viewmodel.ProximityViewModel
import app.pairing2.RequirementRequest
import viewmodel.SetupViewModel

/**
 * The binding exists only between onCreateView and onDestroyView, so every observer and listener
 * that touches it is registered in onViewCreated, either against viewLifecycleOwner or through the
 * disposer.
 */
@Suppress("TooManyFunctions")
class ProximityFragment : Fragment() {

    // Accessing view binding is only allowed in between onCreateView and onDestroyView
    private var _binding: FragmentProximityBinding? = null
    /**
     * Reading binding while _binding is null throws IllegalStateException, for example from a
     * callback that runs after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private val proximityViewModel by activityViewModels<ProximityViewModel>()
    private val setupViewModel: SetupViewModel by activityViewModels()
    private val notificationViewModel: NotificationViewModel by activityViewModels()
    private val requirementsViewModel: ProximityRequirementsViewModel by activityViewModels()
    /**
     * Holds the stream subscriptions from collectSafely; onDestroyView disposes them before
     * dropping the binding.
     */
    private val subscriptions = Disposer.create()

    // Splits the time into whole minutes and seconds
    private fun formatRemainingTime(remainingTimeInMillis: Long, @StringRes resId: Int): String {
        // A delay of 0 ms shows as 0 min 0 s, and 90_000 ms as 1 min 30 s.
        val secondsRemaining: Long = remainingTimeInMillis / ONE_SECOND_IN_MS
        // Integer division drops leftover milliseconds, so 1_999 ms shows as 0 min 1 s; the string
        // resource receives minutes first, then seconds.
        val minutes = secondsRemaining / SECONDS_IN_A_MINUTE
        val seconds = secondsRemaining % SECONDS_IN_A_MINUTE
        return getString(resId, minutes, seconds)
    }

    /**
     * ALL_SETUP and IDLE return before any dialog is built; each other state maps to one
     * explanation string. The dialog cannot be cancelled, so the user must press OK, which
     * unchecks the switch and then tells the setup view model the error was acknowledged.
     */
    private fun showFatalErrorDialog(setupState: SetupViewModel.SetupState) {
        val explanationRes = when (setupState) {
            SetupViewModel.SetupState.ALL_SETUP -> {
                Timber.e(
                    "Should show fatal error dialog for state ${SetupViewModel.SetupState.ALL_SETUP}." +
                            " That should not happen."
                )
                return
            }
            SetupViewModel.SetupState.IDLE -> {
                Timber.i("Shouldn't show fatal error dialog for state $setupState.")
                return
            }
            SetupViewModel.SetupState.BLE_NOT_SUPPORTED, SetupViewModel.SetupState.BLE_DISABLED ->
                R.string.proximity_dialog_error_bluetooth_not_available
            SetupViewModel.SetupState.BLUETOOTH_SCAN_NOT_GRANTED,
            SetupViewModel.SetupState.BLUETOOTH_CONNECT_NOT_GRANTED ->
                R.string.proximity_dialog_error_bluetooth_permission_denied
            SetupViewModel.SetupState.LOCATION_SERVICE_NOT_ENABLED ->
                R.string.proximity_dialog_error_location_service_not_available
            SetupViewModel.SetupState.LOCATION_PERMISSION_NOT_GRANTED ->
                R.string.runtime_permission_location_rationale
            SetupViewModel.SetupState.BACKGROUND_LOCATION_PERMISSION_NOT_GRANTED ->
                R.string.permission_precise_location_denied
            SetupViewModel.SetupState.POST_NOTIFICATIONS_NOT_GRANTED -> {
                R.string.dialog_error_notifications_permission_denied
            }
        }

        // With no attached context no dialog appears, and onFatalErrorAcknowledged is not called
        // for this state.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.proximity_dialog_error_title)
                .setMessage(explanationRes)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    binding.proximityEnabledSwitch.isChecked = false
                    // Unchecking the switch just before this fires its change listener, so
                    // disableProximity runs before the acknowledgement when the switch was on.
                    setupViewModel.onFatalErrorAcknowledged()
                }
                .create()
                .show()
        }
    }

    /**
     * Shows or hides the notification toggle, divider, delay group and info text together; among
     * the detection states only STOPPED passes false.
     */
    private fun setRequirementsVisible(visible: Boolean) {
        binding.notificationEnabledLabel.setVisibleOrGone(visible)
        binding.notificationEnabledSwitch.setVisibleOrGone(visible)

        binding.settingsDivider.setVisibleOrGone(visible)
        // setVisible and setVisibleOrGone are both aliases of setViewVisible, so the time group is
        // handled the same way as the other views.
        binding.timeTillAlertGroup.setVisible(visible)
        binding.proximityInfoTv.setVisibleOrGone(visible)
    }

    /**
     * Turns a request from the setup view model into the matching platform call, passing the
     * request's requestCode so the answer can be routed back through onActivityResult or
     * onRequestPermissionsResult.
     */
    private fun handleRequirementRequest(request: RequirementRequest) {
        when (request.type) {
            RequirementRequest.RequirementType.RESOLVABLE -> {
                Timber.i("Starting intent sender for result with resolvable: ${request.resolvable}")
                // requireNotNull throws IllegalArgumentException if the resolvable or its intent
                // sender is missing; the result of this call arrives in onActivityResult.
                startIntentSenderForResult(requireNotNull(request.resolvable?.resolution?.intentSender), request.requestCode, null, 0, 0, 0, null)
            }
            RequirementRequest.RequirementType.ACTIVITY_RESULT -> {
                Timber.i("Starting activity for result with intent: ${request.intentForResult}")
                startActivityForResult(requireNotNull(request.intentForResult), request.requestCode)
            }
            RequirementRequest.RequirementType.PERMISSION -> {
                Timber.i("Requesting permission: ${request.permission}")
                // A null permission yields an empty array rather than a null entry.
                requestPermissions(
                    listOfNotNull(request.permission).toTypedArray(),
                    request.requestCode
                )
            }
            else -> {
                // Unknown types are answered at once with a failed result for the same request
                // code.
                Timber.i("Cannot resolve request type: ${request.type}, responding with failure")
                setupViewModel.onRequestResult(request.requestCode, false)
            }
        }
    }

    /**
     * Sets the switch, status image, status text and detected label for each listed state; any
     * other state leaves the view as it is.
     */
    private fun updateDetectionState(state: DetectionState) {
        when (state) {
            DetectionState.STOPPED -> {
                // Writing isChecked fires the switch listener whenever the value actually changes,
                // so the detection state and the switch listener can trigger each other: a switch
                // that flips from off to on in the branches below runs enableProximity and
                // startSetup.
                binding.proximityEnabledSwitch.isChecked = false
                setRequirementsVisible(false)
                binding.statusImage.setImageResource(R.drawable.ic_graphic_safe)
                binding.statusText.text = getString(R.string.proximity_status_inactive)
                binding.statusDetectedTextView.setVisibleOrGone(false)
            }
            DetectionState.SEARCHING -> {
                binding.proximityEnabledSwitch.isChecked = true
                setRequirementsVisible(true)
                binding.statusImage.setImageResource(R.drawable.ic_graphic_no_activity)
                binding.statusText.text = getString(R.string.proximity_status_active)
                binding.statusDetectedTextView.setVisibleOrGone(false)
            }
            DetectionState.CONTACT_DETECTED -> {
                binding.proximityEnabledSwitch.isChecked = true
                setRequirementsVisible(true)
                binding.statusImage.setImageResource(R.drawable.ic_graphic_contact_detected)
                binding.statusText.text = getString(R.string.proximity_status_warning)
                binding.statusDetectedTextView.setVisibleOrGone(false)
            }
            DetectionState.CONTACT_CRITICAL -> {
                binding.proximityEnabledSwitch.isChecked = true
                setRequirementsVisible(true)
                binding.statusImage.setImageResource(R.drawable.ic_graphic_warning)
                // The text shows the alert delay currently held by the view model, read once per
                // state change; if that value is null the previous status text stays.
                proximityViewModel.getAlertDelay().value?.let {
                    binding.statusText.text = formatRemainingTime(it, R.string.proximity_status_critical)
                }
                binding.statusDetectedTextView.setVisibleOrGone(true)
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before the binding is cleared stops stream callbacks that would otherwise read
        // binding once it is null.
        subscriptions.dispose()
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked; an empty array counts as denied. Both view
        // models get the same answer, each keyed by requestCode.
        setupViewModel.onRequestResult(requestCode, grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
        requirementsViewModel.onRequestResult(requestCode, grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open notification screen at start, if setting off
        notificationViewModel.getNotificationsAllowed().observe(viewLifecycleOwner) {
            // Runs on every emission while the view exists, so each false value navigates away
            // again.
            if (!it) {
                findNavController().navigate(R.id.action_proximityFragment_to_notificationFragment)
            }
        }

        // Handle shared pipeline part
        setupViewModel.getSetupState().observe(viewLifecycleOwner) {
            // When take() yields null, the observer logs the value from get() as already handled
            // and does nothing more.
            val setupState = it.take()
            if (setupState == null) {
                Timber.w("Already handled ${it.get()}")
                return@observe
            }

            Timber.i("Received new SetupState: $setupState")
            when (setupState) {
                SetupViewModel.SetupState.ALL_SETUP -> {
                    // move to the requirements pipeline part
                    requirementsViewModel.checkRequirements()
                }
                else -> {
                    // Non-ready states are resolved only while the switch is on, so a setup state
                    // that arrives with the switch off is dropped.
                    if (binding.proximityEnabledSwitch.isChecked) {
                        setupViewModel.resolveSetupState(setupState)
                    }
                }
            }
        }

        // Unchecking the switch also triggers disableProximity through the switch listener.
        val onPipelineError = { error: Throwable ->
            Timber.e(error, "Unknown pipeline error")
            Timber.w("Unknown pipeline error: ${error.message}")
            binding.proximityEnabledSwitch.isChecked = false
        }

        setupViewModel.getFatalErrorState().observe(viewLifecycleOwner) { setupState ->
            Timber.i("Should show fatal error dialog for setupState: $setupState")
            showFatalErrorDialog(setupState)
        }

        // Each request emitted by the setup view model goes to handleRequirementRequest; a
        // pipeline error turns the switch off through onPipelineError.
        setupViewModel.getRequirementRequests()
            .collectSafely(onPipelineError = onPipelineError, onRequestReceived = {
                handleRequirementRequest(it)
            }).addTo(subscriptions)

        proximityViewModel.getNotificationsEnabled().observe(viewLifecycleOwner) { enabled ->
            binding.notificationEnabledSwitch.isChecked = enabled
        }

        proximityViewModel.getSecurityLevel().observe(viewLifecycleOwner) { currSecurityLevel ->
            binding.securityLevelText.text = getString(R.string.proximity_current_level, currSecurityLevel)
            // Setting progress fires onProgressChanged with fromUser false, which rewrites the
            // same level text.
            binding.securityLevelSeekBar.secondaryProgress = currSecurityLevel
            binding.securityLevelSeekBar.progress = currSecurityLevel.toInt()
        }

        proximityViewModel.getAlertDelay().observe(viewLifecycleOwner) { newDelayMs ->
            binding.delayText.text = formatRemainingTime(newDelayMs, R.string.proximity_alert_in)
            val newProgress: Double = newDelayMs.toDouble()
            val maxProgress: Double = MAX_DELAY_IN_MS.toDouble()
            // Linear mapping onto 0..PROGRESS_STEPS, truncated by toInt: 0 ms gives 0 and 270_000
            // ms gives 9, and a delay between steps lands on the lower step.
            binding.delaySeekBar.progress = (newProgress / maxProgress * PROGRESS_STEPS).toInt()
        }

        proximityViewModel.getDetectionState().observe(viewLifecycleOwner) { state ->
            updateDetectionState(state)
        }

        // Also fires when the observer above sets isChecked, passing the value straight back to
        // setNotificationsEnabled.
        binding.notificationEnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            proximityViewModel.setNotificationsEnabled(isChecked)
        }

        // Range 0..10; the label follows the thumb while dragging, but setSecurityLevel is called
        // only when the touch ends.
        binding.securityLevelSeekBar.max = MAX_SECURITY_LEVEL
        binding.securityLevelSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.securityLevelText.text = getString(R.string.proximity_current_level, progress)
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
                // A null seek bar falls back to DEFAULT_PROGRESS, which is level 0.
                val progress: Int = seekbar?.progress ?: DEFAULT_PROGRESS
                proximityViewModel.setSecurityLevel(progress)
            }
        })

        // Turning on starts the setup chain; turning off only calls disableProximity, whatever
        // setup step is in progress.
        binding.proximityEnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                proximityViewModel.enableProximity()
                setupViewModel.startSetup()
            } else {
                proximityViewModel.disableProximity()
            }
        }

        // Nine steps over MAX_DELAY_IN_MS give 30 s per step, so progress 9 means 270_000 ms,
        // shown as 4 min 30 s.
        binding.delaySeekBar.max = PROGRESS_STEPS
        binding.delaySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the label changes while dragging; the delay is stored in
                // onStopTrackingTouch.
                val newDelayMS: Long = ((progress.toDouble() / PROGRESS_STEPS) * MAX_DELAY_IN_MS).toLong()
                binding.delayText.text = formatRemainingTime(newDelayMS, R.string.proximity_alert_in)
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
                // Same conversion as onProgressChanged; progress 0 stores a delay of 0 ms.
                val progress: Int = seekbar?.progress ?: DEFAULT_PROGRESS
                val newDelayMS: Long = ((progress.toDouble() / PROGRESS_STEPS) * MAX_DELAY_IN_MS).toLong()
                proximityViewModel.setAlertDelay(newDelayMS)
            }
        })

        // Second stage of the chain, reached after ALL_SETUP: ALL_PASS starts detection, a missing
        // advertise permission triggers a request, and every other state is only logged.
        requirementsViewModel.getRequirementState().observe(viewLifecycleOwner) {
            when (it) {
                ProximityRequirementsViewModel.RequirementState.ALL_PASS -> {
                    proximityViewModel.startDetection()
                }
                ProximityRequirementsViewModel.RequirementState.BLUETOOTH_ADVERTISE_PERMISSION_NOT_REQUESTED -> {
                    requirementsViewModel.requestMissingRequirements()
                }
                else -> {
                    Timber.i("Unhandled state for ProximityRequirementsViewModel.SetupState.")
                }
            }
        }

        // Requests from the requirements view model go straight to requestPermissions, and their
        // answers return through onRequestPermissionsResult. Errors here are only logged and do
        // not touch the switch.
        requirementsViewModel.getRequirementRequests().collectSafely(
            onRequestReceived = {
                Timber.i("Requesting permission: ${it.permission}")
                requestPermissions(listOf(it.permission).toTypedArray(), it.requestCode)
            },
            onPipelineError = { error ->
                Timber.e(error, "onRequestMissingProximityRequirement failed")
                Timber.i("onRequestMissingProximityRequirement failed: ${error.message}")
            },
            onCompleted = {
                Timber.d("onRequestMissingProximityRequirement completed")
            }
        ).addTo(subscriptions)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.i("Received Result for requestCode: $requestCode")
        // Only the setup view model receives activity and intent-sender results; RESULT_OK counts
        // as success and any other code as failure.
        setupViewModel.onRequestResult(requestCode, resultCode == RESULT_OK)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is created disabled and enabled right after registration; it is tied to
        // this fragment's lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            findNavController().popBackStack(R.id.mainTabsFragment, false)
            // Disables itself after one use, so a later back press goes to the default handling
            // until the fragment is created again.
            isEnabled = false
        }.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProximityBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        private const val ONE_SECOND_IN_MS = 1_000L
        private const val SECONDS_IN_A_MINUTE = 60L
        private const val PROGRESS_STEPS = 9
        private const val MAX_DELAY_IN_MS = 270_000L
        /**
         * Upper bound of the security seek bar; DEFAULT_PROGRESS is used by both seek bars when
         * their callback receives no SeekBar.
         */
        private const val MAX_SECURITY_LEVEL = 10
        private const val DEFAULT_PROGRESS = 0
    }
}

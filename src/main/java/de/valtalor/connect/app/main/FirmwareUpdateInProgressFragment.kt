/*
 * Drives a firmware update screen by mapping each UpdateState from FirmwareUpdateViewModel onto
 * the progress bar, labels, info box and continue button. onCreateView inflates the binding, and
 * onViewCreated registers three observers tied to the view lifecycle. Update events go through
 * renderFirmwareUpdate, device info fills the subtitle with the firmware revision, and a
 * disconnect pops back to update_finished_fragment. A pairingStarted flag, kept across instance
 * state saves, stops a Rebooted state without auto reconnection from starting pairing more than
 * once. The binding exists only between onCreateView and onDestroyView.
 */
package de.valtalor.connect.app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import databinding.FirmwareUpdateInProgressBinding
import de.valtalor.connect.R
import firmware.UpdateState
import io.runtime.velmerix.dfu.FirmwareUpgradeManager.State as UpgradeState
import app.pairing2.DeviceViewModel as ConnectionStateViewModel
import app.pairing2.DeviceViewModel
import app.pairing2.FirmwareUpdateViewModel

class FirmwareUpdateInProgressFragment : Fragment() {

    private val firmwareUpdateViewModel: FirmwareUpdateViewModel by activityViewModels()
    private val progressViewModel: DeviceViewModel by activityViewModels()
    /**
     * Same class as progressViewModel and obtained the same way from activityViewModels, so both
     * fields resolve to the same activity-scoped instance.
     */
    private val deviceViewModel: ConnectionStateViewModel by activityViewModels()
    private var _binding: FirmwareUpdateInProgressBinding? = null
    private var pairingStarted = false
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The percent sets the bar and is formatted into R.string.progress for thirdLabel, so a value
     * of 42 goes into both.
     */
    private fun showProgress(progress: Int) {
        binding.progressBar.progress = progress
        val progressText = requireContext().getString(R.string.progress, progress)
        binding.thirdLabel.text = progressText
    }

    private fun updateInfoBoxVisibility(state: UpdateState) {
        // Completed shows the box only while the device is resetting. Verified shows it unless
        // this is the final firmware version. Rebooted shows it only while reconnecting
        // automatically.
        val shouldShow = when (state) {
            is UpdateState.NotStarted -> false
            is UpdateState.Started -> true
            is UpdateState.Preparing -> true
            is UpdateState.StateChanged -> true
            is UpdateState.ProgressChanged -> true
            is UpdateState.UpdateApplied -> true
            is UpdateState.Completed -> state.isDeviceResetting != false
            is UpdateState.Canceled -> false
            is UpdateState.Failed -> false
            is UpdateState.Verified -> !(state.isFinalFirmwareVersion)
            is UpdateState.Rebooted -> state.isAutoReconnecting != false
        }
        binding.infoBox.visibility = handleVisibility(shouldShow)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden info box takes no layout space.
     */
    private fun handleVisibility(isVisible: Boolean): Int {
        return when (isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun updateContinueButton(state: UpdateState) {
        when (state) {
            is UpdateState.Rebooted -> {
                // Manual continue is offered only when the device will not reconnect by itself.
                binding.continueButton.isVisible =
                    !(state.isAutoReconnecting)

                // Without automatic reconnection the pairing has to be started again
                if (!state.isAutoReconnecting && !pairingStarted) {
                    // Started once per Rebooted state, so LiveData redelivering its last value to a
                    // new observer after the view is recreated does not start it again.
                    pairingStarted = true
                    progressViewModel.startPairingActivity(true)
                }
            }

            else -> {
                binding.continueButton.isVisible = false
                // Any state other than Rebooted clears the flag, so a later Rebooted without auto
                // reconnection starts pairing again.
                pairingStarted = false
            }
        }
    }

    private fun updateStatusText(state: UpdateState) {
        // Shown in footerDetail. For example, Completed with isDeviceResetting false shows the
        // reboot message, and a final Verified shows the keep-running text.
        val thirdLabelText = when (state) {
            is UpdateState.NotStarted ->
                ""

            is UpdateState.Canceled ->
                getString(R.string.pg_abort_update_cancelled)

            is UpdateState.Failed ->
                getString(R.string.firmware_update_failed_title)

            is UpdateState.Preparing ->
                getString(R.string.pg_updating_device_label)

            is UpdateState.StateChanged ->
                getString(R.string.firmware_update_in_progress_title)

            is UpdateState.UpdateApplied ->
                getString(R.string.firmware_update_in_progress_title)

            is UpdateState.Completed ->
                if (state.isDeviceResetting)
                    getString(R.string.firmware_update_in_progress_title)
                else
                    getString(R.string.pge_reboot_message)

            is UpdateState.ProgressChanged ->
                getString(R.string.firmware_update_in_progress_title)

            is UpdateState.Rebooted ->
                getString(R.string.firmware_update_in_progress_title)

            is UpdateState.Started ->
                getString(R.string.firmware_update_in_progress_title)

            is UpdateState.Verified ->
                if (state.isFinalFirmwareVersion)
                    getString(R.string.pg_updating_keep_on_running)
                else
                    getString(R.string.firmware_update_in_progress_title)
        }

        binding.footerDetail.text = thirdLabelText
    }

    private fun updateTitleText(state: UpdateState) {
        val titleText = when (state) {
            is UpdateState.NotStarted ->
                ""

            is UpdateState.Canceled ->
                getString(R.string.pg_abort_update_cancelled)

            is UpdateState.Failed ->
                getString(R.string.firmware_update_failed_title)

            is UpdateState.ProgressChanged ->
                getString(R.string.firmware_update_in_setup_title)

            is UpdateState.Preparing ->
                getString(R.string.firmware_update_in_setup_title)

            is UpdateState.StateChanged -> {
                // Only the CONFIRM to RESET transition switches to the reboot title. Every other
                // transition keeps the setup title.
                val isOnResetting =
                    state.prevState == UpgradeState.CONFIRM && state.newState == UpgradeState.RESET
                if (isOnResetting) {
                    getString(R.string.pge_reboot_title)
                } else {
                    getString(R.string.firmware_update_in_setup_title)
                }
            }

            is UpdateState.UpdateApplied ->
                getString(R.string.update_status_rebooting)

            is UpdateState.Rebooted ->
                if (state.isAutoReconnecting)
                    getString(R.string.reboot_auto_reconnect_title)
                else
                    getString(R.string.reboot_manual_reconnect_title)

            is UpdateState.Started ->
                getString(R.string.firmware_update_in_setup_title)

            is UpdateState.Completed -> {
                // Matches the status text: resetting means a reboot is still pending, otherwise
                // the update is done.
                if (state.isDeviceResetting) {
                    getString(R.string.pge_reboot_title)
                } else {
                    getString(R.string.pge_done_title)
                }
            }

            is UpdateState.Verified ->
                if (state.isFinalFirmwareVersion)
                    getString(R.string.pg_still_updating)
                else
                    getString(R.string.firmware_update_in_setup_title)
        }

        binding.footerText.text = titleText
    }

    /**
     * Progress is applied only when getProgressPercent returns a value. For other states the bar
     * and thirdLabel keep their last progress.
     */
    private fun renderFirmwareUpdate(state: UpdateState) {
        updateStatusText(state)

        FirmwareUpdateViewModel.getProgressPercent(state)?.let { progress ->
            showProgress(progress)
        }

        updateTitleText(state)

        updateInfoBoxVisibility(state)

        // run only scopes the call; updateContinueButton does not use the button receiver.
        binding.continueButton.run { updateContinueButton(state) }

        // Falls back to R.string.unknown when there is no started update info or it carries no
        // target version.
        binding.secondLabel.text = state.startedUpdateInfo?.targetVersion
            ?: requireContext().getString(R.string.unknown)
    }

    /**
     * Observes the firmware update events, the device info and the connection state
     * to update the UI, and handles clicks on the continue button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the saved flag wins, so pairing is not started again for a Rebooted
        // state that LiveData redelivers.
        pairingStarted = savedInstanceState?.getBoolean(KEY_PAIRING_STARTED, pairingStarted) ?: pairingStarted

        // LiveData delivers its latest value on observe, so the screen renders the current state
        // at once.
        firmwareUpdateViewModel.firmwareUpdateEvents.observe(viewLifecycleOwner) { state ->
            renderFirmwareUpdate(state)
        }

        // Falls back to R.string.unknown when the device reports no firmware revision.
        progressViewModel.getDeviceInfo().observe(viewLifecycleOwner) { info ->
            binding.subtitleText.text = info.firmwareRevision
                ?: requireContext().getString(R.string.unknown)
        }

        deviceViewModel.getDeviceConnected().observe(viewLifecycleOwner) { connected ->
            if (!connected) {
                // Pops entries above update_finished_fragment and keeps it. If it is not on the
                // back stack, nothing is popped.
                findNavController().popBackStack(R.id.update_finished_fragment, false)
            }
        }

        binding.continueButton.setOnClickListener {
            // Starts pairing on each click, without checking or changing pairingStarted.
            progressViewModel.startPairingActivity(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FirmwareUpdateInProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated to restore the once-per-reboot guard.
        outState.putBoolean(KEY_PAIRING_STARTED, pairingStarted)
    }

    private companion object {
        const val KEY_PAIRING_STARTED = "pairing_started"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }
}

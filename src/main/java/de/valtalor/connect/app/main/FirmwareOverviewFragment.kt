/*
 * Drives a firmware update screen from activity-scoped view models and sends the user's taps back
 * to them. Tapping the result field or either section's confirm button calls retryFirmwareUpdate,
 * whose retrySignal stream opens a system file picker. The picked URI returns through
 * onActivityResult and is handed to startFirmwareUpdate. Each UpdateState on fwUpdateState goes
 * through renderState to one show method, which sets the header, title and subtitle texts and then
 * calls showResult to update the result field, button labels and enablement, and to choose which
 * of the two sections is visible. Each isDeviceConnected emission navigates to the update fragment
 * with that value.
 */
package de.valtalor.connect.app.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.pairing2.ConfigurationViewModel
import app.pairing2.DeviceViewModel
import app.pairing2.FirmwareUpdateViewModel
import app.pairing2.PairingViewModel3 as PairingViewModel
import app.pairing2.UpdateState
import app.ui.binding.ResultScrollBinding
import app.ui2.getFragmentStringHtml
import app.ui2.setViewGroupVisible
import de.valtalor.core.model.DeploymentOption
import de.valtalor.connect.app.main.views.InputResultState
import firmwareupdate.ResourceLocation
import logging.Logger
import disposal.Disposer
import disposal.disposedBy
import io.reactivex.rxjava3.kotlin.subscribeBy

class FirmwareOverviewFragment : Fragment() {
    private val firmwareViewModel: FirmwareUpdateViewModel by activityViewModels()
    private val pairingViewModel: PairingViewModel by activityViewModels()
    private val deviceViewModel by activityViewModels<DeviceViewModel>()
    private val deploymentViewModel by activityViewModels<ConfigurationViewModel>()
    /**
     * Holds the Rx subscriptions made in onViewCreated, which LiveData's lifecycle binding does
     * not cover; onDestroyView clears it so they do not outlive the view.
     */
    private val disposables = Disposer.create()

    /**
     * Non-null only between onCreateView and onDestroyView, so any use of viewBinding outside that
     * window throws a NullPointerException.
     */
    private var binding: ResultScrollBinding? = null
    private val viewBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Passes attachToRoot false because the fragment manager adds the returned root to the
        // container itself.
        binding = ResultScrollBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * NEXT_RESET and INSTANT get their own labels, while any other value, null included, falls to
     * the unsupported text. The chosen label is then placed inside the shared deployment
     * formatting string.
     */
    private fun formatDeploymentOption(deploymentOption: DeploymentOption?): String {
        val deploymentOptionText = when (deploymentOption) {
            DeploymentOption.NEXT_RESET -> getString(R.string.scanner_info_deployment_option_next_reset)
            DeploymentOption.INSTANT -> getString(R.string.scanner_info_deployment_option_instant)
            else -> getString(R.string.scanner_info_deployment_method_unsupported)
        }

        return getString(R.string.deployment_option_formatting, deploymentOptionText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before the binding is dropped stops a late retrySignal or isDeviceConnected
        // emission from running its handler after the view is gone.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two cancel buttons start the update, and showResult enables them only when both
        // multi-phase buttons apply; the confirm buttons and the result field all lead to file
        // selection.
        with(viewBinding) {
            resultField.setOnClickListener { onUpdateSelectFileClicked(it) }
            firstSection.confirmButton.setOnClickListener { onUpdateBrowseClicked(it) }
            secondSection.confirmButton.setOnClickListener { onDowngradeSelectFileClicked(it) }
            firstSection.cancelButton.setOnClickListener { onStartUpdateClicked(it) }
            secondSection.cancelButton.setOnClickListener { onStartDowngradeClicked(it) }
        }

        // Each emission opens the picker. An error is only logged and then ends the stream, so
        // later retries stay unanswered until the view is created again.
        firmwareViewModel.retrySignal
            .subscribeBy(
                onError = {
                    Logger.error(it, "Error on select FW file observable: ${it.message}")
                    Logger.warning("Error on select FW file observable: ${it.message}")
                },
                onComplete = {
                    Logger.info("Selecting FW File Observable completed.")
                },
                onNext = {
                    Logger.info("Start Selecting FW File!")
                    openFilePicker()
                }
            )
            .disposedBy(disposables)

        // The emitted value is passed unchanged as the navigation argument; every emission
        // triggers a new navigate call.
        firmwareViewModel.isDeviceConnected
            .subscribeBy(
                onError = {
                    Logger.error(it, "Error on Start FW update observable: ${it.message}")
                    Logger.warning("Error on Start FW update observable: ${it.message}")
                },
                onComplete = {
                    Logger.info("FW update Observable completed.")
                },
                onNext = {
                    Logger.info("Start FW update!")
                    findNavController().navigate(
                        FirmwareOverviewDirections.okToFirmwareUpdateFragment(it)
                    )
                }
            )
            .disposedBy(disposables)

        // Observers bound to viewLifecycleOwner are removed with the view, so these need no entry
        // in disposables.
        firmwareViewModel.fwUpdateState.observe(viewLifecycleOwner) {
            renderState(it)
        }

        firmwareViewModel.firmwareUpdateEvents.observe(viewLifecycleOwner) {
            // Checking the current destination keeps a second ongoing event from pushing another
            // copy of the event dialog on top of the one already shown.
            if (it.isOngoing() && findNavController().currentDestination?.id != R.id.eventDialog) {
                findNavController().navigate(
                    FirmwareOverviewDirections.eventDialog()
                )
            }
        }

        deviceViewModel.getDeviceInfo().observe(
            viewLifecycleOwner
        ) { hwInfo ->
            setVersionText(hwInfo.firmwareRevision)
        }

        // Only a disconnect clears the version to the unknown text; a reconnect leaves it until
        // the next device info arrives.
        deviceViewModel.getDeviceConnected().observe(viewLifecycleOwner) {
            if (!it) {
                setVersionText(null)
            }
        }

        deploymentViewModel.deploymentOption.observe(viewLifecycleOwner) { deploymentOption ->
            renderDeploymentOption(deploymentOption)
        }

        // Losing the pairing connection pops back to bt_connect_fragment and keeps that fragment
        // on the stack, because inclusive is false.
        pairingViewModel.deviceConnected.observe(
            viewLifecycleOwner
        ) { connected ->
            if (!connected) findNavController().popBackStack(R.id.bt_connect_fragment, false)
        }
    }

    /**
     * With no option, labelThree shows the device caption and labelFour is hidden. With an option,
     * labelThree shows the deployment caption and labelFour shows the formatted option text.
     */
    private fun renderDeploymentOption(deploymentOption: DeploymentOption?) {
        with(viewBinding) {
            deploymentOption.let {
                if (deploymentOption == null) {
                    labelThree.text = getString(R.string.result_scroll_device)
                    labelFour.visibility = View.GONE
                } else {
                    labelThree.text = getString(R.string.result_scroll_deployment)
                    labelFour.text = formatDeploymentOption(deploymentOption)
                    labelFour.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setVersionText(firmwareRevision: String?) {
        firmwareRevision.let {
            // A null revision shows the unknown-device text instead of an empty field.
            viewBinding.detailText.text = it ?: getString(R.string.deviceinfo_unknown)
        }
    }

    /**
     * The three select handlers are identical; each only asks the view model to retry, and the
     * picker opens from its retrySignal.
     */
    private fun onUpdateSelectFileClicked(view: View) {
        Logger.info("FirmwareUpdate select firmware clicked")
        firmwareViewModel.retryFirmwareUpdate()
    }

    private fun onUpdateBrowseClicked(view: View) {
        Logger.info("FirmwareUpdate select firmware clicked")
        firmwareViewModel.retryFirmwareUpdate()
    }

    private fun onDowngradeSelectFileClicked(view: View) {
        Logger.info("FirmwareUpdate select firmware clicked")
        firmwareViewModel.retryFirmwareUpdate()
    }

    /**
     * The update and downgrade start handlers differ only in the logged event name; both call
     * updateIsMultiStep.
     */
    private fun onStartUpdateClicked(view: View) {
        Logger.event("StartFwUpdateClicked")
        firmwareViewModel.updateIsMultiStep()
    }

    private fun onStartDowngradeClicked(view: View) {
        Logger.event("StartFwDowngradeClicked")
        firmwareViewModel.updateIsMultiStep()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only PICK_FILE results are handled. A cancelled picker returns a code other than
        // RESULT_OK and leaves the update state unchanged.
        when (requestCode) {
            PICK_FILE -> {
                if (resultCode == Activity.RESULT_OK) {
                    Logger.info("FirmwareUpdate image selected")
                    // The selected content URI is passed to the view model as a string.
                    firmwareViewModel.startFirmwareUpdate(data?.data.toString())
                }
            }
            else -> {
            }
        }
    }

    private fun openFilePicker() {
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("application/zip", "application/octet-stream")
            )
            addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(
                Intent.createChooser(
                    this,
                    getString(R.string.firmware_select_selector_title)
                ), PICK_FILE
            )
        }
    }

    /**
     * Every error disables the cancel buttons. Only INCOMPATIBLE_FIRMWARE_DOWNGRADE sets
     * downgrade, which shows the second section instead of the first.
     */
    private fun showIncompatibleState(currentState: UpdateState.Error) {
        var title = ""
        var subtitle = ""
        var downgrade = false
        when (currentState.reason) {
            UpdateState.Error.ErrorReason.INCOMPATIBLE_FIRMWARE_UPDATE -> {
                title = getString(
                    R.string.firmware_incompatible_update_title,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )
                subtitle = getString(
                    R.string.firmware_incompatible_recovery_subtitle,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )
                viewBinding.headerText.text = getFragmentStringHtml(
                    R.string.firmware_incompatible_update_primary,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )
            }
            UpdateState.Error.ErrorReason.INCOMPATIBLE_FIRMWARE_DOWNGRADE -> {
                title = getString(
                    R.string.firmware_incompatible_downgrade_title,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )
                subtitle = getString(
                    R.string.firmware_incompatible_downgrade_subtitle,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )
                viewBinding.headerText.text = getFragmentStringHtml(
                    R.string.firmware_incompatible_downgrade_primary,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )
                downgrade = true
            }
            UpdateState.Error.ErrorReason.INCOMPATIBLE_DEVICE_FIRMWARE -> {
                title = getString(
                    R.string.firmware_incompatible_update_title,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )
                // Unlike the other two reasons, this subtitle carries no version numbers.
                subtitle = getString(R.string.firmware_incompatible_fw_image_message)
                viewBinding.headerText.text = getFragmentStringHtml(
                    R.string.firmware_incompatible_recovery_primary
                )
            }
        }
        showResult(
            InputResultState.Error(title, subtitle),
            false,
            downgrade
        )
    }

    private fun showIdleState(currentState: UpdateState.Idle) {
        viewBinding.headerText.text = getFragmentStringHtml(R.string.firmware_idle_primary)
        val title = getString(R.string.add_firmware_image)
        // The subtitle stays empty while a device is connected; otherwise it tells the user the
        // device is disconnected.
        val subtitle =
            if (currentState.isDeviceConnected) "" else getString(R.string.firmware_idle_subtitle_disconnected)
        showResult(InputResultState.Idle(title, subtitle), false, false)
    }

    private fun showFileState(currentState: UpdateState.Ready) {
        var title = ""
        var subtitle = ""
        // INTERNAL and URI sources show a version title, plus an already-installed subtitle when
        // alreadyInstalled is set. URL and FILE sources show only the last path segment, so a
        // source path of "/sdcard/fw/image.zip" gives the title "image.zip".
        when (currentState.updateInfo.sourceType) {
            ResourceLocation.INTERNAL,
            ResourceLocation.URI -> {
                title = getString(
                    R.string.firmware_incompatible_update_title,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )

                if (currentState.alreadyInstalled) {
                    subtitle = getString(
                        R.string.firmware_ready_already_installed_subtitle,
                        currentState.updateInfo.newVersion
                    )
                }
            }
            ResourceLocation.URL,
            ResourceLocation.FILE -> {
                title = currentState.updateInfo.sourcePath.substringAfterLast('/')
            }
        }
        viewBinding.headerText.text = getFragmentStringHtml(R.string.firmware_idle_primary)
        // The start buttons are enabled only when a device is connected and the new version is not
        // already installed.
        showResult(
            InputResultState.Success(title, subtitle),
            currentState.isDeviceConnected && !currentState.alreadyInstalled,
            false
        )
    }

    /**
     * The start buttons follow the connection state alone. The downgrade section is shown only for
     * FIRMWARE_DOWNGRADE, so the other two warnings keep the update section.
     */
    private fun showDowngradeState(currentState: UpdateState.Warning) {
        var title = ""
        var subtitle = ""
        when (currentState.reason) {
            UpdateState.Warning.WarningReason.FIRMWARE_DOWNGRADE -> {
                title = getString(
                    R.string.firmware_incompatible_downgrade_title,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )
                subtitle =
                    getString(R.string.firmware_downgrade_subtitle)
                viewBinding.headerText.text =
                    getFragmentStringHtml(R.string.firmware_downgrade_primary)
            }
            UpdateState.Warning.WarningReason.FILE_SELECTED_SCANNER_NOT_CONNECTED -> {
                // A missing new version gives an empty title rather than the text "null".
                title = currentState.updateInfo.newVersion ?: ""
                subtitle = getString(R.string.firmware_ready_subtitle_not_connected)
                viewBinding.headerText.text =
                    getFragmentStringHtml(R.string.firmware_idle_primary)
            }
            UpdateState.Warning.WarningReason.INCOMPATIBLE_SIGNAGE -> {
                title = getString(
                    R.string.firmware_incompatible_update_title,
                    currentState.updateInfo.currentVersion,
                    currentState.updateInfo.newVersion
                )
                subtitle =
                    getString(
                        R.string.firmware_incompatible_signage_subtitle,
                        currentState.updateInfo.currentVersion,
                        currentState.updateInfo.newVersion
                    )
                viewBinding.headerText.text =
                    getFragmentStringHtml(
                        R.string.firmware_incompatible_signage_primary,
                        currentState.updateInfo.currentVersion,
                        currentState.updateInfo.newVersion
                    )
            }
        }
        showResult(
            InputResultState.Warning(title, subtitle),
            currentState.isDeviceConnected,
            currentState.reason == UpdateState.Warning.WarningReason.FIRMWARE_DOWNGRADE
        )
    }

    // showSingleActionButton shows the downgrade actions instead of the update actions
    private fun showResult(
        fwState: InputResultState,
        showBothFwMultiplePhaseButtons: Boolean,
        showSingleActionButton: Boolean,
    ) {
        with(viewBinding) {
            resultField.setResult(fwState)
            // Idle states label both confirm buttons with select-file; every other state uses the
            // proceed label.
            val actionButtonText = if (fwState is InputResultState.Idle) {
                R.string.firmware_idle_select_file
            } else {
                R.string.firmware_standard_action_proceed
            }

            firstSection.confirmButton.setText(actionButtonText)
            secondSection.confirmButton.setText(actionButtonText)
            firstSection.cancelButton.isEnabled = showBothFwMultiplePhaseButtons
            secondSection.cancelButton.isEnabled = showBothFwMultiplePhaseButtons
            // Exactly one of the two sections is visible at a time, since the two calls take
            // opposite flags.
            firstSection.root.setViewGroupVisible(!showSingleActionButton)
            secondSection.root.setViewGroupVisible(showSingleActionButton)
        }
    }

    /**
     * A null state or any other subtype leaves the screen as it was.
     */
    private fun renderState(currentState: UpdateState?) {
        when (currentState) {
            is UpdateState.Idle -> showIdleState(currentState)
            is UpdateState.Ready -> showFileState(currentState)
            is UpdateState.Error -> showIncompatibleState(currentState)
            is UpdateState.Warning -> showDowngradeState(currentState)
            else -> {}
        }
    }

    companion object {
        /**
         * Request code sent with the chooser and matched in onActivityResult to tell the firmware
         * file result apart from others.
         */
        private const val PICK_FILE = 1
    }
}

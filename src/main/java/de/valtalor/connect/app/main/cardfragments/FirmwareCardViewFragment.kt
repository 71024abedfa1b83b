/*
 * Shows a firmware status card that mirrors state from four activity-scoped view models into a
 * shared status-panel layout. onCreateView inflates the binding, and onViewCreated registers
 * LiveData observers tied to the view lifecycle. Each observer passes its value into one of three
 * setters that toggle visibility and text of panel views. Tapping the card posts a go-to-firmware
 * intention, and onDestroyView drops the binding.
 */
package de.valtalor.connect.app.main.cardfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.StatusPanelBinding
import de.valtalor.connect.R
import de.valtalor.core.model.DeploymentOption
import app.pairing2.ConfigurationViewModel
import app.pairing2.DeviceViewModel
import app.pairing2.FirmwareUpdateViewModel
import app.pairing2.PairingViewModel3
import supervisor.SupervisorAction

class FirmwareCardViewFragment : Fragment() {

    /**
     * Nullable holder for the inflated layout, non-null only while the fragment's view exists.
     */
    private var _binding: StatusPanelBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding: StatusPanelBinding
        get() = _binding!!

    /**
     * activityViewModels scopes these instances to the host activity, so sibling fragments see the
     * same state.
     */
    private val firmwareUpdateViewModel by activityViewModels<FirmwareUpdateViewModel>()

    private val deviceInfoViewModel by activityViewModels<DeviceViewModel>()

    private val deploymentViewModel by activityViewModels<ConfigurationViewModel>()

    private val cardActionViewModel by activityViewModels<PairingViewModel3>()

    /**
     * A non-null revision shows both body and footer with the revision in the footer, while null
     * hides both.
     */
    private fun setRevisionText(revision: String?) {
        if (revision != null) {
            binding.bodyText.visibility = View.VISIBLE
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.text = revision
        } else {
            binding.bodyText.visibility = View.GONE
            binding.footerText.visibility = View.GONE
        }
    }

    /**
     * Null and false both hide the status icon and value text, and only true shows them.
     */
    private fun setUpdateButtonsVisible(visible: Boolean?) {
        if (visible != null) {
            if (visible) {
                binding.statusIcon.visibility = View.VISIBLE
                binding.valueText.visibility = View.VISIBLE
            } else {
                binding.statusIcon.visibility = View.GONE
                binding.valueText.visibility = View.GONE
            }
        } else {
            binding.statusIcon.visibility = View.GONE
            binding.valueText.visibility = View.GONE
        }
    }

    /**
     * Handles three states: null hides hint and icon, true shows the deployed hint with the icon,
     * and false shows the undeployed hint without the icon.
     */
    private fun setDeploymentText(visible: Boolean?) {
        if (visible != null) {
            binding.hintText.visibility = View.VISIBLE
            if (visible) {
                binding.actionIcon.visibility = View.VISIBLE
                binding.hintText.setText(R.string.status_panel_fw_deploy_deployed)
            } else {
                binding.actionIcon.visibility = View.GONE
                binding.hintText.setText(R.string.status_panel_fw_deploy_undeployed)
            }
        } else {
            binding.actionIcon.visibility = View.GONE
            binding.hintText.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The function reference fits View.OnClickListener because it takes the clicked View.
        view.setOnClickListener(::onGoToFirmwareClick)

        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so these callbacks
        // never reach the binding after it is nulled.
        firmwareUpdateViewModel.fwUpdateState.observe(viewLifecycleOwner) { fwUpdateState ->
            val updateInfo = fwUpdateState.updateInfoOrNull
            val currVersion = updateInfo?.currVersion
            if (currVersion != null) {
                // Current 1.2 with target 1.2 gives true and shows the icons, while target 1.3
                // gives false and hides them.
                val updateNotRequired = currVersion == updateInfo?.targetVersion
                setUpdateButtonsVisible(updateNotRequired)
            } else {
                setUpdateButtonsVisible(null)
            }
        }

        deviceInfoViewModel.getDeviceInfo().observe(viewLifecycleOwner) { deviceInfo ->
            val revision = deviceInfo.firmwareRevision
            setRevisionText(revision)
        }

        // Only a disconnect changes the panel, and a reconnect shows the revision again only when
        // device info emits.
        deviceInfoViewModel.getDeviceConnected().observe(viewLifecycleOwner) { isConnected ->
            if (!isConnected) {
                setRevisionText(null)
            }
        }

        deploymentViewModel.deploymentOption.observe(viewLifecycleOwner) { deploymentOption ->
            val hasDeploymentOption = deploymentOption != null && deploymentOption != DeploymentOption.NO_DEPLOY
            setDeploymentText(hasDeploymentOption)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = StatusPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onGoToFirmwareClick(view: View) {
        cardActionViewModel.postIntention(SupervisorAction.GO_TO_FIRMWARE)
    }
}

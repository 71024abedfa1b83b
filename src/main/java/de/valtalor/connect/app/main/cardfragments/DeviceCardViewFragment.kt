/*
 * Shows a device card whose header holds the connected device's battery level, name and icon and
 * whose footer holds a pairing status caption. The view binding exists only between onCreateView
 * and onDestroyView, and all LiveData observers are tied to viewLifecycleOwner so they stop with
 * the view. The connection state picks which of the two sections is visible, while taps on the
 * header, its action button or the optional trigger button either navigate or toggle pairing.
 */
package de.valtalor.connect.app.main.cardfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.FrameRootBinding
import de.valtalor.connect.R
import de.valtalor.connect.app.main.StatusIcons
import app.ui2.setImage
import logging.Logger
import app.ui2.setViewGroupVisible
import app.pairing2.ConfigurationViewModel
import app.pairing2.DeviceViewModel

class DeviceCardViewFragment : Fragment() {

    /**
     * Both view models are scoped to the hosting activity, so pairing and profile state are shared
     * with other fragments of that activity.
     */
    private val deviceCardViewModel by activityViewModels<DeviceViewModel>()
    private val statusViewModel by activityViewModels<ConfigurationViewModel>()

    private var binding: FrameRootBinding? = null
    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView, so it
     * must only run while the view exists.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrameRootBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to avoid holding the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStatusText()
        bindConnectedView()
        deviceCardViewModel.getDeviceConnected().observe(viewLifecycleOwner) { deviceConnected ->
            setConnectionViewsVisible(deviceConnected)
        }
    }


    private fun bindStatusText() {
        // Each profile update replaces the caption, choosing the scan2pair-only text when the
        // profile allows only that mode.
        statusViewModel.activeProfileData.observe(viewLifecycleOwner) { value ->
            getBinding().footerContent.captionText.text =
                getString(if (value.isScan2PairOnly()) R.string.status_message_scan2pair_only else R.string.status_message_pairing)
        }

        // The trigger button is not present in every layout variant
        val scanBarcodeButton: Button? = getBinding().frameContent.findViewById(R.id.btn_trigger_scan)
        scanBarcodeButton?.setOnClickListener { deviceCardViewModel.togglePairing() }
    }

    private fun bindConnectedView() {
        val bindingInContent = getBinding().headerContent
        bindingInContent.root.setOnClickListener {
            val action = StatusIcons.actionToSupervisor()
            val navController = findNavController()
            // A null destination fails the check and falls through to the warning.
            val currentDestination = navController.currentDestination
            // Supervisor navigation is only valid while the main fragment is shown
            if (currentDestination?.id == R.id.HomeFragment) {
                navController.navigate(action)
            } else {
                Logger.warn("Trying to execute supervisor navigation from unexpected Fragment")
            }
        }
        bindingInContent.actionButton.setOnClickListener {
            deviceCardViewModel.togglePairing()
        }
        deviceCardViewModel.getBatteryLevel().observe(viewLifecycleOwner) { batteryLevel ->
            bindingInContent.titleText.text =
                getString(R.string.connected_device_battery_level, batteryLevel.batteryLevel)
        }

        deviceCardViewModel.getDeviceInfo().observe(viewLifecycleOwner) { deviceInfo ->
            bindingInContent.valueText.text =
                getString(deviceCardViewModel.getDeviceNameRes(deviceInfo))
            bindingInContent.iconLeft.setImage(
                deviceCardViewModel.getDeviceIconRes(deviceInfo)
            )
        }
    }

    private fun setConnectionViewsVisible(visible: Boolean) {
        getBinding().headerContent.root.setViewGroupVisible(visible)
        // The footer always takes the opposite state, so exactly one section shows: connected
        // hides the pairing caption.
        getBinding().footerContent.root.setViewGroupVisible(!visible)
    }
}

/*
 * Shows details of a device from an activity-scoped view model, filling firmware revision, serial
 * number, name and icon each time new device info is observed. A fixed footer text is set once.
 * The binding is valid only between onCreateView and onDestroyView.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.ScrollDetailBinding2 as ScrollDetailBinding
import app.ui2.setImage
import app.pairing2.DeviceViewModel

class DeviceDetailFragment : Fragment() {

    private var _binding: ScrollDetailBinding? = null

    private val viewModel by activityViewModels<DeviceViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so a recreated view is refilled from the
        // latest value.
        viewModel.getDeviceInfo().observe(viewLifecycleOwner) { deviceInfo ->
            binding.apply {
                valueText.text = deviceInfo.firmwareRevision
                detailText.text = deviceInfo.serialNumber
                // The view model returns a string resource id, which is resolved to text here.
                titleText.text = getString(viewModel.getDeviceNameRes(deviceInfo))
                iconImage.setImage(viewModel.getDeviceIconRes(deviceInfo))
            }
        }

        // This is set outside the observer, so the footer is filled even before any device info
        // arrives.
        binding.footerText.text = "1.35.0"
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollDetailBinding.inflate(inflater, parent, false)
        return binding.root
    }

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
}

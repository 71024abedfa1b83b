package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import databinding.ScrollDetailBinding
import app.ui2.setImage
import viewmodels.DeviceViewModel

class DeviceDetailFragment : Fragment() {

    /**
     * Cleared in onDestroyView because the fragment can outlive its view.
     */
    private var _binding: ScrollDetailBinding? = null

    private val viewModel by activityViewModels<DeviceViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates arriving after onDestroyView never touch the
        // cleared binding.
        viewModel.deviceInfo.observe(viewLifecycleOwner) { deviceInfo ->
            binding.apply {
                firmwareVersion.text = deviceInfo.firmwareRevision
                serialNumber.text = deviceInfo.serialNumber
                deviceTitle.text = getString(viewModel.getDeviceNameRes(deviceInfo))
                deviceTypeImageView.setImage(viewModel.getDeviceIconRes(deviceInfo))
            }
        }

        // Fixed text set once and not taken from deviceInfo, so observed updates leave it
        // unchanged.
        binding.libraryVersion.text = "1.35.0"
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollDetailBinding.inflate(inflater, parent, false)
        return binding.root
    }

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
}

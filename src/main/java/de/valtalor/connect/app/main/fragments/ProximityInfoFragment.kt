/*
 * Shows the proximity info screen and moves the user on to calibration once the shared
 * ProximityViewModel reports the dialog as accepted. The confirm button only forwards the click to
 * the view model, and navigation happens in the dialogAccepted observer, so the view model decides
 * when to leave this screen. A back press returns to the settings destination instead of the
 * previous entry.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.valtalor.connect.R
import databinding.FragmentProximityInfoBinding
import viewmodel.ProximityViewModel

/**
 * A fragment showing info for the proximity detection.
 */
class ProximityInfoFragment : Fragment() {

    /**
     * activityViewModels gives every fragment of the same activity one instance, so a
     * dialogAccepted value set by another screen in the activity also reaches this one.
     */
    private val viewModel: ProximityViewModel by activityViewModels()

    private var _binding: FragmentProximityInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // define behaviour for back button
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Passing false keeps the settings destination on the stack and removes only what lies
            // above it. The callback then disables itself, so a later back press falls through to
            // the default handling.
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
        _binding = FragmentProximityInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set corresponding activity background
        view.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_proximity, activity?.theme)

        viewModel.dialogAccepted.observe(viewLifecycleOwner) { dialogAccepted ->
            if (dialogAccepted) {
                val action = ProximityInfoFragmentDirections.actionProximityInfoToProximityCalibration()
                findNavController().navigate(action)
            }
        }

        binding.confirmButton.setOnClickListener{ viewModel.onConfirmClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        _binding = null
    }
}

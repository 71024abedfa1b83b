/*
 * Shows a scrolling instruction screen with a fixed text and image, then reacts to two
 * activity-scoped view models shared with the other screens. Once no password is needed, it
 * replaces itself with the continue destination. If the device disconnects, it unwinds navigation
 * back to the connect screen. Both observers are tied to the view lifecycle, so they stop when the
 * view is destroyed.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.ScrollBinding
import de.valtalor.connect.R
import de.valtalor.connect.app.main.StatusIcons
import app.pairing2.ConfigurationViewModel
import app.pairing2.PairingViewModel3
import androidx.navigation.fragment.NavHostFragment

class ConfigurationInstructionsFragment : Fragment() {

    private var _binding: ScrollBinding? = null

    private val connectionViewModel by activityViewModels<ConfigurationViewModel>()
    private val settingsViewModel by activityViewModels<PairingViewModel3>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the views be collected, because the fragment instance can
        // outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.innerContent.apply {

            secondaryText.setText(R.string.configuration_instruction_2)
            imageView.setImageResource(R.drawable.password_instruction_screen_img1)
        }
        // An observer registered on viewLifecycleOwner is also given the current value when the
        // view starts, so an already-false flag navigates away at once.
        connectionViewModel.passwordRequired.observe(viewLifecycleOwner) { isRequired ->
            if (isRequired.not()) {
                val action = StatusIcons.actionContinue()
                // Popping first removes this screen from the back stack, so pressing back from the
                // next destination skips it.
                NavHostFragment.findNavController(this).popBackStack()
                NavHostFragment.findNavController(this).navigate(action)
            }
        }

        settingsViewModel.deviceConnected.observe(viewLifecycleOwner) {
            // With inclusive false the connect screen stays on top; if it is not on the back
            // stack, nothing is popped.
            if (it.not()) NavHostFragment.findNavController(this).popBackStack(R.id.connectFragment, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollBinding.inflate(inflater, parent, false)
        return binding.root
    }

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
}

/*
 * Hosts the photo trigger setting as a switch bound to PhotoViewModel in both directions.
 * onViewCreated registers observers on the view lifecycle, then loads the trigger state, installs
 * a back handler and starts the view model; onResume refreshes it. Any navigation event other than
 * true sends the user to the power-mode screen.
 */
package de.valtalor.connect.app.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import databinding.FragmentPhotoSettingsBinding
import de.valtalor.connect.R

class PhotoSettingsFragment : Fragment() {

    /**
     * viewModels() scopes this instance to this fragment, so it is not the teaser's instance.
     */
    private val viewModel: PhotoViewModel by viewModels()

    private lateinit var binding: FragmentPhotoSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigationEvent().observe(viewLifecycleOwner, Observer {
            // Comparing against true means both false and null trigger navigation.
            if (true != it) {
                findNavController().navigate(R.id.changePowerModeFragment)
            }
        })
        // Each emission installs a fresh change listener that writes back to the view model, then
        // sets the switch's checked state from the emitted value.
        viewModel.triggerState().observe(viewLifecycleOwner, Observer { triggerEnabled ->
            binding.triggerSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setTriggerEnabled(isChecked)
            }
            binding.triggerSwitch.isEnabled
            binding.triggerSwitch.isChecked = triggerEnabled
        })
        // Runs after the observer is attached, so the loaded state reaches the switch.
        viewModel.loadTriggerState()
        // The callback is bound to the view lifecycle and is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Leave both the settings page and the page below it
            findNavController().popBackStack()
            findNavController().navigateUp()
        }
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}

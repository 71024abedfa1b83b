/*
 * Shows the home screen's card list and turns navigation targets from an activity-scoped view
 * model into navigation actions. The binding exists only between onCreateView and onDestroyView.
 * The observer is tied to the view lifecycle, so it stops with the view. Each target maps to a
 * direction from StatusIcons, and navigation runs only while HomeFragment is the current
 * destination.
 */
package de.valtalor.connect.app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.CardListBinding
import supervisor.SupervisorAction as SupervisorNavigation
import app.pairing2.PairingViewModel3
import androidx.navigation.fragment.NavHostFragment

class HomeFragment : Fragment() {

    /**
     * Scoped to the activity, so this instance and its navigation target outlive this fragment's
     * view.
     */
    private val viewModel: PairingViewModel3 by activityViewModels()

    private var _binding: CardListBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; a read outside that window throws.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigationTarget.observe(viewLifecycleOwner) {
            doSupervisorNavigation(it)
        }
    }

    private fun doSupervisorNavigation(action: SupervisorNavigation) {
        // Any target outside the four listed cases returns without navigating.
        val actionSpec = when (action) {
            SupervisorNavigation.SHOW_SUPERVISOR_MODE_DIALOG -> StatusIcons.actionShowSupervisorModeDialog()
            SupervisorNavigation.GO_TO_CLOUD -> StatusIcons.actionGoToCloud()
            SupervisorNavigation.GO_TO_CONFIGURATION -> StatusIcons.actionGoToConfiguration()
            SupervisorNavigation.GO_TO_FIRMWARE -> StatusIcons.actionGoToFirmware()
            else -> return
        }

        // Only navigate while the home screen is the current destination
        if (NavHostFragment.findNavController(this@HomeFragment).currentDestination?.id == R.id.HomeFragment) {
            NavHostFragment.findNavController(this@HomeFragment).navigate(actionSpec)
        } else {
            // When another destination is current, the action is dropped and only logged.
            timber.log.Timber.i("Trying to execute supervisor navigation from unexpected Fragment")
        }
    }
}

/*
 * Shows a card whose parts appear or hide according to shared activity-scoped LiveData flags, and
 * which navigates when tapped. Three DeviceStatusViewModel flags each toggle a pair of views, and
 * PairingViewModel3.deviceConnected toggles both the arrow and whether the card is clickable. The
 * binding exists only between onCreateView and onDestroyView.
 */
package de.valtalor.connect.app.main.cardfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.pairing2.DeviceStatusViewModel
import app.pairing2.PairingViewModel3
import app.ui.binding.KeyTileBinding
import app.ui2.setViewVisible
import de.valtalor.connect.R
import de.valtalor.connect.app.main.FeaturesViewFragmentDirections
import logging.Logger

class FeaturesCardViewFragment : Fragment() {
    private val featuresViewModel: DeviceStatusViewModel by activityViewModels()
    private val supervisorViewModel: PairingViewModel3 by activityViewModels()

    /**
     * Cleared in onDestroyView so the fragment does not keep the old view hierarchy after its view
     * is destroyed.
     */
    private var _binding: KeyTileBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner so they stop before _binding is cleared;
        // otherwise the binding getter would throw.
        featuresViewModel.pairingInProgress.observe(viewLifecycleOwner) { isPhotoSupported ->
            binding.indicator.setViewVisible(isPhotoSupported)
            binding.caption.setViewVisible(isPhotoSupported)
        }
        featuresViewModel.resolving.observe(viewLifecycleOwner) { isWorkerPerformanceSupported ->
            binding.badge.setViewVisible(isWorkerPerformanceSupported)
            binding.subtitle.setViewVisible(isWorkerPerformanceSupported)
        }
        featuresViewModel.connectedState.observe(viewLifecycleOwner) { isDisplaySupported ->
            binding.accent.setViewVisible(isDisplaySupported)
            binding.note.setViewVisible(isDisplaySupported)
        }
        // setOnClickListener also makes the view clickable, so the card stays tappable until
        // deviceConnected first emits.
        view.setOnClickListener { onCardClicked() }
        supervisorViewModel.deviceConnected.observe(viewLifecycleOwner) { isSupervisorModeActive ->
            view.isClickable = isSupervisorModeActive
            binding.arrow.setViewVisible(isSupervisorModeActive)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KeyTileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * checkNotNull throws IllegalStateException if the binding is used outside the view lifecycle.
     */
    private val binding get() = checkNotNull(_binding)

    private fun onCardClicked() {
        val action = FeaturesViewFragmentDirections.supervisorAction()
        // Navigate only when the current destination is the one that owns this action
        if (findNavController().currentDestination?.id == R.id.HomeFragment) {
            findNavController().navigate(action)
        } else {
            // Logging here avoids calling navigate for an action that the current destination may
            // not define.
            Logger.warning("Trying to execute supervisor navigation from unexpected Fragment")
        }
    }
}

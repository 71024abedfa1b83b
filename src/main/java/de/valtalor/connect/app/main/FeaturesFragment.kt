/*
 * Shows a list of feature requirements in a vertical list with grey dividers, and returns to the
 * home screen when the device disconnects. Both view models are scoped to the activity, so other
 * screens of that activity share their state. The view binding exists only from onCreateView to
 * onDestroyView. setupRecyclerView creates the adapter before the observers in onViewCreated push
 * data into it.
 */
package de.valtalor.connect.app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerListBinding
import app.ui.list.FeatureAdapter
import logging.Logger
import navigation.NavigationHelper
import app.pairing2.DeviceStatusViewModel
import app.pairing2.PairingViewModel3

class FeaturesFragment : Fragment() {
    private val featuresViewModel: DeviceStatusViewModel by activityViewModels()
    private val settingsViewModel: PairingViewModel3 by activityViewModels()
    private var _binding: RecyclerListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: FeatureAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, so any later binding access fails.
        _binding = null
    }

    private fun setupRecyclerView() {
        val context = getContext()
        if (context != null) {
            adapter = FeatureAdapter(context)
        } else {
            Logger.log("Context is unavailable")
        }
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        val decoration =
            DividerItemDecoration(binding.recyclerView.context, layoutManager.orientation)
        // getDrawable can return null, and then the decoration keeps its default divider drawable.
        ResourcesCompat.getDrawable(resources, R.drawable.grey_divider, activity?.theme)?.let {
            decoration.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(decoration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, so the adapter is
        // never fed for a dead view; null lists are skipped.
        featuresViewModel.requirementsState.observe(viewLifecycleOwner) { featureRequirementsList -> featureRequirementsList ?: return@observe
            adapter.setFeatures(featureRequirementsList)
        }
        // Leave this screen once the device is no longer connected
        settingsViewModel.deviceConnected.observe(viewLifecycleOwner) {
            if (!it) {
                // Passing false pops everything above HomeFragment but keeps HomeFragment itself
                // on the back stack.
                NavigationHelper.findNavController(this).popBackStack(R.id.HomeFragment, false)
            }
        }
    }
}

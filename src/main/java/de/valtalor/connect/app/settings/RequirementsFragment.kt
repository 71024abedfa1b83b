/*
 * Shows the missing requirements held by an activity-scoped RequirementsViewModel in a divided
 * vertical list. The view binding exists only between onCreateView and onDestroyView, and the list
 * is set up in onViewCreated before the LiveData observer is registered. Each row's action is sent
 * to the view model's resolveRequirement. When the missing list becomes empty, the fragment pops
 * itself off the navigation back stack.
 */
package de.valtalor.connect.app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerFrameBinding
import app.ui.list.RequirementAdapter
import app.pairing2.RequirementsViewModel
import de.valtalor.connect.R
import androidx.navigation.fragment.NavHostFragment

class RequirementsFragment : Fragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * requirement state.
     */
    private val viewModel: RequirementsViewModel by activityViewModels()
    private lateinit var adapter: RequirementAdapter
    private var binding: RecyclerFrameBinding? = null
    /**
     * Throws if read outside the view's lifetime, because binding is null before onCreateView and
     * after onDestroyView.
     */
    private val getBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerFrameBinding.inflate(
            inflater,
            container,
            false
        )
        return getBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeRequirements()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here avoids holding the destroyed view while the fragment object
        // stays alive.
        binding = null
    }

    private fun setupRecyclerView() {
        // Each row's action is passed as a method reference straight to the view model.
        adapter = RequirementAdapter(requireContext(), viewModel::resolveRequirement)
        getBinding.listView.adapter = adapter

        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getBinding.listView.layoutManager = linearLayoutManager

        val dividerItemDecoration = DividerItemDecoration(
            getBinding.listView.context, linearLayoutManager.orientation
        )
        // The custom divider drawable is used only if it resolves; otherwise the decoration keeps
        // its default divider.
        ResourcesCompat.getDrawable(
            resources, R.drawable.section_header_divider,
            activity?.theme
        )?.run {
            dividerItemDecoration.setDrawable(this)
        }
        getBinding.listView.addItemDecoration(dividerItemDecoration)
    }

    private fun observeRequirements() {
        // Tied to the view's lifecycle, so updates stop when the view is destroyed and a new
        // observer comes with each new view.
        viewModel.missingRequirements.observe(viewLifecycleOwner) { requirements ->
            adapter.setRequirements(requirements)
            // An empty list, including the first value emitted, means nothing is missing, so the
            // screen leaves the navigation stack.
            if (requirements.isEmpty()) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }
}

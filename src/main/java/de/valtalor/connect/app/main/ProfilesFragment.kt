/*
 * Lists the configuration profiles under a title showing their count, and shows which integration
 * paths the active profile uses. It observes an activity-scoped ConfigurationViewModel for the
 * profile list, the active profile and a password-required flag. It also observes an
 * activity-scoped DeviceViewModel for the connection state. Every observer is bound to the view
 * lifecycle. setupRecyclerView runs first in onViewCreated so the adapter exists before the
 * profiles observer calls it.
 */
package de.valtalor.connect.app.main

import app.ui.list.ProfileAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NestedListBinding
import app.ui2.setViewVisible
import app.pairing2.ConfigurationViewModel
import app.pairing2.DeviceViewModel
import app.pairing2.*
import androidx.navigation.fragment.NavHostFragment

class ProfilesFragment : Fragment() {

    private val profileViewModel: ConfigurationViewModel by activityViewModels()
    private val homeViewModel: DeviceViewModel by activityViewModels()
    /**
     * Assigned in setupRecyclerView and must be set before the profiles observer calls
     * setProfiles; its callback is the view model's activateProfile.
     */
    private lateinit var adapter: ProfileAdapter

    private var _binding: NestedListBinding? = null

    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = NestedListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Shows a count of 0 until the first profile list arrives and replaces it.
        binding.titleText.text = getString(R.string.profiles_fragment_title, 0)

        profileViewModel.activeProfileData.observe(viewLifecycleOwner) {
            bindIntegrationPaths(it)
        }

        // For example, a list of three profiles puts 3 into the title and hands all three to the
        // adapter.
        profileViewModel.profiles.observe(viewLifecycleOwner) {
            binding.titleText.text = getString(R.string.profiles_fragment_title, it.size)
            adapter.setProfiles(it)
        }

        // The current screen is popped before navigating, so going back from the password screen
        // skips this one.
        profileViewModel.passwordRequired.observe(viewLifecycleOwner) { shouldShowInstructions ->
            if (shouldShowInstructions) {
                NavHostFragment.findNavController(this).popBackStack()
                NavHostFragment.findNavController(this).navigate(R.id.ConfigPasswordFragment)
            }
        }

        // Return to the home screen once the device is gone
        homeViewModel.getDeviceConnected().observe(viewLifecycleOwner) { isConnected ->
            if (!isConnected) {
                // With inclusive set to false, every destination above HomeFragment is removed and
                // HomeFragment itself stays.
                NavHostFragment.findNavController(this)
                    .popBackStack(R.id.HomeFragment, false)
            }
        }
    }

    private fun setupRecyclerView() {
        // adapter
        context?.let {
            // If the context is null, only an error is logged and adapter is left unassigned.
            adapter = ProfileAdapter(it, profileViewModel::activateProfile)
        } ?: timber.log.Timber.e("Context is unavailable")
        binding.listView.adapter = adapter

        // layout manager
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listView.layoutManager = layoutManager
        // Turns off nested scrolling so the list does not run its own nested scroll against a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.listView, false)

        // separator
        val decoration = DividerItemDecoration(binding.listView.context, layoutManager.orientation)
        val dividerDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.recycler_separator, activity?.theme
        )
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        dividerDrawable?.let { decoration.setDrawable(it) }
        binding.listView.addItemDecoration(decoration)
    }

    /**
     * Each integration path row is shown or hidden by its matching profile flag, and the missing
     * row appears when isNoIntegrations is true.
     */
    private fun bindIntegrationPaths(profile: ProfileUiData) = binding.section.integrationPaths.run {
        secondaryText.text = profile.name

        integrationPathSdk.setViewVisible(profile.isSdkIntegration)
        integrationPathIntent.setViewVisible(profile.isIntentIntegration)
        integrationPathKeyboard.setViewVisible(profile.isKeyboardIntegration)
        integrationPathWebSocket.setViewVisible(profile.isWebSocketIntegration)
        integrationPathMqtt.setViewVisible(profile.isMqttIntegration)
        integrationPathMissing.setViewVisible(profile.isNoIntegrations)
    }
}

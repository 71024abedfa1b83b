/*
 * Shows cloud details: the connection status icon and text, the provisioning fields, and one row
 * per custom tag. onCreate injects the tag store through the application component, and
 * onCreateView creates the binding. onViewCreated then subscribes to three view model streams.
 * Connection state updates the summary bar, provisioning data fills the text fields and tag rows,
 * and a device disconnect pops back to the home screen. Every render method dereferences the
 * binding with !!, so they are only valid between onCreateView and onDestroyView.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.cloud.CustomTagStore
import app.ui.binding.LinearTextBinding
import app.ui.binding.ScrollDetailBinding
import de.valtalor.connect.PgApplication
import de.valtalor.connect.R
import de.valtalor.core.services.cloud.model.CloudConnectionState
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData
import logging.Logger
import navigation.navController
import app.pairing2.PairingViewModel3
import app.pairing2.ProvisioningViewModel

class CloudDetailsFragment : Fragment() {
    /**
     * Set by inject in onCreate, and read when provisioning data is rendered. If injection fails,
     * the activity is finished instead.
     */
    lateinit var customEventDataProvider: CustomTagStore
    private val cloudViewModel: ProvisioningViewModel by activityViewModels()
    private val detailsViewModel: PairingViewModel3 by activityViewModels()

    /**
     * Non-null only from onCreateView to onDestroyView. Each !! access below depends on being
     * called inside that window.
     */
    private var binding: ScrollDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when there is no context or the application is not a
        // PgApplication. In that case the fragment cannot be injected, so it logs and finishes the
        // activity.
        val cloudgate = (context?.applicationContext as? PgApplication)?.appComponent
        if (cloudgate != null) {
            cloudgate.inject(this)
        } else {
            Logger.error("Could not initialize Fragment")
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollDetailBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.summarySection.let {
            // This initial label stays until the first connection state arrives. showStatus then
            // overwrites the same secondaryText.
            it.secondaryText.setText(R.string.gateway_pairing_summary_cloud_states)
        }

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // before the binding is cleared.
        cloudViewModel.connectionStateOf.observe(viewLifecycleOwner) { state ->
            handleConnectionState(state)
        }
        cloudViewModel.provisioningDataOf.observe(viewLifecycleOwner) { data ->
            renderProvisioningData(data)
        }
        detailsViewModel.deviceConnected.observe(viewLifecycleOwner) { connected ->
            if (!connected) {
                // disconnected so navigate back to home screen if we need to

                navController()
                    .popBackStack(R.id.HomeFragment, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy.
        binding = null
    }

    private fun renderProvisioningData(data: ProvisioningData) {
        showCustomerId(data.customerId)

        binding!!.thirdText.setText(data.thingName)
        binding!!.fourthText.setText(data.gatewayInfo.gatewayName)
        // Each emission rebuilds the tag rows from scratch. Without this clear, rows would pile up
        // on every provisioning update.
        binding!!.bottomContainer.removeAllViews()

        customEventDataProvider.getCustomTags().forEach {
            // Inflated with topContainer as the parent for layout parameters but not attached,
            // then added to bottomContainer.
            val defView = LinearTextBinding.inflate(
                LayoutInflater.from(context),
                binding!!.topContainer,
                false
            )
            defView.titleText.setText(it.key)
            defView.valueText.setText(it.value.toString())
            binding!!.bottomContainer.addView(defView.root)
        }
    }


    private fun showCustomerId(customerId: String?) {

        // A non-null id shows the label, the value and the separator together. Null hides all
        // three.
        customerId?.let {
            binding!!.secondText.text = it
            binding!!.secondText.visibility = View.VISIBLE
            binding!!.firstText.visibility = View.VISIBLE
            binding!!.separatorView.visibility = View.VISIBLE
        } ?: run {
            binding!!.secondText.visibility = View.GONE
            binding!!.firstText.visibility = View.GONE
            binding!!.separatorView.visibility = View.GONE
        }
    }

    private fun handleConnectionState(
        state: CloudConnectionState
    ) {

        when (state) {

            CloudConnectionState.NOT_REGISTERED -> {

                // we should never be here! but just in case

                Logger.warn("Unexpected state (NOT_REGISTERED) in cloud details screen")

                // Leaves this screen first, then opens the cloud settings dialog from the previous
                // destination.
                navController()
                    .navigateUp()
                navController()
                    .navigate(R.id.action_showDialogCloudSettingsFragment)
            }

            CloudConnectionState.REGISTERED_NOT_CONNECTED -> {

                showStatus(
                    R.drawable.icon_not_connected,
                    R.string.cloud_connection_state_not_connected
                )
            }

            CloudConnectionState.REGISTERED_CONNECTING -> {

                showStatus(
                    R.drawable.icon_connecting,
                    R.string.cloud_connection_state_connecting
                )
            }

            CloudConnectionState.REGISTERED_CONNECTED -> {

                showStatus(
                    R.drawable.icon_connected,
                    R.string.cloud_connection_state_connected
                )
            }

            else -> {}
        }
    }

    private fun showStatus(icon: Int, text: Int) {

        binding!!.summarySection.let { cloudBarBinding ->

            cloudBarBinding.imageView.setImageResource(icon)

            // getString resolves the resource id to text before assigning it.
            cloudBarBinding.secondaryText.text = getString(text)
        }
    }
}

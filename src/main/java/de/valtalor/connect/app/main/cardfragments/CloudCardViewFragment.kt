/*
 * Shows a cloud status card and keeps it in step with the activity-scoped ProvisioningViewModel.
 * onCreateView inflates DetailCardBinding. onViewCreated then observes the connection state and
 * provisioning data, and each update shows or hides three view groups plus a not-registered status
 * bar. A tap on the card posts GO_TO_CLOUD to the shared PairingViewModel3. The binding is valid
 * only from onCreateView until onDestroyView.
 */
package de.valtalor.connect.app.main.cardfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.pairing2.PairingViewModel3
import app.pairing2.ProvisioningViewModel
import app.ui.binding.DetailCardBinding
import de.valtalor.connect.app.R
import de.valtalor.core.services.cloud.model.CloudConnectionState
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData
import supervisor.SupervisorAction

class CloudCardViewFragment : Fragment() {
    private var _binding: DetailCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val cloudViewModel: ProvisioningViewModel by activityViewModels()

    private val cardViewModel: PairingViewModel3 by activityViewModels()

    /**
     * Every branch sets all three groups, so nothing is left over from the previous state. For
     * example, REGISTERED_CONNECTING shows the label, value, divider, detail text and action icon,
     * and hides the subtitle and status icon.
     */
    private fun applyConnectionState(state: CloudConnectionState) {
        val notRegisteredInformation = binding.statusBar.root

        when (state) {
            CloudConnectionState.NOT_REGISTERED -> {
                // The status bar is shown only for NOT_REGISTERED; the other branches use isGone,
                // which removes it from layout rather than just hiding it.
                notRegisteredInformation.isVisible = true

                val registeredViewsVisible = false
                val notConnectedViewsVisible = false
                val connectedViewsVisible = false
                setRegisteredViewsVisible(registeredViewsVisible)
                setNotConnectedViewsVisible(notConnectedViewsVisible)
                setConnectedViewsVisible(connectedViewsVisible)
            }

            CloudConnectionState.REGISTERED_NOT_CONNECTED, CloudConnectionState.REGISTERED_CONNECTING -> {
                notRegisteredInformation.isGone = true

                val registeredViewsVisible = true
                val notConnectedViewsVisible = true
                val connectedViewsVisible = false
                setRegisteredViewsVisible(registeredViewsVisible)
                setNotConnectedViewsVisible(notConnectedViewsVisible)
                setConnectedViewsVisible(connectedViewsVisible)
            }

            CloudConnectionState.REGISTERED_CONNECTED -> {
                notRegisteredInformation.isGone = true

                val registeredViewsVisible = true
                val notConnectedViewsVisible = false
                val connectedViewsVisible = true
                setRegisteredViewsVisible(registeredViewsVisible)
                setNotConnectedViewsVisible(notConnectedViewsVisible)
                setConnectedViewsVisible(connectedViewsVisible)
            }
        }
    }

    private fun setConnectedViewsVisible(visible: Boolean) = binding.run {
        subtitleText.isVisible = visible
        statusIcon.isVisible = visible
    }

    private fun setNotConnectedViewsVisible(visible: Boolean) = binding.run {
        detailText.isVisible = visible
        actionIcon.isVisible = visible
    }

    private fun setRegisteredViewsVisible(visible: Boolean) = binding.run {
        labelText.isVisible = visible
        valueText.isVisible = visible
        dividerView.isVisible = visible
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed; any later use of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bar's text is set once; applyConnectionState only switches its visibility.
        binding.statusBar.messageText.text = getString(R.string.cloud_card_not_registered)
        view.setOnClickListener {
            cardViewModel.postIntention(SupervisorAction.GO_TO_CLOUD)
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so callbacks
        // do not reach a cleared binding.
        cloudViewModel.connectionStateOf.observe(viewLifecycleOwner) {
            applyConnectionState(state = it)
        }

        cloudViewModel.provisioningDataOf.observe(viewLifecycleOwner) { data ->
            showThingName(data = data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DetailCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun showThingName(data: ProvisioningData) {
        // The value text is only visible in registered states, though it is updated whenever data
        // arrives.
        binding.valueText.text = data.thingName
    }
}

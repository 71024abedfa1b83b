/*
 * Runs the cloud registration step of onboarding, where the user scans a QR code and this screen
 * leaves depending on what the shared view models report. It uses the same scan loop as the
 * failure screen: a button click begins a scan, startRequestsOf launches QR capture, and the
 * result goes to onQrCodeScanned. An explicit false from qrResultOf leads to the failure screen.
 * Any connection state other than NOT_REGISTERED clears this page and opens onboarding completed.
 * A lost device connection pops back to the scanner connection screen.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import de.valtalor.connect.R
import app.bluetooth.hasCamera
import app.pairing2.PairingViewModel3
import app.pairing2.ProvisioningViewModel
import app.filedata.OneShot
import app.ui.binding.ScrollHeaderBinding
import app.qrreader.QrCaptureActivity
import de.valtalor.core.services.cloud.model.CloudConnectionState
import logging.Logger
import disposal.Disposer
import navigation.NavigationHelper

class CloudRegistrationFragment : Fragment() {

    private var binding: ScrollHeaderBinding? = null
    private val disposables: Disposer = Disposer.create()

    private val viewModel: ProvisioningViewModel by activityViewModels()
    /**
     * Used here only for its deviceConnected signal.
     */
    private val settingsViewModel: PairingViewModel3 by activityViewModels()
    private val qrCapture = registerForActivityResult(QrCaptureActivity.Contract()) { viewModel.onQrCodeScanned(it) }

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollHeaderBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared header layout receives this screen's body text at runtime.
        requireBinding().headerSection.secondaryText.setText(R.string.onboarding_cloud_registration_body)
        requireBinding().actionButton.setOnClickListener { onRetryClicked(it) }
        disposables.add(viewModel.startRequestsOf.subscribe { qrCapture.launch(null) })

        with(viewLifecycleOwner) {
            // Both conditions must hold: if scanEnabled is true on a device without a camera, the
            // button stays disabled.
            viewModel.scanEnabled.observe(this) { requireBinding().actionButton.isEnabled = it && view.context.hasCamera() }
            // LiveData delivers its current value when observed, so an already registered state
            // leaves this screen right after it opens.
            viewModel.connectionStateOf.observe(this, ::handleConnectionState)
            viewModel.qrResultOf.observe(this, ::handleRegistrationResult)
            settingsViewModel.deviceConnected.observe(this) {
                // Any false value, including one delivered on first observation, sends the user
                // back to the scanner connection screen.
                if (!it) NavigationHelper[this@CloudRegistrationFragment].popBackStackTo(R.id.scannerConnectionFragment, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    // endregion

    // region Private

    private fun requireBinding(): ScrollHeaderBinding = binding!!

    private fun onRetryClicked(view: View) {
        viewModel.beginScan()
    }

    private fun handleRegistrationResult(result: OneShot<Boolean>) {
        val registeringSuccessful = result.take()
        Logger.e("Handling registration result, registeringSuccessful: $registeringSuccessful")
        // Only false navigates. True and null leave navigation to the connection-state observer.
        if (registeringSuccessful == false) {
            // registration failed
            NavigationHelper[this].navigate(SettingsToProxyFunction.registrationFailedDirections())
        }
    }

    private fun handleConnectionState(state: CloudConnectionState) {
        when (state) {
            // NOT_REGISTERED keeps the user on this screen, and every other value leaves it.
            CloudConnectionState.NOT_REGISTERED -> {}
            else -> {
                // any other state: clear the back stack
                NavigationHelper[this].popBackStack()
                // and navigate to the onboarding complete page
                NavigationHelper[this].navigateTo(R.id.onboardingCompletedFragment)
            }
        }
    }

    // endregion
}

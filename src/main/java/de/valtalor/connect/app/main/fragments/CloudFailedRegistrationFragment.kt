/*
 * Shows a retry screen after cloud registration has failed, lets the user scan a QR code again,
 * and moves on once a scan reports success. A retry click asks the activity-scoped
 * ProvisioningViewModel to begin a scan. Its startRequestsOf stream then launches the QR capture
 * activity, and the result goes back to the view model through onQrCodeScanned. scanEnabled drives
 * the button state and qrResultOf drives navigation.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.pairing2.ProvisioningViewModel
import app.ui.binding.ButtonTextBinding
import app.qrreader.QrCaptureActivity
import disposal.Disposer
import app.filedata.OneShot
import logging.Logger
import navigation.NavigationHelper

class CloudFailedRegistrationFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so requireBinding throws if called outside
     * that window.
     */
    private var binding: ButtonTextBinding? = null

    private val viewModel: ProvisioningViewModel by activityViewModels()
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created.
     */
    private val qrCapture = registerForActivityResult(QrCaptureActivity.Contract()) { viewModel.onQrCodeScanned(it) }
    private val disposables: Disposer = Disposer.create()

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonTextBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().actionButton.setOnClickListener { onRetryClicked(it) }
        // Subscribed per view and cleared in onDestroyView, so a recreated view does not stack
        // duplicate launchers.
        disposables.add(viewModel.startRequestsOf.subscribe { qrCapture.launch(null) })
        // Observers bound to the view lifecycle stop when the view is destroyed and do not touch a
        // null binding.
        with(viewLifecycleOwner) {
            viewModel.scanEnabled.observe(this) { requireBinding().actionButton.isEnabled = it }
            viewModel.qrResultOf.observe(this, ::handleRegistrationResult)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    // endregion

    // region Private

    private fun requireBinding(): ButtonTextBinding = binding!!

    private fun onRetryClicked(view: View) {
        viewModel.beginScan()
    }

    private fun handleRegistrationResult(result: OneShot<Boolean>) {
        val registeringSuccessful = result.take()
        Logger.e("Handling registration result, registeringSuccessful: $registeringSuccessful")
        // A null or false result keeps the user here to retry. Only true navigates away.
        if (registeringSuccessful == true) {
            NavigationHelper[this].navigate(CoreModule.registrationSucceededDirections())
        }
    }

    // endregion
}

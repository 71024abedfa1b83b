/*
 * Shows a pairing screen. It inflates ScanPairScreenBinding, then onViewCreated sets observers on
 * an activity-scoped PairingViewModel2 and a fragment-scoped PairingViewModel, and their values
 * drive the cancel button, the license text, the countdown bar and the hint texts. The observers
 * are tied to viewLifecycleOwner, so they stop when the view is destroyed. The binding is non-null
 * only between onCreateView and onDestroyView, so any access to binding must stay within that
 * window.
 */
package de.valtalor.coreui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.ScanPairScreenBinding
import de.valtalor.core.model.License
import de.valtalor.coreui.R
import app.bluetooth.millisToSeconds
import logging.Logger
import app.pairing2.PairingViewModel
import app.pairing2.PairingViewModel2

class PairingCodeFragment : Fragment() {

    private var _binding: ScanPairScreenBinding? = null

    private val binding get() = _binding!!

    /**
     * The activityViewModels delegate returns the instance held by the host activity, so cancel
     * presses and pairing parameters go through a view model that outlives this fragment.
     */
    private val updateViewModel: PairingViewModel2 by activityViewModels()

    /**
     * The viewModels delegate scopes this instance to the fragment itself, so it survives
     * configuration changes but not the removal of the fragment.
     */
    private val pairingViewModel: PairingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info("PairingCodeFragment onViewCreated.")
        binding.actionButton.setOnClickListener {
            updateViewModel.onCancelPressed()
        }
        updateViewModel.pairingParameters.observe(viewLifecycleOwner) {
            updateButtonVisibility(it.uiParameters.isPairingAfterUpdate)
        }
        pairingViewModel.license.observe(viewLifecycleOwner) { license ->
            Logger.info("Received license info: $license")
            showLicenseInfo(license)
        }
        pairingViewModel.remainingTime.observe(viewLifecycleOwner) { millisUntilFinished ->
            showCountdown(millisUntilFinished)
        }
        pairingViewModel.scanParameters.observe(viewLifecycleOwner) { bleScanParameters ->
            binding.progressBar.max = bleScanParameters.scanDuration.toInt()
            val hasAdvertisingName = bleScanParameters.advertisingName != null
            val hasRssiThreshold = bleScanParameters.rssiThreshold != null

            binding.pairView.isVisible = hasAdvertisingName
            // secondText and fourthText are nullable binding fields, so they exist only in some
            // layout variants, and the safe calls skip them when they are absent.
            binding.fourthText?.isVisible = !hasAdvertisingName

            // With an advertising name, pairView shows that name and the hint depends only on the
            // RSSI threshold. Without a name, fourthText shows the link2 hint when a threshold
            // exists and the link hint otherwise.
            when {
                hasAdvertisingName && hasRssiThreshold -> {
                    bleScanParameters.advertisingName?.let {
                        binding.pairView.setAdvertisingName(it)
                    }
                    binding.secondText?.text = getString(R.string.pairing_code_hint_alternative)
                }
                hasAdvertisingName && !hasRssiThreshold -> {
                    bleScanParameters.advertisingName?.let {
                        Logger.info("Displaying PairingCode for DeviceName: $it")
                        binding.pairView.setAdvertisingName(it)
                    }
                    binding.secondText?.text = getString(R.string.pairing_code_hint)
                }
                !hasAdvertisingName && hasRssiThreshold -> {
                    binding.secondText?.text = getString(R.string.pairing_code_hint_alternative)
                    binding.fourthText?.text = getString(R.string.pairing_code_hint_link2)
                }
                else -> {
                    binding.secondText?.text = getString(R.string.pairing_code_hint_alternative)
                    binding.fourthText?.text = getString(R.string.pairing_code_hint_link)
                }
            }
        }
    }

    private fun updateButtonVisibility(isPairingAfterUpdate: Boolean) {
        // INVISIBLE keeps the button's space in the layout, while GONE frees the space of
        // firstText.
        binding.actionButton.visibility = if (isPairingAfterUpdate) View.INVISIBLE else View.VISIBLE
        binding.firstText.visibility = if (isPairingAfterUpdate) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScanPairScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showCountdown(ms: Long) {
        // setProgress with an animate flag exists only from API 24 (N), so older devices set the
        // progress without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(ms.toInt(), true)
        } else {
            binding.progressBar.progress = ms.toInt()
        }
        binding.fifthText.text = getString(R.string.find_pairing_hint, formatMillis(ms))
    }

    /**
     * Pads minutes and seconds to two digits. If millisToSeconds returns 125, minutes = 2 and
     * seconds = 5, which gives "02:05". Minutes above 99 are not cut, so 6000 seconds gives
     * "100:00".
     */
    private fun formatMillis(milliseconds: Long): String {
        var formatted = ""
        val minutes = milliseconds.millisToSeconds() / 60
        val seconds = milliseconds.millisToSeconds() % 60
        if (minutes <= 9) formatted += "0"
        formatted += "$minutes:"
        if (seconds <= 9) formatted += "0"
        formatted += "$seconds"
        return formatted
    }

    /**
     * A null license shows the no-license text. Otherwise the limited or the unlimited string is
     * formatted with customerName.
     */
    private fun showLicenseInfo(license: License?) {
        if (license != null) {
            @StringRes
            val text: Int = if (license.isLimited) {
                R.string.pairing_license_limitation_limited
            } else {
                R.string.pairing_license_limitation
            }
            binding.thirdText.text = getString(text, license.customerName)
        } else {
            binding.thirdText.setText(R.string.pairing_no_license)
        }
    }
}

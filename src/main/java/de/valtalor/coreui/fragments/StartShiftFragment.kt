/*
 * Shows a two-button card whose clicks call shift actions on the activity-scoped performance view
 * model. The binding exists only between onCreateView and onDestroyView and is nulled there so the
 * fragment does not keep the destroyed view.
 */
package de.valtalor.coreui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.pairing2.PerformanceViewModel
import app.ui.binding.ImageButtonsCardBinding

class StartShiftFragment : Fragment() {

  private val viewModel by activityViewModels<PerformanceViewModel>()

  private var binding : ImageButtonsCardBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ImageButtonsCardBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The !! depends on onCreateView having set binding before this runs.
    binding!!.negativeButton.setOnClickListener {
      viewModel.startShiftFromStartScreen()
    }
    binding!!.positiveButton.setOnClickListener {
      viewModel.declineShift()
    }
  }
}

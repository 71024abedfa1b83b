/*
 * Shows a scrolling-text screen that stays open only while the view model reports photos as
 * allowed, and otherwise navigates to photoStatusFragment. onViewCreated observes photoAllowed,
 * installs a back handler and then starts the check. onDestroyView disposes the check, so each
 * view lifetime has one start and one dispose.
 */
package de.valtalor.connect.app.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.ScrollTextBinding
import navigation.NavigationHelper
import de.valtalor.connect.R

class PhotoReportStatusFragment : Fragment() {

  private lateinit var binding: ScrollTextBinding
  private val viewModel: PhotoSessionViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ScrollTextBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.photoAllowed.observe(viewLifecycleOwner) { allowed ->
      if (allowed != true) {
        NavigationHelper.navController(this).navigate(R.id.photoStatusFragment)
      }
    }

    // The callback is bound to viewLifecycleOwner, so it is removed along with the view. While it
    // is active, it replaces the default back action with navigateUp followed by popBackStack.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      NavigationHelper.navController(this@PhotoReportStatusFragment).navigateUp()
      NavigationHelper.navController(this@PhotoReportStatusFragment).popBackStack()
    }

    viewModel.startCheckingPhotoAllowed()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.disposePhotoSessionCheck()
  }
}

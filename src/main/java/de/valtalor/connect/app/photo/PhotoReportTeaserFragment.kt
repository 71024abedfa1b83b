/*
 * Shows a teaser built from an HTML string resource and moves on to photoReportFragment once the
 * view model reports photos as allowed. onViewCreated fills the text, observes photoAllowed and
 * then starts the check. onDestroyView disposes the check, so each start is paired with one
 * dispose per view lifetime.
 */
package de.valtalor.connect.app.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.ConstraintItemBinding
import navigation.NavigationHelper
import de.valtalor.connect.R

class PhotoReportTeaserFragment : Fragment() {

  private lateinit var binding: ConstraintItemBinding
  /**
   * viewModels() scopes this instance to this fragment, so it is separate from the one in the
   * status screen.
   */
  private val viewModel: PhotoSessionViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ConstraintItemBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.contentItem.descriptionText.text =
      HtmlCompat.fromHtml(getString(R.string.photo_report_teaser_message), HtmlCompat.FROM_HTML_MODE_LEGACY)

    viewModel.photoAllowed.observe(viewLifecycleOwner) { allowed ->
      if (allowed == true) {
        NavigationHelper.navController(this).navigate(R.id.photoReportFragment)
      }
    }

    viewModel.startCheckingPhotoAllowed()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.disposePhotoSessionCheck()
  }
}

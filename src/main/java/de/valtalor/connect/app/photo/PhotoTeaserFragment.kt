/*
 * Shows the photo feature teaser and moves on to the photo preview once the view model emits true
 * on its navigation event. The body text is built from an HTML string resource in legacy mode.
 * Observers are tied to the view lifecycle, start runs once the view exists, and refresh runs on
 * every resume.
 */
package de.valtalor.connect.app.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import databinding.FragmentPhotoTeaserBinding
import de.valtalor.connect.R

class PhotoTeaserFragment : Fragment() {

    /**
     * viewModels() scopes this instance to this fragment.
     */
    private val viewModel: PhotoViewModel by viewModels()

    private lateinit var binding: FragmentPhotoTeaserBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoTeaserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.teaserContent.bodyText.text = HtmlCompat.fromHtml(
            getString(R.string.start_photo_teaser_text_body),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        viewModel.navigationEvent().observe(viewLifecycleOwner, Observer {
            // Only true navigates; false or null keeps the teaser on screen.
            if (true == it) {
                findNavController().navigate(R.id.photoPreviewFragment)
            }
        })
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}

/*
 * Embeds a view-based layout in Compose and fills its title with a string resource rendered as
 * HTML.
 */
package app.lostandfound.composables

import androidx.compose.runtime.Composable
import android.view.LayoutInflater
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

import app.R
import app.databinding.FragmentLostandfoundTeasingBinding

@Composable
fun LostAndFoundTeaserScreen() {
    AndroidView({ FragmentLostandfoundTeasingBinding.inflate(LayoutInflater.from(it)).root }) {
        // bind wraps the root that is already inflated, so the title view is found without
        // inflating the layout a second time.
        val titleText = FragmentLostandfoundTeasingBinding.bind(it).titleText
        val text = titleText.context.getString(R.string.lost_and_found)
        titleText.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
    }
}

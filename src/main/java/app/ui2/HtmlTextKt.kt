/*
 * These are Android extension helpers. They format string resources with arguments and parse them
 * as legacy-mode HTML into Spanned text, and they provide shortcuts to show or hide views and to
 * set image drawables.
 */
package app.ui2

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.getFragmentStringHtml(stringId: Int, vararg arguments: Any?): Spanned {
    return requireContext().getStringResourceHtml(stringId, *arguments)
}

fun Context.getStringResourceHtml(stringId: Int, vararg arguments: Any?): Spanned {
    val htmlString = getString(stringId, *arguments)
    return htmlString.parseHtml()
}

fun String.parseHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun View.setViewVisible(isVisible: Boolean) {
    // Hidden views become GONE, not INVISIBLE, so they take up no layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun ViewGroup.setViewGroupVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun ImageView.setImage(@DrawableRes imageRes: Int) {
    setImageResource(imageRes)
}

/*
 * Accepts only strings that wholly match Android's web URL pattern.
 */
package app.cloud

import android.util.Patterns

class UrlValidator : TagValidator {
    override fun isValid(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches()
    }
}

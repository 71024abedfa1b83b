/*
 * Adapts a java.util.Locale to PlatformLocale, recomputing the tag with toLanguageTag on each
 * read.
 */
package app.locale

import java.util.Locale

class JavaLocale(
    val locale: Locale
) : PlatformLocale {
    override val languageTag: String
        get() = locale.toLanguageTag()
}

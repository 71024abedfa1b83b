/*
 * A LocaleSource built on java.util.Locale. The locale list holds only the JVM default and is
 * rebuilt on every read, and tags are parsed with Locale.forLanguageTag.
 */
package app.locale

import java.util.Locale

class DefaultLocaleSource : LocaleSource {
    override val locales: AppLocaleList
        get() = AppLocaleList(listOf(AppLocale(JavaLocale(Locale.getDefault()))))

    override fun platformLocaleFor(languageTag: String): PlatformLocale {
        return JavaLocale(Locale.forLanguageTag(languageTag))
    }
}

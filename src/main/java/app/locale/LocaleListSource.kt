/*
 * A LocaleSource built on Android's LocaleList. It caches the wrapped list and rebuilds it only
 * when LocaleList.getDefault returns a different instance. Both cache fields change together under
 * one lock, so readers never pair a list with the wrong source instance.
 */
package app.locale

import android.os.LocaleList
import java.util.Locale

/**
 * [LocaleSource] instance for API >= 24.
 */
class LocaleListSource : LocaleSource {

    private val lock: Any = Any()

    private var cachedLocales: AppLocaleList? = null
    private var cachedPlatformList: LocaleList? = null

    override val locales: AppLocaleList
        get() {
            // Read outside the lock; the lock only guards the comparison with the cache and its
            // update.
            val platformLocales = LocaleList.getDefault()
            synchronized(lock) {
                return cachedLocales.takeIf {
                    // The cache is reused only for the very same default list instance.
                    platformLocales === cachedPlatformList
                } ?: run {
                    // Keeps the platform order, so index 0, which AppLocale.getCurrent reads, is
                    // the first entry of the default list.
                    val encapsulatedList = List(platformLocales.size()) { position ->
                        AppLocale(JavaLocale(platformLocales[position]))
                    }
                    AppLocaleList(encapsulatedList).also {
                        cachedPlatformList = platformLocales
                        cachedLocales = it
                    }
                }
            }
        }

    override fun platformLocaleFor(languageTag: String): PlatformLocale {
        return JavaLocale(Locale.forLanguageTag(languageTag))
    }
}

/*
 * Wraps a PlatformLocale and identifies it by language tag alone. Two wrappers over different
 * platform objects with the same tag are equal and hash alike. The string constructor and
 * getCurrent both go through LocaleSources.source, so they follow whichever source is installed
 * there.
 */
package app.locale

/**
 * Encapsulates a JVM platform-specific [PlatformLocale].
 */
class AppLocale(internal val platformLocale: PlatformLocale) {

    /**
     * The tag is parsed by the installed source's platformLocaleFor.
     */
    constructor(languageTag: String) : this(LocaleSources.source.platformLocaleFor(languageTag))

    val languageTag: String
        get() = platformLocale.languageTag

    override fun toString(): String = languageTag

    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other !is AppLocale -> false
            this === other -> true
            else -> this.languageTag == other.languageTag
        }
    }

    /**
     * Hashing on the tag keeps the hash consistent with equals.
     */
    override fun hashCode(): Int = languageTag.hashCode()

    companion object {
        /**
         * Returns the first [AppLocale] of the current locale list.
         */
        fun getCurrent(): AppLocale = LocaleSources.source.locales[0]
    }
}

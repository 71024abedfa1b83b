package app.util.enums

/**
 * Returns a read-only [EnumEntries] list backed by [entries].
 */
fun <E : Enum<E>> asEnumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)

package app.util.enums

/**
 * A read-only list of all entries of an enum class, in ordinal order.
 */
interface EnumEntries<E : Enum<E>> : List<E>

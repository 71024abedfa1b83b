/*
 * Removes a leading "dev-" and a trailing "-dev" from one path segment, so "dev-v3" becomes "v3".
 */
package app.bluetooth

internal object DevNameStripper : (String) -> CharSequence {
    override operator fun invoke(string: String): CharSequence =
        string.removePrefix("dev-").removeSuffix("-dev")
}

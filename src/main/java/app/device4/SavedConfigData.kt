/*
 * Holds whether a source was saved, together with its stored MD5 string.
 */
package app.device4

internal data class SavedConfigData(
    val isSourceSaved: Boolean,
    val savedMd5: String
)

/*
 * Models a result that either carries content or carries a message explaining why there is none.
 */
package app.filedata

sealed class ContentState<out T> {
    data class WithContent<T>(val content: T) : ContentState<T>()
    data class NoContent(val message: String) : ContentState<Nothing>()
}

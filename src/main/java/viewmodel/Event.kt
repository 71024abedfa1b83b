package viewmodel

/**
 * A value that is handled once: [getContentIfNotHandled] hands it out the first time only, [peekContent] always.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    fun peekContent(): T = content
}

package api.intent

/**
 * Receives the intent API broadcasts and hands each to its handler. It listens from the time it is
 * built until die is called.
 */
interface IntentApiRouter {

    /**
     * Stops listening for intent API broadcasts.
     */
    fun die()
}

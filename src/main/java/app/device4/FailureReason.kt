/*
 * Models why an operation failed as a sealed set of cases that carry a message and an optional
 * cause. toString prints the subclass name with both, for example MessageFailure(timeout,
 * cause=null).
 */
package app.device4

sealed class FailureReason(open val message: String, open val cause: Throwable?) {

    data class NotNecessaryFailure(override val cause: Throwable? = null) :
        FailureReason("", cause)

    class MessageFailure(override val message: String) : FailureReason(message, null)

    class MessageCauseFailure(override val message: String, override val cause: Throwable?) :
        FailureReason(message, cause)

    override fun toString(): String {
        return "${this::class.java.simpleName}($message, cause=$cause)"
    }
}

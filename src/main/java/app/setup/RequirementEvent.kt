package app.setup

/**
 * A requirement of the setup process that needs the user's attention.
 */
sealed class RequirementEvent {
    /**
     * A runtime [permission] to request; the result comes back with [requestCode].
     */
    data class PermissionRequirement(val permission: String, val requestCode: Int) : RequirementEvent()
}

/*
 * Pairs a requested supervisor navigation with whether the user is a supervisor, and counts as
 * unresolved until both are known.
 */
package app.pairing2

import supervisor.SupervisorAction

data class SupervisorNavEvent(
    val desiredNavigation: SupervisorAction = SupervisorAction.NOTHING,
    private val isSupervisor: Boolean? = null
) {
    val isSupervisorUser: Boolean
        get() = isSupervisor == true

    val isUnresolved: Boolean
        get() = desiredNavigation == SupervisorAction.NOTHING || isSupervisor == null

}

/*
 * Enumerates supervisor choices: do nothing, show the supervisor mode dialog, or go to one of four
 * destinations.
 */
package supervisor;

public enum SupervisorAction {
    NOTHING,
    SHOW_SUPERVISOR_MODE_DIALOG,
    GO_TO_CONFIGURATION,
    GO_TO_FIRMWARE,
    GO_TO_CLOUD,
    GO_TO_WORKER_PERFORMANCE_SETTINGS
}

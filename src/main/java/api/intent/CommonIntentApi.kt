package api.intent

import android.content.Intent

/**
 * Intent API requests that are neither scanner nor display specific, as the router dispatches
 * them. Each takes the received intent and reads its extras.
 */
interface CommonIntentApi {

    /** PLAY_FEEDBACK */
    fun playFeedback(intent: Intent)

    /** BLOCK_TRIGGER */
    fun blockTrigger(intent: Intent)

    /** UNBLOCK_TRIGGER */
    fun unblockTrigger(intent: Intent)

    /** CONFIGURE_WORKER_GOALS */
    fun configureWorkerGoals(intent: Intent)

    /** OBTAIN_DEVICE_VISIBILITY_INFO */
    fun obtainDeviceVisibilityInfo(intent: Intent)

    /** SET_WORKER_GOALS_ENABLED */
    fun setWorkerGoalsEnabled(intent: Intent)

    /** SET_WORKER_PERFORMANCE_TRACKING_SERVICE_ENABLED */
    fun setWorkerPerformanceTrackingServiceEnabled(intent: Intent)

    /** SET_SYMBOLOGIES */
    fun setSymbologies(intent: Intent)

    /** CHANGE_CONFIG_PROFILE */
    fun changeConfigProfile(intent: Intent)

    /** GET_CONFIG_PROFILES */
    fun getConfigProfiles(intent: Intent)
}

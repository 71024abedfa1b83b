package app.bluetooth

/**
 * A side effect that a rule action triggers on the phone. WakeLockHelperImpl restarts the
 * screen-off timer with it (rule action RESTART_SCREEN_OFF_TIMER).
 */
interface ActionCallback {

    fun run()
}

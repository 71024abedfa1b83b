package app.state

import android.content.Context
import android.os.Handler
import android.os.Looper
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.Rule
import scanner.Switchable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One condition the app's keyboard (input method) must meet while any rule of the active profile
 * outputs through the keyboard. Observers get setEnabled(true) while the condition is met or no
 * rule needs the keyboard, and setEnabled(false) once it has stayed unmet for timeoutMillis, so a
 * short gap while the user switches keyboards raises no warning. The setting is watched only
 * while a rule needs the keyboard.
 */
abstract class KeyboardRequirementPolicy {
    private val observers = CopyOnWriteArrayList<Switchable>()
    private val handler = Handler(Looper.getMainLooper())
    private val reportUnmet = Runnable { publish(false) }
    private var stopWatching: (() -> Unit)? = null
    private var lastState: Boolean? = null

    /** How long the condition may stay unmet before observers are told. Also tells the policies apart. */
    abstract fun timeoutMillis(): Long

    /** Whether the condition holds right now. */
    protected abstract fun isMet(context: Context): Boolean

    /** Watches the setting behind the condition; the returned function stops watching. */
    protected abstract fun watch(context: Context, onChange: (Boolean) -> Unit): () -> Unit

    /** Adds an observer; it gets the current state at once if one is known. */
    fun observe(observer: Switchable) {
        observers.add(observer)
        synchronized(this) { lastState }?.let { observer.setEnabled(it) }
    }

    /** Re-evaluates the condition for the given rules. */
    @Synchronized
    fun updateKeyboardRequirement(context: Context, rules: List<Rule>) {
        val required = rules.any { rule -> rule.actions.any { ActionType.isKeyboardRequired(it.type) } }
        if (!required) {
            stopWatching?.invoke()
            stopWatching = null
            onStateChanged(true)
            return
        }
        if (stopWatching == null) {
            stopWatching = watch(context.applicationContext) { met -> onStateChanged(met) }
        }
        onStateChanged(isMet(context))
    }

    @Synchronized
    private fun onStateChanged(met: Boolean) {
        handler.removeCallbacks(reportUnmet)
        if (met) {
            publish(true)
        } else if (lastState != false) {
            handler.postDelayed(reportUnmet, timeoutMillis())
        }
    }

    private fun publish(met: Boolean) {
        synchronized(this) {
            if (lastState == met) return
            lastState = met
        }
        observers.forEach { it.setEnabled(met) }
    }
}

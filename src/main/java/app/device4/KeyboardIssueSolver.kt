/*
 * Watches keyboard requirement policies and shows or cancels a warning notification as each
 * reports being off or on, and passes every rule update from the profile repository into those
 * policies. At construction each policy gets its own listener. Then the rule stream is mapped from
 * arrays to lists and subscribed through RulesChangeAdapter, which calls back onRulesChange, while
 * stream errors go to RuleUpdateErrorLogger. The subscription is held in a disposer that die
 * releases.
 */
package app.device4

import android.content.Context
import de.valtalor.connect.R

import app.bluetooth.ServiceNotifier
import app.profiles.ProfileRepository
import app.state.KeyboardRequirementPolicy
import app.state.LongTimeoutPolicy
import app.state.ShortTimeoutPolicy

import de.valtalor.core.model.rule.Rule

import disposal.Disposer
import disposal.addTo

import scanner.Switchable
import scanner.Terminable

class KeyboardIssueSolver(
    rulesPersistence: ProfileRepository,
    private val context: Context,
    private val notificationHelper: ServiceNotifier,
    private val requiredInitializers: List<KeyboardRequirementPolicy> = defaultInitializers()
) : Terminable {
    private val disposables = Disposer.create()

    init {
        requiredInitializers.forEach { initializer ->
            initializer.observe(object : Switchable {
                override fun setEnabled(isOn: Boolean) {
                    // When a policy switches off, its warning is shown; when it switches on, the
                    // same warning is cancelled.
                    if (!isOn) {
                        notifyInitializer(initializer)
                    } else {
                        dismissNotification(initializer)
                    }
                }
            })
        }

        rulesPersistence.rules.map(RuleArrayToList).let { rulesPersistance ->
            rulesPersistance.subscribe(RulesChangeAdapter(this)) { RuleUpdateErrorLogger(it) }
                .also { disposable ->
                    disposable.addTo(disposables)
                }
        }
    }

    internal fun onRulesChange(rules: List<Rule>) {
        requiredInitializers.forEach { initializer ->
            initializer.updateKeyboardRequirement(context, rules)
        }
    }

    private fun notifyInitializer(
        initializer: KeyboardRequirementPolicy
    ) {
        val timeoutMillis = initializer.timeoutMillis()
        // The policy's class picks the message: short and long timeout policies each get their own
        // text, and any other policy gets the back-to-Bluetooth text.
        val text = when (initializer) {
            is ShortTimeoutPolicy ->
                R.string.keyboard_state_warning_not_ready_short_timeout
            is LongTimeoutPolicy ->
                R.string.keyboard_state_warning_not_ready_long_timeout
            else ->
                R.string.keyboard_state_warning_not_ready_back_bluetooth
        }
        notificationHelper.showNotification(text, timeoutMillis)
    }

    private fun dismissNotification(
        initializer: KeyboardRequirementPolicy
    ) {
        val timeoutMillis = initializer.timeoutMillis()
        // The cancel call is given the policy's timeout value, the same value that was passed when
        // the warning was shown.
        notificationHelper.cancelNotification(timeoutMillis)
    }

    override fun die() {
        disposables.dispose()
    }

    companion object {
        /**
         * Used when no list is passed, so by default exactly one short and one long timeout policy
         * are watched.
         */
        fun defaultInitializers(): List<KeyboardRequirementPolicy> = listOf(
            ShortTimeoutPolicy(),
            LongTimeoutPolicy()
        )
    }
}

/*
 * Reads the app's managed configuration restrictions through RestrictionsManager and turns three
 * known keys into ExternalCommands on a replaying relay. Each key is wrapped in a
 * ManagedConfigEntry, whose registered handlers decide what a set or remove value emits. applyAll
 * runs the three entries over one Bundle. The current restrictions are applied once in init and
 * again on every restrictions-changed broadcast; die() clears the disposer and unregisters the
 * receiver.
 */
package app.fileintent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import android.os.Bundle
import com.jakewharton.rxrelay3.ReplayRelay
import de.valtalor.core.services.externalcommands.model.ExternalCommand
import timber.log.Timber
import disposal.Disposer
import disposal.disposedBy

class ManagedConfigReceiver(
    private val context: Context
) : ExternalCommandSource {
    /**
     * A ReplayRelay keeps every command, so a subscriber that arrives after init still receives
     * the commands from the initial read and from all later changes.
     */
    private val commands: ReplayRelay<ExternalCommand>
    override fun getCommands(): io.reactivex.rxjava3.core.Observable<ExternalCommand> = commands
    private val disposer = Disposer.create()
    private val filter = IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED)
    private val restrictionsManager =
        context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
    /**
     * Each broadcast re-reads the full restrictions bundle and reapplies all three keys, so keys
     * whose values did not change emit their commands again.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED -> {
                    Timber.d("Intent with action ${intent.action} received.")
                    applyAll(restrictionsManager.applicationRestrictions)
                }
            }
        }
    }

    /**
     * Dispatches the value of one managed configuration key to the registered handlers.
     */
    private class ManagedConfigEntry(private val key: String) {
        private var onSetHandler: ((ManagedConfigValue) -> Unit)? = null
        private var onRemoveHandler: (() -> Unit)? = null
        private var onIgnoreHandler: (() -> Unit)? = null

        inner class ManagedConfigValue(val value: String)

        /**
         * Example: if the key holds "Remove", the remove handler is called. A missing key, null or
         * "" does nothing, so an empty string does not clear a value.
         */
        fun apply(bundle: Bundle) {
            if (!bundle.containsKey(key)) {
                Timber.i("Managed configuration NOT PRESENT content value received for key $key. No action performed.")
                return
            }
            val value = bundle.getString(key)
            when {
                value.isNullOrEmpty() -> {
                    Timber.i("Managed configuration EMPTY OR NULL content value received for key : $key with value : $value. No action performed.")
                }
                value.equals(VALUE_REMOVE, ignoreCase = true) -> {
                    Timber.i("Managed configuration REMOVE content value received for key $key. Removing.")
                    // invoke() returns Unit and never null, so the log after ?: runs only when no
                    // handler was registered.
                    onRemoveHandler?.invoke() ?: Timber.i("REMOVE not supported for key : $key")
                }
                value.equals(VALUE_IGNORE, ignoreCase = true) -> {
                    Timber.i("Managed configuration IGNORE content value received for key : $key. Ignoring.")
                    onIgnoreHandler?.invoke() ?: Timber.i("IGNORE not supported for key : $key")
                }
                else -> {
                    Timber.i("Managed configuration SET content value received for key : $key. Setting.")
                    onSetHandler?.invoke(ManagedConfigValue(value))
                        ?: Timber.i("SET not supported for key : $key")
                }
            }
        }

        /**
         * Inside this class, apply with a lambda resolves to the standard scope function rather
         * than apply(Bundle), so onSet and onRemove return this entry and can be chained.
         */
        fun onSet(onSetHandler: (ManagedConfigValue) -> Unit) = apply {
            this.onSetHandler = onSetHandler
        }

        fun onRemove(onRemoveHandler: () -> Unit) = apply {
            this.onRemoveHandler = onRemoveHandler
        }
    }

    private val proConfigEntry = ManagedConfigEntry(ANDROID_ENTERPRISE_PROCONFIG_KEY)
        .onSet {
            commands.accept(
                ExternalCommand.FileCommand.CreateProConfig(
                    it.value,
                    ExternalCommand.Source.MANAGED_CONFIGURATIONS
                )
            )
        }
        .onRemove {
            commands.accept(
                ExternalCommand.FileCommand.RemoveProConfig(ExternalCommand.Source.MANAGED_CONFIGURATIONS)
            )
        }

    /**
     * No onRemove is registered, so "remove" for this key is only logged as unsupported.
     */
    private val fleetEntry = ManagedConfigEntry(ANDROID_ENTERPRISE_FLEET_PROVISIONING_KEY)
        .onSet {
            commands.accept(
                ExternalCommand.FileCommand.CreateFleetProvisioning(
                    it.value,
                    ExternalCommand.Source.MANAGED_CONFIGURATIONS
                )
            )
        }

    private val customerIdEntry = ManagedConfigEntry(ANDROID_ENTERPRISE_CUSTOMER_CUSTOM_IDENTIFIER_KEY)
        .onSet {
            commands.accept(
                ExternalCommand.SettingsCommand.SetCustomerCustomIdentifier(
                    it.value,
                    ExternalCommand.Source.MANAGED_CONFIGURATIONS
                )
            )
        }
        .onRemove {
            // Removal is expressed by setting the identifier to an empty string, not by a separate
            // remove command.
            commands.accept(
                ExternalCommand.SettingsCommand.SetCustomerCustomIdentifier(
                    "",
                    ExternalCommand.Source.MANAGED_CONFIGURATIONS
                )
            )
        }

    init {
        // commands must be assigned before applyAll runs, because the entry handlers above call
        // commands.accept when the initial read finds values.
        commands = ReplayRelay.create<ExternalCommand>().also { it.disposedBy(disposer) }

        Timber.d("Initial applicationRestrictions read.")
        applyAll(restrictionsManager.applicationRestrictions)
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        Timber.d("Registered broadcastReceiver for changes.")
    }

    /**
     * Entries run in this fixed order, so the commands from one bundle arrive as ProConfig, fleet,
     * then customer identifier.
     */
    private fun applyAll(bundle: Bundle) {
        proConfigEntry.apply(bundle)
        fleetEntry.apply(bundle)
        customerIdEntry.apply(bundle)
    }

    override fun die() {
        disposer.clear()
        context.unregisterReceiver(receiver)
    }

    companion object {
        private const val ANDROID_ENTERPRISE_PROCONFIG_KEY = "configuration_content_android_enterprise_key"
        private const val ANDROID_ENTERPRISE_FLEET_PROVISIONING_KEY =
            "fleet_provision_content_android_enterprise_key"
        private const val ANDROID_ENTERPRISE_CUSTOMER_CUSTOM_IDENTIFIER_KEY =
            "customer_custom_identifier_content_android_enterprise_key"
        private const val VALUE_REMOVE = "remove"
        private const val VALUE_IGNORE = "ignore"
    }
}

/*
 * Listens for two broadcast actions that carry file contents as string extras, and turns each
 * usable extra into an ExternalCommand.FileCommand on the commands relay. onReceive routes an
 * intent to handleIntent. handleIntent drops intents that have none of the four known extras and
 * then handles the PgLicense extra first. checkLicenseAndImport runs only after that step calls
 * onProcessed; it runs the license gate and, if the gate completes, emits ProConfig, fleet and
 * bulk provisioning commands in that order. The relay and all license-check subscriptions are
 * registered with one disposer, which die() clears before unregistering the receiver.
 */
package app.fileintent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.jakewharton.rxrelay3.PublishRelay
import de.valtalor.core.model.LicensePackage
import de.valtalor.core.sdk.NoLicenseException
import de.valtalor.core.services.externalcommands.model.ExternalCommand
import timber.log.Timber
import disposal.Disposer
import disposal.disposedBy
import app.license.LicenseSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Receives broadcast intents carrying file contents and forwards them as file commands.
 */
class FileIntentReceiver(
    private val context: Context,
    private val licenseService: LicenseSource
) : ExternalCommandHandler {
    /**
     * Holds the relay and every license-check subscription made in checkLicenseAndImport, so that
     * die() can clear them together.
     */
    private val disposer = Disposer.create()
    /**
     * Both actions are registered on one filter; onReceive tells them apart to decide whether the
     * FILE_ASSIST license is required.
     */
    private val filter = IntentFilter().apply {
        addAction(ACTION_VALTALOR_API_FILES_DATA)
        addAction(ACTION_VALTALOR_API_FILES_DATA_FILE_ASSISTANT)
    }
    /**
     * Only the FILE_ASSISTANT action passes licenseRequired = true; an action matching neither
     * constant falls through the when with no effect.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("Intent with action ${intent.action} received.")
            when (intent.action) {
                ACTION_VALTALOR_API_FILES_DATA -> handleIntent(intent, false)
                ACTION_VALTALOR_API_FILES_DATA_FILE_ASSISTANT -> handleIntent(intent, true)
            }
        }
    }
    /**
     * A PublishRelay keeps nothing, so a subscriber sees only the commands accepted after it
     * subscribed.
     */
    val commands: PublishRelay<ExternalCommand.FileCommand>
    override fun getFileCommands(): io.reactivex.rxjava3.core.Observable<ExternalCommand.FileCommand> = commands

    init {
        // The relay is assigned before the receiver is registered, so onReceive never runs against
        // an unassigned commands property.
        commands = PublishRelay.create<ExternalCommand.FileCommand>().also { it.disposedBy(disposer) }
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    }

    /**
     * action is nullable, and Kotlin's String?.equals returns false for a null action, so such an
     * intent resolves to the INTENT source.
     */
    private fun Intent.isFileAssistantIntent() =
        action.equals(ACTION_VALTALOR_API_FILES_DATA_FILE_ASSISTANT)

    /**
     * Unlike ProConfig, bulk provisioning has no remove case, so a "remove" string is forwarded as
     * ordinary content; null and empty values are only logged.
     */
    private fun handleProvisionContent(
        content: String?,
        source: ExternalCommand.Source
    ) {
        if (content != null)
            if (content.isEmpty()) {
                Timber.i("Empty Bulk provisioning file received")
            } else {
                Timber.d("Content received in File data Intent key : $EXTRA_PROVISION_FILE_CONTENT")
                commands.accept(ExternalCommand.FileCommand.CreateBulkProvisioning(content, source))
            }
        else {
            Timber.i("Null content received in File data Intent key : $EXTRA_PROVISION_FILE_CONTENT")
        }
    }

    /**
     * When licenseRequired is true, the result is the Completable from
     * getLicensePackage(FILE_ASSIST) with a log added on completion; otherwise it is an already
     * completed Completable, so the import goes ahead at once.
     */
    private fun licenseGate(licenseRequired: Boolean): Completable =
        if (licenseRequired) {
            licenseService.getLicensePackage(LicensePackage.FILE_ASSIST).doOnComplete {
                logLicenseValid()
            }
        } else {
            Timber.i("PgLicense not required to import other files from Intent")
            Completable.complete()
        }

    override fun handleIntent(
        intent: Intent,
        licenseRequired: Boolean
    ) {
        val keys = intent.extras?.keySet()?.toList()
        Timber.i("New Intent with potential files' data received $keys")

        // Example: an intent whose only extra is some other key logs that key list and returns
        // here without emitting anything; one known extra is enough to continue.
        if (!intent.hasExtra(EXTRA_PG_LICENSE_FILE_CONTENT) &&
            !intent.hasExtra(EXTRA_PROCONFIG_FILE_CONTENT) &&
            !intent.hasExtra(EXTRA_FLEET_FILE_CONTENT) &&
            !intent.hasExtra(EXTRA_PROVISION_FILE_CONTENT)
        ) {
            val unsupportedExtrasMessage = intent.extras?.keySet()?.toList()?.let {
                ", but it has unsupported extras: $it"
            } ?: ""
            Timber.i("Received Intent doesn't have expected file data$unsupportedExtrasMessage. Ignoring this.")
            return
        }

        // checkLicenseAndImport runs only when onProcessed is invoked. That happens right away
        // when there is no PgLicense extra; otherwise it is left to whoever consumes the
        // CreatePgLicense command that carries the callback.
        handlePgLicenseIntent(intent) {
            checkLicenseAndImport(intent, licenseRequired)
        }
    }

    private fun handlePgLicenseIntent(intent: Intent, onProcessed: () -> Unit) =
        if (intent.hasExtra(EXTRA_PG_LICENSE_FILE_CONTENT)) {
            val source = resolveSource(intent)
            Timber.i("Received Intent has PgLicense file data. Intent source is $source")
            // If the PgLicense extra is null, empty or "remove", no command is emitted and
            // onProcessed is not invoked, so the other extras in this intent are not imported.
            handlePgLicenseContent(
                intent.getStringExtra(EXTRA_PG_LICENSE_FILE_CONTENT),
                source,
                onProcessed
            )
        } else {
            Timber.i("No PgLicense file in the received Intent.")
            onProcessed()
        }

    private fun checkLicenseAndImport(
        intent: Intent,
        licenseRequired: Boolean
    ) {
        Timber.i("Checking for the valid PgLicense to import other files from Intent")
        val license = licenseGate(licenseRequired)
        // subscribeBy takes onError first and onComplete second; the three import handlers run
        // only on completion.
        license.subscribeBy(
            {
                // NoLicenseException is logged at info level; any other error is logged with its
                // stack trace. In both cases nothing from the intent is imported.
                when (it) {
                    is NoLicenseException ->
                        Timber.i("There is no valid license for File data Intents, ignoring other files from Intent.")
                    else -> {
                        Timber.e("There was an unexpected error while checking for the valid License for File Assistant.")
                        Timber.e(
                            it,
                            "There was an unexpected error while checking for the valid License for File Assistant. Error: ${it.message}"
                        )
                    }
                }
            },
            {
                // Each handler checks for its own extra, so one intent can yield up to three
                // commands here, emitted in this order.
                handleProConfigIntent(intent)
                handleFleetIntent(intent)
                handleProvisionIntent(intent)
            }
        ).disposedBy(disposer)
    }

    private fun handleProConfigIntent(intent: Intent) {
        if (intent.hasExtra(EXTRA_PROCONFIG_FILE_CONTENT)) {
            val source = resolveSource(intent)
            Timber.i("Received Intent has ProConfig file data. Intent source is $source")
            handleProConfigContent(intent.getStringExtra(EXTRA_PROCONFIG_FILE_CONTENT), source)
        }
    }

    private fun handleFleetIntent(intent: Intent) {
        if (intent.hasExtra(EXTRA_FLEET_FILE_CONTENT)) {
            val source = resolveSource(intent)
            Timber.i("Received Intent has fleet provisioning file data. Intent source is $source")
            handleFleetContent(intent.getStringExtra(EXTRA_FLEET_FILE_CONTENT), source)
        }
    }

    /**
     * Computed from the intent's action, so every command built from one intent carries the same
     * source.
     */
    private fun resolveSource(intent: Intent) = if (intent.isFileAssistantIntent()) {
        ExternalCommand.Source.FILE_ASSISTANT
    } else {
        ExternalCommand.Source.INTENT
    }

    private fun handleProvisionIntent(intent: Intent) {
        if (intent.hasExtra(EXTRA_PROVISION_FILE_CONTENT)) {
            val source = resolveSource(intent)
            Timber.i("Received Intent has bulk provisioning file data. Intent source is $source")
            handleProvisionContent(
                intent.getStringExtra(EXTRA_PROVISION_FILE_CONTENT),
                source
            )
        }
    }

    private fun logLicenseValid() {
        Timber.i("There is a valid license, trying to import other files from Intent")
    }

    /**
     * Clears the disposer holding the relay and every license-check subscription, then unregisters
     * the receiver so that no further broadcasts are handled.
     */
    override fun die() {
        disposer.clear()
        context.unregisterReceiver(receiver)
    }

    /**
     * Fleet content likewise has no remove case; only a non-empty string becomes
     * CreateFleetProvisioning.
     */
    private fun handleFleetContent(content: String?, source: ExternalCommand.Source) {
        if (content != null)
            if (content.isEmpty()) {
                Timber.i("Empty fleet provisioning content value received.")
            } else {
                Timber.d("Content received in File data Intent key : $EXTRA_FLEET_FILE_CONTENT")
                commands.accept(
                    ExternalCommand.FileCommand.CreateFleetProvisioning(content, source)
                )
            }
        else {
            Timber.i("Null content received in File data Intent key : $EXTRA_FLEET_FILE_CONTENT")
        }
    }

    /**
     * CreatePgLicense is the only command that carries onProcessed, so it hands the rest of the
     * import to its consumer; "remove" in any letter case is rejected as invalid for this key.
     */
    private fun handlePgLicenseContent(
        content: String?,
        source: ExternalCommand.Source,
        onProcessed: () -> Unit
    ) {
        if (content != null)
            when {
                content.isEmpty() -> Timber.i("Empty PgLicense content value received.")
                content.equals(VALUE_REMOVE, ignoreCase = true) -> {
                    Timber.i("Delete value received via File data Intent for key : $EXTRA_PG_LICENSE_FILE_CONTENT. Invalid value for this key.")
                }
                else -> {
                    Timber.d("Content received for File data Intent key : $EXTRA_PG_LICENSE_FILE_CONTENT")
                    commands.accept(
                        ExternalCommand.FileCommand.CreatePgLicense(
                            content,
                            source,
                            onProcessed
                        )
                    )
                }
            }
        else {
            Timber.i("Null content received in File data Intent key : $EXTRA_PG_LICENSE_FILE_CONTENT")
        }
    }

    /**
     * Example: "REMOVE" matches VALUE_REMOVE when case is ignored and emits RemoveProConfig; any
     * other non-empty text becomes CreateProConfig with that text.
     */
    private fun handleProConfigContent(content: String?, source: ExternalCommand.Source) {
        if (content != null)
        when {
            content.isEmpty() -> Timber.i("Empty configuration content value received.")
            content.equals(VALUE_REMOVE, ignoreCase = true) -> {
                Timber.d("Delete value received in File data Intent key : $EXTRA_PROCONFIG_FILE_CONTENT")
                commands.accept(ExternalCommand.FileCommand.RemoveProConfig(source))
            }
            else -> {
                Timber.d("Content received in File data Intent key : $EXTRA_PROCONFIG_FILE_CONTENT")
                commands.accept(ExternalCommand.FileCommand.CreateProConfig(content, source))
            }
        }
        else {
            Timber.i("Null content received in File data Intent key : $EXTRA_PROCONFIG_FILE_CONTENT")
        }
    }

    companion object {
        private const val ACTION_VALTALOR_API_FILES_DATA = "com.valtalor.api.FILES_DATA"
        private const val ACTION_VALTALOR_API_FILES_DATA_FILE_ASSISTANT =
            "com.valtalor.api.FILES_DATA_FILE_ASSISTANT"
        private const val EXTRA_PROVISION_FILE_CONTENT = "com.valtalor.api.extra.PROVISION_FILE_CONTENT"
        private const val EXTRA_FLEET_FILE_CONTENT = "com.valtalor.api.extra.FLEET_FILE_CONTENT"
        private const val EXTRA_PG_LICENSE_FILE_CONTENT = "com.valtalor.api.extra.PG_LICENSE_FILE_CONTENT"
        private const val EXTRA_PROCONFIG_FILE_CONTENT = "com.valtalor.api.extra.PROCONFIG_FILE_CONTENT"
        /**
         * Matched ignoring case, and checked only by the ProConfig and PgLicense handlers.
         */
        private const val VALUE_REMOVE = "remove"
    }
}

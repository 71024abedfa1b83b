/*
 * Listens to the managed configuration command stream and keeps only the customer custom
 * identifier commands. Each value is stored as a custom tag, or the tag is removed when the value
 * is empty. The subscription starts in the constructor and is cleared by die(), after which no
 * further commands are applied.
 */
package app.fileintent

import app.cloud.CustomTagStore
import app.device4.FlowProvider
import de.valtalor.core.services.externalcommands.model.ExternalCommand.SettingsCommand.SetCustomerCustomIdentifier
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

/**
 * Applies the settings commands from managed configurations. The customer custom identifier goes
 * to the custom event tags (kept and sent with the cloud events); an empty value (restriction
 * removed) deletes the tag.
 */
class ManagedConfigurationsServiceImpl(
    private val customTagStore: CustomTagStore,
    managedConfigurationsReceiver: ExternalCommandSource,
    schedulerProvider: FlowProvider
) : ExternalCommandMarker {

    private val subscription = CompositeDisposable()

    init {
        managedConfigurationsReceiver.commands
            .ofType(SetCustomerCustomIdentifier::class.java)
            .observeOn(schedulerProvider.io())
            .subscribeBy(
                onError = { Timber.e(it, "Managed configuration settings pipe failed") },
                onNext = { setCustomerCustomIdentifier(it.content) }
            ).addTo(subscription)
    }

    private fun setCustomerCustomIdentifier(identifier: String) {
        // Only a zero-length string counts as removal. A value made only of spaces is not empty,
        // so it is stored as the tag.
        if (identifier.isEmpty()) {
            Timber.i("Customer custom identifier removed by managed configuration")
            customTagStore.deleteCustomTag(CUSTOMER_CUSTOM_IDENTIFIER_TAG)
        } else {
            Timber.i("Customer custom identifier set by managed configuration")
            customTagStore.addCustomTag(CUSTOMER_CUSTOM_IDENTIFIER_TAG, identifier)
        }
    }

    override fun die() {
        subscription.clear()
    }

    companion object {
        private const val CUSTOMER_CUSTOM_IDENTIFIER_TAG = "customer_custom_identifier"
    }
}

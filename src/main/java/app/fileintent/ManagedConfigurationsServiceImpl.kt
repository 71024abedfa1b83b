package app.fileintent

import android.content.Context
import android.content.SharedPreferences
import app.device4.FlowProvider
import de.valtalor.core.services.externalcommands.model.ExternalCommand.SettingsCommand.SetCustomerCustomIdentifier
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

/**
 * Applies the settings commands from managed configurations. The customer custom identifier is
 * stored as the "customer_custom_identifier" custom event tag, in the same preferences file the
 * custom tags are read from; an empty value (restriction removed) deletes the tag.
 */
class ManagedConfigurationsServiceImpl(
    private val context: Context,
    managedConfigurationsReceiver: ExternalCommandSource,
    schedulerProvider: FlowProvider
) : ExternalCommandMarker {

    private val subscription = CompositeDisposable()

    private val customTagsPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(CUSTOM_TAGS_PREFERENCES_FILE, Context.MODE_PRIVATE)
    }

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
        if (identifier.isEmpty()) {
            Timber.i("Customer custom identifier removed by managed configuration")
            customTagsPreferences.edit().remove(CUSTOMER_CUSTOM_IDENTIFIER_TAG).apply()
        } else {
            Timber.i("Customer custom identifier set by managed configuration")
            customTagsPreferences.edit().putString(CUSTOMER_CUSTOM_IDENTIFIER_TAG, identifier).apply()
        }
    }

    override fun die() {
        subscription.clear()
    }

    companion object {
        private const val CUSTOM_TAGS_PREFERENCES_FILE = "custom_event_tags_preferences_file"
        private const val CUSTOMER_CUSTOM_IDENTIFIER_TAG = "customer_custom_identifier"
    }
}

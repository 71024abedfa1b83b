/*
 * Handles a broadcast that sets, replaces or deletes a custom event tag. On each receive it
 * injects the tag store from the application's component, then reads the key, value and
 * persistence flag from the intent extras. It makes one store call: delete when the value is
 * missing or blank, addCustomTag when the tag is persistent, and otherwise setCustomTag with a
 * null third argument. Injection has to happen before the lateinit store is touched.
 */
package de.valtalor.core.sdk.intent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.cloud.CustomTagStore

import de.valtalor.connect.PgApplication

import timber.log.Timber

import javax.inject.Inject

class SetEventTagBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var customEventDataProvider: CustomTagStore

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("SetEventTagBroadcastReceiver onReceive() invoked with $intent")
        // The safe cast gives null if the application is not a PgApplication, and the component
        // itself may also be null; in either case nothing can be injected, so the receiver returns
        // before using the store.
        val appComponent = (context.applicationContext as? PgApplication)?.appComponent
        if (appComponent == null) {
            Timber.e("Could not initialize BroadcastReceiver")
            return
        }
        appComponent.inject(this)

        // getBoolean already returns false for an absent key, so the elvis only covers an intent
        // with no extras bundle.
        val tag = ParsedExtras(
                intent.extras?.getString("com.valtalor.api.EVENT_TAG_KEY"),
                intent.extras?.getString("com.valtalor.api.EVENT_TAG_VALUE"),
                (intent.extras?.getBoolean("com.valtalor.api.EVENT_TAG_PERSISTENT")) ?: false
        )
        if (tag.key != null) {
            // A missing or blank value removes the tag
            if (tag.value == null || tag.value.isBlank()) {
                customEventDataProvider.deleteCustomTag(tag.key)
            } else {
                if (tag.persistent) {
                    customEventDataProvider.addCustomTag(tag.key, tag.value)
                } else {
                    customEventDataProvider.setCustomTag(tag.key, tag.value, null)
                }
            }
        } else {
            Timber.w("null tags are not allowed !")
        }
    }

    private data class ParsedExtras(val key: String?, val value: String?, val persistent: Boolean)
}

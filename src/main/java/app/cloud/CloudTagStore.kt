/*
 * Keeps allow-listed cloud custom tags in one in-memory map, loaded from PreferenceStore at
 * construction. setCustomTag changes only memory and reports the outcome through a callback,
 * addCustomTag writes to memory and storage, and deleteCustomTag removes a tag from both. Incoming
 * keys are renamed through ALLOWED_TAGS before use. Some keys also get a companion timestamp tag,
 * set to the current time plus the stored "cloud_offset".
 */
package app.cloud

import app.device4.PreferenceStore
import de.valtalor.core.services.cloud.model.CustomTags

/**
 * Keeps the cloud custom tags in memory and in [PreferenceStore]. Only keys listed in
 * [ALLOWED_TAGS] are accepted. Keys that have a timestamp name also get a timestamp tag,
 * shifted by the stored `cloud_offset`.
 */
class CloudTagStore(
    private val keyValueStorageService: PreferenceStore,
) : CustomTagStore {

    /**
     * Replaced in init by the stored tags. The field is never reassigned after that, so
     * getCustomTags always hands out this same instance, which later tag changes modify in place.
     */
    private var customTags: CustomTags = CustomTags()

    init {
        customTags = keyValueStorageService.customTags
    }

    /**
     * Outcome reported to the callback of [setCustomTag].
     */
    sealed class TagChange {
        data class TagChanged(val renamedKey: String, val value: String) : TagChange()
        data class TagTimestamped(
            val renamedKey: String,
            val value: String,
            val timestampKey: String,
            val timestampValue: Long,
        ) : TagChange()
        object TagCleared : TagChange()
        object TagRejected : TagChange()
    }

    /**
     * Changes only memory, never storage. For example, key "customer_process_type_id" with value
     * "A" sets that key to "A" and sets "customer_process_type_started" to now plus the offset,
     * then reports TagTimestamped.
     */
    override fun setCustomTag(key: String, value: String, callback: ((TagChange) -> Unit)?) {
        if (isKeyAllowed(key)) {
            // isKeyAllowed has confirmed that a match exists, so first does not throw here.
            val targetKey = ALLOWED_TAGS.first { it.name == key }.cloudEventFieldRename
            customTags[targetKey] = value
            val timestampName = getTimestampName(key)

            if (timestampName != null) {
                // 0L is passed as the default offset for when "cloud_offset" is absent.
                keyValueStorageService.getLong("cloud_offset", 0L).doOnSuccess { offset: Long ->
                    val timestamp = System.currentTimeMillis() + offset
                    customTags[timestampName] = timestamp
                    callback?.invoke(TagChange.TagTimestamped(targetKey, value, timestampName, timestamp))
                }.subscribe().dispose()
            } else {
                callback?.invoke(TagChange.TagChanged(targetKey, value))
            }
        } else {
            // A key not on the list leaves the tags untouched.
            callback?.invoke(TagChange.TagRejected)
        }
    }

    /**
     * Unlike setCustomTag, this persists each value it sets, and a rejected key is ignored without
     * any report. For example, "serial_number" is saved under "gateway_physical_id".
     */
    override fun addCustomTag(key: String, value: String) {
        if (isKeyAllowed(key)) {
            val targetKey = ALLOWED_TAGS.first { it.name == key }.cloudEventFieldRename
            customTags[targetKey] = value
            keyValueStorageService.put(targetKey, value)
            val timestampName = getTimestampName(key)

            if (timestampName != null) {
                keyValueStorageService.getLong("cloud_offset", 0L).doOnSuccess { offset: Long ->
                    val timestamp = System.currentTimeMillis() + offset
                    customTags[timestampName] = timestamp
                    keyValueStorageService.put(timestampName, timestamp)
                }.subscribe().dispose()
            }
        }
    }

    override fun deleteCustomTag(key: String) {
        // Unlike set and add, there is no allow-list check: an unknown key is removed under its
        // own name.
        val targetKey = ALLOWED_TAGS.firstOrNull { it.name == key }?.cloudEventFieldRename ?: key
        customTags.remove(targetKey)
        keyValueStorageService.remove(targetKey)
        getTimestampName(key)?.let { timestampName ->
            customTags.remove(timestampName)
            keyValueStorageService.remove(timestampName)
        }
    }

    override fun getCustomTags(): CustomTags = customTags

    data class AllowedTag(
        val name: String,
        val cloudEventFieldRename: String = name,
        val timestampName: String? = null,
    )

    companion object {
        /**
         * name is the accepted input key. cloudEventFieldRename defaults to name, and
         * timestampName is null when no timestamp tag is kept.
         */
        private val ALLOWED_TAGS = listOf(
            AllowedTag(name = "serial_number", cloudEventFieldRename = "gateway_physical_id"),
            AllowedTag(name = "customer_custom_identifier"),
            AllowedTag(
                name = "customer_process_type_id",
                timestampName = "customer_process_type_started",
            ),
            AllowedTag(
                name = "customer_process_trace_id",
                timestampName = "customer_process_trace_started",
            ),
            AllowedTag(
                name = "customer_anonymizeduser_id",
                timestampName = "customer_anonymizeduser_id_last_changed",
            ),
        )

        private fun isKeyAllowed(key: String): Boolean = ALLOWED_TAGS.any { it.name == key }

        private fun getTimestampName(key: String): String? =
            ALLOWED_TAGS.firstOrNull { it.name == key }?.timestampName
    }
}

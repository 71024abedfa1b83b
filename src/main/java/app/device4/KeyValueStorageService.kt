/*
 * Stores key-value data in three SharedPreferences files and exposes reads as RxJava Singles. An
 * encrypted file is built on a coroutine launched from the constructor and delivered through a
 * BehaviorSubject. bindKey and observeStringOrNull wait for that file, or fail if building it
 * threw. The default preferences file backs the typed get and put methods, whose reads run only
 * when the returned Single is subscribed. A separate private file holds the custom tags written by
 * put, removed by remove and copied out by getCustomTags.
 */
package app.device4

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import de.valtalor.core.services.cloud.model.CustomTags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class KeyValueStorageService constructor(private val schedulerProvider: FlowProvider, context: Context, scope: CoroutineScope) : PreferenceStore {

    companion object

    /**
     * Holds the encrypted preferences once they are built. The BehaviorSubject replays that
     * instance to later subscribers, and after onError every later subscriber gets the same error.
     */
    private val storedPreferencesSubject: BehaviorSubject<SharedPreferences> =
        BehaviorSubject.create()

    init {
        // Builds the encrypted file on the given scope instead of inside the constructor call.
        // Until it finishes, secure reads and writes stay pending rather than failing.
        scope.launch {
            initSecurePreferences(context)
        }
    }

    /**
     * Resolved lazily, so this file is opened on first use rather than when the service is built.
     */
    private val generalPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    private val customTagsPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "custom_event_tags_preferences_file",
            Context.MODE_PRIVATE
        )
    }

    private fun initSecurePreferences(context: Context) {
        val application = context.applicationContext as Application
        try {
            // The master key alias is the package name, and its scheme is AES256-GCM.
            val masterKey = MasterKey.Builder(
                application,
                application.packageName
            ).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
            val preferences = EncryptedSharedPreferences.create(
                application,
                "pg_preferences_file",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
            // Emits the one instance that bindKey and observeStringOrNull take with firstOrError.
            storedPreferencesSubject.onNext(preferences)
        } catch (exception: Exception) {
            Timber.w(exception, "Failed to initialize the secure shared preferences")
            // Terminates the subject, so every pending or later secure call errors instead of
            // waiting.
            storedPreferencesSubject.onError(exception)
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun bindKey(key: String, value: String?): Completable {
        val preferencesSingle = storedPreferencesSubject // first emitted secure preferences
            .firstOrError()
        // Runs the write on the io scheduler. A null value goes to putString, which
        // SharedPreferences treats as removing the key.
        return preferencesSingle
            .flatMapCompletable { sharedPreferences: SharedPreferences ->
                sharedPreferences.edit().putString(key, value).commit() // block in order to emit only after preference has been saved
                Completable.complete()
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
    }

    override fun put(key: String, value: Any) {
        // Only String, Long, Int and Boolean are stored. Any other type matches no branch, and
        // nothing is written.
        when(value) {
            is String -> customTagsPreferences.edit().putString(key, value).apply()
            is Long -> customTagsPreferences.edit().putLong(key, value).apply()
            is Int -> customTagsPreferences.edit().putInt(key, value).apply()
            is Boolean -> customTagsPreferences.edit().putBoolean(key, value).apply()
        }
    }

    override fun getCustomTags(): CustomTags {
        val customTags = CustomTags()
        // Copies every stored entry into a new CustomTags. An empty file yields an empty
        // CustomTags.
        customTagsPreferences.all.iterator().forEach {
            customTags.put(it.key, it.value as Any)
        }
        return customTags
    }

    override fun observeStringOrNull(key: String): Single<String> {
        // Reads from the encrypted file, not the default one. A missing key throws from error(),
        // so the Single fails with an IllegalStateException instead of emitting null.
        return storedPreferencesSubject.map { preferences: SharedPreferences ->
            preferences.getString(key, null)
                    ?: error(IllegalStateException("no value for key $key was found"))
        }.firstOrError()
    }

    /**
     * Uses the same missing-key rule as observeStringOrNull, but reads the default preferences
     * file.
     */
    private fun getStringOrThrow(key: String): String {
        return generalPreferences.getString(key, null)
            ?: error(IllegalStateException("no value for key $key was found"))
    }

    private fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return generalPreferences.getBoolean(key, defaultValue)
    }

    private fun getFloatValue(key: String, defaultValue: Float): Float {
        return generalPreferences.getFloat(key, defaultValue)
    }

    private fun getIntValue(key: String, defaultValue: Int): Int {
        return generalPreferences.getInt(key, defaultValue)
    }

    private fun getLongValue(key: String, defaultValue: Long): Long {
        return generalPreferences.getLong(key, defaultValue)
    }

    /**
     * Affects only the custom tags file; keys in the other two files are untouched.
     */
    override fun remove(key: String) {
        customTagsPreferences.edit().remove(key).apply()
    }

    override fun observeString(key: String): Single<String> {
        // fromCallable defers the read until subscription and turns the thrown
        // IllegalStateException into an error signal.
        return Single.fromCallable {
            getStringOrThrow(key)
        }
    }

    /**
     * Returns defaultValue when the key is absent. Like the other getters, it applies no
     * scheduler, so the read runs on the subscribing thread.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Single<Boolean> {
        return Single.fromCallable {
            getBooleanValue(key, defaultValue)
        }
    }

    override fun getFloat(key: String, defaultValue: Float): Single<Float> = Single.fromCallable {
        getFloatValue(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Single<Int> = Single.fromCallable {
        getIntValue(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable {
        getLongValue(key, defaultValue)
    }

    /**
     * Writes via apply, which updates memory at once and saves to disk asynchronously, unlike the
     * blocking commit in bindKey.
     */
    override fun putBoolean(key: String, value: Boolean) {
        generalPreferences.edit().putBoolean(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        generalPreferences.edit().putFloat(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        generalPreferences.edit().putInt(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        generalPreferences.edit().putLong(key, value).apply()
    }

    /**
     * A null value removes the key from the default file.
     */
    override fun putString(key: String, value: String?) {
        generalPreferences.edit().putString(key, value).apply()
    }
}

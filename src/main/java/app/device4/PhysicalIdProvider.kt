package app.device4

import java.util.UUID
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class PhysicalIdProvider(
    private val keyValueStorageService: PreferenceStore,
    private val build: SerialProvider = BuildSerialProvider(),
) : DeviceIdSource {
    /**
     * The id is read from storage under PHYSICAL_ID_KEY. The block passed to onErrorResumeNext computes one and
     * stores it under the same key.
     */
    override fun getDeviceId(): Single<String> {
        val key = PHYSICAL_ID_KEY
        return keyValueStorageService.observeString(key)
        .onErrorResumeNext {
            var identifier = build.getSerial()
            val fallback = build.getFallbackSerial()
            // A serial equal to the fallback value is treated as unusable, and a random UUID is
            // used instead.
            identifier = if (identifier != fallback) {
                Timber.d("Got valid device serial $identifier")
                identifier
            }
            else {
                UUID.randomUUID().toString()
            }
            keyValueStorageService.putString(key, identifier)
            Single.just(identifier)
        }
    }
    companion object {
        private const val PHYSICAL_ID_KEY = "physical_id"
    }
}

package app.device4

import java.util.UUID
import rf.v_2

class PhysicalIdProvider(
    private val keyValueStorageService: PreferenceStore,
    private val build: SerialProvider = BuildSerialProvider(),
) : DeviceIdSource {
    /**
     * The id is read from storage under PHYSICAL_ID_KEY. The block passed to E computes one and
     * stores it under the same key.
     */
    override fun getDeviceId(): v_2<String> {
        val key = PHYSICAL_ID_KEY
        return keyValueStorageService.observeString(key)
        .E {
            var identifier = build.getSerial()
            val fallback = build.getFallbackSerial()
            // A serial equal to the fallback value is treated as unusable, and a random UUID is
            // used instead.
            identifier = if (identifier != fallback) {
                gn.a_2.e("Got valid device serial $identifier")
                identifier
            }
            else {
                UUID.randomUUID().toString()
            }
            keyValueStorageService.putString(key, identifier)
            v_2.z(identifier)
        }
    }
    companion object {
        private const val PHYSICAL_ID_KEY = "physical_id"
    }
}

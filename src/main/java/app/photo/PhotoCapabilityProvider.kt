package app.photo

import app.bluetooth.Wrapper
import capability.Capability
import app.cloud.ConfigProvider
import de.valtalor.core.model.PgDeviceType
import de.valtalor.core.model.deviceinfo.DeviceInfo
import app.device2.DeviceApi
import gn.a_2
import rf.p_2
import rf.v_2
import app.device4.FlowProvider

/**
 * Reports whether photo capture is allowed and supported, combining the cloud setting with the
 * device's type and capabilities.
 */
class PhotoCapabilityProvider(
    private val deviceService: p_2<Wrapper<DeviceApi>>,
    private val remoteDeviceSettingsManagerSubject: p_2<ConfigProvider>,
    private val schedulerProvider: FlowProvider
) : SupportProvider {

    override fun observeSupport(): p_2<SupportStatus> {

        val isPhotoDocumentationEnabled = remoteDeviceSettingsManagerSubject
            .a0 { it.observeEnabled() }
            .M0(p_2.u0(false))
            .F()
            .Q { a_2.a.w("PGPHOTOREPORT").e("doOnNext from isPhotoDocumentationEnabled $it") }
            .O { a_2.a.w("PGPHOTOREPORT").o("Unexpected onError from isPhotoDocumentationEnabled ${it.message}") }
            .K { a_2.a.w("PGPHOTOREPORT").o("Unexpected onComplete from isPhotoDocumentationEnabled") }

        val isDeviceCapableObservable = deviceService
            .T0(schedulerProvider.background())
            .A0(schedulerProvider.background())
            .i0 {
                // With no device in the wrapper the capability list is empty, so the result can
                // only be NOT_SUPPORTED or NOT_ALLOWED.
                it.value?.getPairedDevices() ?: v_2.z(emptyList())
            }
            .v0 { list -> list.filter { it == Capability.ImageCaptureV2 } }
            .Q { a_2.a.w("PGPHOTOREPORT").e("doOnNext from isDeviceCapableObservable $it") }
            .O { a_2.a.w("PGPHOTOREPORT").o("Unexpected onError from isDeviceCapableObservable ${it.message}") }
            .K { a_2.a.w("PGPHOTOREPORT").o("Unexpected onComplete from isDeviceCapableObservable") }

        val isDeviceALeoObservable = deviceService
            .T0(schedulerProvider.background())
            .A0(schedulerProvider.background())
            .i0 { it.value?.getDeviceInfo() ?: v_2.z(DeviceInfo()) }
            .v0 { it.deviceType == PgDeviceType.LEO }
            .Q { a_2.a.w("PGPHOTOREPORT").e("doOnNext from isDeviceALeoObservable $it") }
            .O { a_2.a.w("PGPHOTOREPORT").o("Unexpected onError from isDeviceALeoObservable ${it.message}") }
            .K { a_2.a.w("PGPHOTOREPORT").o("Unexpected onComplete from isDeviceALeoObservable") }

        // Photo capture needs the cloud setting, a device other than a LEO and ImageCaptureV2 support
        return p_2.o(
            isPhotoDocumentationEnabled,
            isDeviceCapableObservable,
            isDeviceALeoObservable,
        ) { cloudSettingEnabled, deviceCapable, isLeo ->
            val conclusion = cloudSettingEnabled &&
                isLeo.not() &&
                deviceCapable.any { it == Capability.ImageCaptureV2 }

            a_2.a.w("PGPHOTOREPORT").o(
                "Photo conditions check (deviceCapable)$deviceCapable && " +
                    "(cloudSettingEnabled)$cloudSettingEnabled = (conclusion)$conclusion"
            )

            // Order matters. A true conclusion wins. A false one with the cloud setting on means
            // the device is the blocker (NOT_SUPPORTED). With the setting off it is NOT_ALLOWED,
            // whatever the device.
            when {
                conclusion -> SupportStatus.ALLOWED_AND_SUPPORTED
                cloudSettingEnabled -> SupportStatus.NOT_SUPPORTED
                else -> SupportStatus.NOT_ALLOWED
            }
        }
    }
}

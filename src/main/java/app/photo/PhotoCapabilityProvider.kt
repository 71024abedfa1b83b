/*
 * Decides whether photo capture can be offered by merging three reactive sources into one stream
 * of SupportStatus. A cloud setting, the paired device's capability list and its device type are
 * each turned into a stream that logs its values, errors and completion. combineLatest emits only
 * once all three have produced a value, then re-evaluates whenever any one changes.
 */
package app.photo

import app.bluetooth.Wrapper
import capability.Capability
import app.cloud.ConfigProvider
import de.valtalor.core.model.PgDeviceType
import de.valtalor.core.model.deviceinfo.DeviceInfo
import app.device2.DeviceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import app.device4.FlowProvider

/**
 * deviceService may emit a wrapper whose value is null, which both device streams treat as a
 * device with no capabilities.
 */
class PhotoCapabilityProvider(
    private val deviceService: Observable<Wrapper<DeviceApi>>,
    private val remoteDeviceSettingsManagerSubject: Observable<ConfigProvider>,
    private val schedulerProvider: FlowProvider
) : SupportProvider {

    override fun getSupportStatus(): Observable<SupportStatus> {

        // startWith(false) gives combineLatest a value before the cloud config arrives, so a
        // status appears early; distinctUntilChanged then drops repeated values.
        val isPhotoDocumentationEnabled = remoteDeviceSettingsManagerSubject
            .flatMap { it.observeEnabled() }
            .startWith(Observable.just(false))
            .distinctUntilChanged()
            .doOnNext { Timber.tag("PGPHOTOREPORT").d("doOnNext from isPhotoDocumentationEnabled $it") }
            .doOnError { Timber.tag("PGPHOTOREPORT").i("Unexpected onError from isPhotoDocumentationEnabled ${it.message}") }
            .doOnComplete { Timber.tag("PGPHOTOREPORT").i("Unexpected onComplete from isPhotoDocumentationEnabled") }

        // Each new wrapper triggers a fresh query of the capability list. The following map keeps
        // only ImageCaptureV2 entries, so the list is either empty or holds just that capability.
        val isDeviceCapableObservable = deviceService
            .subscribeOn(schedulerProvider.background())
            .observeOn(schedulerProvider.background())
            .flatMapSingle {
                // With no device in the wrapper, an empty list stands in, which later counts as
                // not capable.
                it.value?.getPairedDevices() ?: Single.just(emptyList())
            }
            .map { list -> list.filter { it == Capability.ImageCaptureV2 } }
            .doOnNext { Timber.tag("PGPHOTOREPORT").d("doOnNext from isDeviceCapableObservable $it") }
            .doOnError { Timber.tag("PGPHOTOREPORT").i("Unexpected onError from isDeviceCapableObservable ${it.message}") }
            .doOnComplete { Timber.tag("PGPHOTOREPORT").i("Unexpected onComplete from isDeviceCapableObservable") }

        // This stream subscribes to deviceService on its own, apart from the capability stream,
        // and reduces each device's info to whether it is a LEO.
        val isDeviceALeoObservable = deviceService
            .subscribeOn(schedulerProvider.background())
            .observeOn(schedulerProvider.background())
            .flatMapSingle { it.value?.getDeviceInfo() ?: Single.just(DeviceInfo()) }
            .map { it.deviceType == PgDeviceType.LEO }
            .doOnNext { Timber.tag("PGPHOTOREPORT").d("doOnNext from isDeviceALeoObservable $it") }
            .doOnError { Timber.tag("PGPHOTOREPORT").i("Unexpected onError from isDeviceALeoObservable ${it.message}") }
            .doOnComplete { Timber.tag("PGPHOTOREPORT").i("Unexpected onComplete from isDeviceALeoObservable") }

        // Photo capture needs the cloud setting, a device other than a LEO and ImageCaptureV2 support
        return Observable.combineLatest(
            isPhotoDocumentationEnabled,
            isDeviceCapableObservable,
            isDeviceALeoObservable,
        ) { cloudSettingEnabled, deviceCapable, isLeo ->
            val conclusion = cloudSettingEnabled &&
                isLeo.not() &&
                deviceCapable.any { it == Capability.ImageCaptureV2 }

            // Every recomputation is logged, including ones that do not change the resulting
            // status.
            Timber.tag("PGPHOTOREPORT").i(
                "Photo conditions check (deviceCapable)$deviceCapable && " +
                    "(cloudSettingEnabled)$cloudSettingEnabled = (conclusion)$conclusion"
            )

            // Branch order matters: for example, cloud on with a LEO gives NOT_SUPPORTED, while
            // cloud off gives NOT_ALLOWED whatever the device is.
            when {
                conclusion -> SupportStatus.ALLOWED_AND_SUPPORTED
                cloudSettingEnabled -> SupportStatus.NOT_SUPPORTED
                else -> SupportStatus.NOT_ALLOWED
            }
        }
    }
}

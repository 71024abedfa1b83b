/*
 * Builds a fresh cloud component each time provisioning data is emitted and swaps it in as the
 * current one. The constructor injects its own fields first, then combines each provisioning
 * update with the cloud proxy result to create an app component. The previous component is shut
 * down before the new one's services are stored, published to the application and started.
 * Connection state from every installed component is forwarded into one subject, so observers keep
 * a single stream across swaps.
 */
package app.cloud

import android.content.Context
import app.device4.FlowProvider
import app.injection.AppComponent2
import app.injection.ConnectionComponent
import provisioning.ProvisioningDataSource
import de.valtalor.connect.PgApplication
import de.valtalor.core.services.cloud.model.CloudConnectionState
import de.valtalor.core.services.cloud.model.ProvisioningQrCode
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData
import disposal.disposeBy as a
import disposal.addTo
import net.rallaro.ConfigFetcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

internal class CloudProvisioner(
    cloudComponentFactory: ConnectionComponent.Factory,
    schedulerProvider: FlowProvider,
    context: Context
) : ProvisioningService {
    private val disposer = disposal.Disposer.create()
    /**
     * Replays the latest config provider to new subscribers; it only receives values from
     * setCurrentComponent, and the relay is handed to disposer through the aliased disposeBy.
     */
    private val provisioningDataSubject = com.jakewharton.rxrelay3.BehaviorRelay.create<ConfigProvider>().apply { a(disposer) }
    private val connectionStateSubject: io.reactivex.rxjava3.subjects.Subject<CloudConnectionState> =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(CloudConnectionState.NOT_REGISTERED)
    private var currentComponent: AppServices? = null

    @Inject
    lateinit var provisioningService: ProvisioningDataSource

    @Inject
    lateinit var cloudProxyProvider: ConfigFetcher

    @Inject
    lateinit var provisionedComponentFactory: AppComponent2.Factory

    init {
        // Must run before anything else in init, because the lateinit fields used below are only
        // set by this injection.
        cloudComponentFactory.create().inject(this@CloudProvisioner)

        val provisioningDataSource = provisioningService.getProvisioningData()
        // The cloud proxy source is fetched once and reused for every provisioning change
        val cloudProxySource = cloudProxyProvider.fetch()
        // Each provisioning emission becomes one Single, so every update produces a new component
        // rather than reusing the old one.
        val provisioningObservable = provisioningDataSource.flatMapSingle { provisioningData ->
            cloudProxySource.map { cloudProxy ->
                timber.log.Timber.i(
                    "Provisioning Thing Name and Cloud Proxy used:\n" +
                            "                            ${provisioningData.thingName}\n" +
                            "                            $cloudProxy"
                )
                provisionedComponentFactory.create(provisioningData, cloudProxy)
            }
        }
            .subscribeOn(schedulerProvider.io())

        // Errors are logged twice, once with the throwable and once with only its message; after
        // an error this subscription receives no further components.
        provisioningObservable.subscribeBy(
            { error ->
                timber.log.Timber.e(error, "Unexpected error from onProvisioningChanged")
                timber.log.Timber.e("Unexpected error from onProvisioningChanged: ${error.message}")
            },
            onNext = { appComponent ->
                currentComponent?.die()
                val services = appComponent.getCloudClient()
                setCurrentComponent(services)
                (context.applicationContext as PgApplication).let { app ->
                    app.currentComponent = appComponent
                }
                services.pgCloud.observeConnectionState().subscribe(connectionStateSubject)
                services.appCloudTimeSyncingService.flushPending()
                services.otaConfigManager.fire()
            }
        ).addTo(disposer)
    }

    override fun die() {
        disposer.clear()
        // Runs after disposer.clear, so no new component can be installed while the current one is
        // being shut down.
        provisioningService.die()
        currentComponent?.die()
    }

    fun setCurrentComponent(c: AppServices?) {
        // A null argument only clears the current component; the relay keeps the last config
        // provider it was given.
        c?.let {
            provisioningDataSubject.accept(c.remoteDeviceSettingsManager)
        }
        currentComponent = c
    }

    override fun provisionBulk(batchProvisioningQr: ProvisioningQrCode.Bulk): io.reactivex.rxjava3.core.Completable {
        return provisioningService.provisionBulkQrCode(batchProvisioningQr)
    }

    override fun observeProvisioningData(): io.reactivex.rxjava3.core.Observable<ProvisioningData> {
        // Returns the data source's stream directly, not the pipeline built in init.
        return provisioningService.getProvisioningData()
    }

    override fun observeConfigurations(): com.jakewharton.rxrelay3.BehaviorRelay<ConfigProvider> = provisioningDataSubject

    override fun observeConnection(): io.reactivex.rxjava3.core.Observable<CloudConnectionState> = connectionStateSubject

    override fun getSettings(): AppServices? = currentComponent
}

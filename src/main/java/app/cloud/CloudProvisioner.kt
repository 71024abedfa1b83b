package app.cloud

import android.content.Context
import app.device4.FlowProvider
import app.injection.AppComponent
import app.injection.ConnectionComponent
import provisioning.ProvisioningDataSource
import de.valtalor.connect.PgApplication
import de.valtalor.core.services.cloud.model.CloudConnectionState
import de.valtalor.core.services.cloud.model.ProvisioningQrCode
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData
import ih.a
import ih.b
import net.rallaro.ConfigFetcher
import pg.j
import javax.inject.Inject

internal class CloudProvisioner(
    cloudComponentFactory: ConnectionComponent.Factory,
    schedulerProvider: FlowProvider,
    context: Context
) : ProvisioningService {
    private val disposer = ih.a_2.b()
    private val provisioningDataSubject = d7.b_2.p1<ConfigProvider>().apply { a(disposer) }
    private val connectionStateSubject: rg.e_2<CloudConnectionState> =
        rg.a_2.r1(CloudConnectionState.NOT_REGISTERED)
    private var currentComponent: AppServices? = null

    @Inject
    lateinit var provisioningService: ProvisioningDataSource

    @Inject
    lateinit var cloudProxyProvider: ConfigFetcher

    @Inject
    lateinit var provisionedComponentFactory: AppComponent.Factory

    init {
        // Must run first, because the lateinit fields used below throw until injection fills them.
        cloudComponentFactory.create().inject(this@CloudProvisioner)

        val provisioningDataSource = provisioningService.getProvisioningData()
        // The cloud proxy source is fetched once and reused for every provisioning change
        val cloudProxySource = cloudProxyProvider.fetch()
        // Each provisioning emission builds a new component from that data and the cloud proxy.
        val provisioningObservable = provisioningDataSource.i0 { provisioningData ->
            cloudProxySource.A { cloudProxy ->
                gn.a_2.o(
                    "Provisioning Thing Name and Cloud Proxy used:\n" +
                            "                            ${provisioningData.thingName}\n" +
                            "                            $cloudProxy"
                )
                provisionedComponentFactory.create(provisioningData, cloudProxy)
            }
        }
            .T0(schedulerProvider.io())

        provisioningObservable.j(
            { error ->
                gn.a_2.g(error, "Unexpected error from onProvisioningChanged")
                gn.a_2.h("Unexpected error from onProvisioningChanged: ${error.message}")
            },
            onNext = { appComponent ->
                currentComponent?.die()
                val services = appComponent.getCloudClient()
                setCurrentComponent(services)
                (context.applicationContext as PgApplication).let { app ->
                    app.setCurrentComponent(appComponent)
                }
                services.getPgCloud().observeConnectionState().e(connectionStateSubject)
                services.getAppCloudTimeSyncingService().flushPending()
                services.getOtaConfigManager().start()
            }
        ).b(disposer)
    }

    override fun die() {
        disposer.b()
        provisioningService.die()
        currentComponent?.die()
    }

    fun setCurrentComponent(c: AppServices?) {
        // A null component clears currentComponent but leaves the last configuration in
        // provisioningDataSubject.
        c?.let {
            provisioningDataSubject.accept(c.getRemoteDeviceSettingsManager())
        }
        currentComponent = c
    }

    override fun provisionBulk(batchProvisioningQr: ProvisioningQrCode.Bulk): rf.b_2 {
        return provisioningService.provisionBulkQrCode(batchProvisioningQr)
    }

    override fun observeProvisioningData(): rf.p_2<ProvisioningData> {
        // Returns the service's source directly, without the io scheduler or component building
        // used in init.
        return provisioningService.getProvisioningData()
    }

    override fun observeConfigurations(): d7.b_2<ConfigProvider> = provisioningDataSubject

    override fun observeConnection(): rf.p_2<CloudConnectionState> = connectionStateSubject

    override fun getSettings(): AppServices? = currentComponent
}

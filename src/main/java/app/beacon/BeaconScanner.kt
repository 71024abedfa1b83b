package app.beacon

import app.device4.FlowProvider
import app.retry.RetryWithDelay
import de.valtalor.core.model.bluetooth.PgSpecificAdvertisingData
import de.valtalor.core.services.cloud.model.ChargingTimeSeriesData
import gn.a_2
import il.h_2
import il.k_2
import rf.p_2
import rg.b_2
import rg.e_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Produces pages of beacon scans
 */
internal class BeaconScanner(
    private val scanner: ResultListener,
    val schedulerProvider: FlowProvider,
) : PageSource {

    /**
     * This is non-null exactly while a scan callback is registered with the scanner.
     */
    private var scanCallback: h_2? = null

    /**
     * Makes the scanner observable.
     */
    private val eventStream by lazy { createBeaconStream() }

    /**
     * Turns the telemetry of a scan result into a ChargingTimeSeriesData
     */
    private fun SafeScanResult.toTimeSeriesData(
        timestamp: Long
    ) = ChargingTimeSeriesData(
        pgSpecificAdvertisingData.temperature,
        pgSpecificAdvertisingData.batteryLevel,
        rssi,
        pgSpecificAdvertisingData.stateCounter,
        timestamp,
        pgSpecificAdvertisingData.deviceState.toCloudValue()
    )

    /**
     * Launches beacon scanning
     */
    private fun startScanning(callback: h_2) {
        // The callback is stored before it is registered, so that stopScanning unregisters the
        // same instance.
        scanCallback = callback
        a_2.a.w("PGBEACONS").o("Beacon scanning started!")
        scanner.onRejected(callback)
    }

    /**
     * Stops beacon scanning
     */
    private fun stopScanning() {
        // Clearing scanCallback first makes a second call do nothing, since both the retry handler
        // and cancellation call this. It also lets the next subscription start a new scan.
        scanCallback?.let { callback ->
            scanCallback = null
            scanner.onAccepted(callback)
            a_2.a.w("PGBEACONS").o("Beacon scanning stopped!")
        }
    }

    /**
     * Translates a scan result into a SafeScanResult, or null when it is no PG device telemetry
     */
    private fun k_2.toSafeScanResult(): SafeScanResult? = d()?.let { record ->
        val deviceName = record.c() ?: return null
        // Any other advertising data, and a record without a device name, yields null.
        PgSpecificAdvertisingData.Factory(record.d())
            .create()
            .let { telemetry ->
                if (telemetry is PgSpecificAdvertisingData.DeviceTelemetry) {
                    SafeScanResult(deviceName, telemetry, c())
                } else null
            }
    }

    /**
     * Data holder for results of Bluetooth scans.
     */
    private data class SafeScanResult(
        val deviceName: String, val pgSpecificAdvertisingData: PgSpecificAdvertisingData.DeviceTelemetry, var rssi: Int
    )

    /**
     * @param timeoutSeconds Timeout when scanning with no result
     *
     * @param onErrorRetryDelay Retry cadence when scanning failed
     *
     * @param onErrorRetryTimeUnit unit of timeoutSeconds and of cadence parameter onErrorRetryDelay
     */
    private fun createBeaconStream(
        timeoutSeconds: Long = 120L,
        onErrorRetryDelay: Long = 5,
        onErrorRetryTimeUnit: TimeUnit = TimeUnit.SECONDS,
    ): p_2<BeaconDataWithSource> {
        return p_2.z<SafeScanResult> { emitter ->
            // Only one scan may run at a time
            if (scanCallback == null) {
                try {
                    startScanning(object : h_2() {

                        override fun c(
                            callbackType: Int, result: k_2
                        ) {
                            // Advertisements that are not PG telemetry are logged and dropped, not
                            // turned into errors, so they never trigger a retry.
                            result.toSafeScanResult()?.let { emitter.d(it) }
                                ?: a_2.a.w("PGBEACONS").h("Beacon event error detected something which is not a PG beacon : $result")
                        }
                    })
                } catch (e: Exception) {
                    // A failure to start goes down the error path: scanning is stopped and retried
                    // after onErrorRetryDelay.
                    emitter.onError(e)
                }
            }
        }.a1(
            timeoutSeconds,
            onErrorRetryTimeUnit,
            schedulerProvider.flowA
        ) { it ->
            it.onError(TimeoutException("Scanning timed out with no results for $timeoutSeconds $onErrorRetryTimeUnit"))
        }
            .J0( //Retry after each error or timeout
                RetryWithDelay<Any>(
                    retryDelay = onErrorRetryDelay,
                    timeUnit = onErrorRetryTimeUnit,
                    schedulerProvider = schedulerProvider
                ) { error, delay, timeUnit ->
                    stopScanning()
                    // The error may be null, which then logs "null" as the message.
                    a_2.a.w("PGBEACONS").t("Error when scanning : \"${error?.message}\". Retrying in $delay $timeUnit...")
                }
            )
            .v0 { safeScanResult ->
                BeaconDataWithSource(
                    safeScanResult.deviceName,
                    mutableListOf(
                        safeScanResult.toTimeSeriesData(schedulerProvider.flowA.b(TimeUnit.MILLISECONDS))
                    )
                ) //Convert each scan result into a charging beacon wrapped in a single data list
            }
            .Q { a_2.a.w("PGBEACONS").e("Beacon event raw detected ${it}") } //For logging
            .J { stopScanning() }           //When scanning is cancelled, stop scan
            .A0(schedulerProvider.flowC)//Deliver events on flowC
            .T0(schedulerProvider.flowC)//Subscribe on flowC
            .K0()
    }

    /**
     * Provides batches (pages) of beacon scans as observables.
     */
    override fun getPage(timeWindowSeconds: Int): p_2<BeaconDataWithSource> =
        timeWindowSeconds.run {
            // Because of run, this refers to timeWindowSeconds.
            a_2.a.w("PGBEACONS").o("Collecting windows of charging items in span of $this SECONDS...")

            // All pages and getLastPage share this one lazily created eventStream, so they rely on
            // a single registered scan callback.
            eventStream.g1(
                toLong(), TimeUnit.SECONDS, schedulerProvider.flowA
            ) //Create a SECONDS-length window of time, apply Map/filter operator on them
                .v0 { it: p_2<BeaconDataWithSource> ->
                    it.p0 { it.deviceName }
                } //group each window by device name
                .a0 { it } //flatten the groups
                .v0 { it ->
                    it.n(
                        ArrayList<BeaconDataWithSource>(),
                        { a, value -> a.add(value) }) //map to a single item : the list of all elements of this group
                } //one list per device and window
                .i0 { it } //flatten the collected lists
                .v0 { bunchOfDataForOneSingleDevice ->
                    bunchOfDataForOneSingleDevice.reduce { acc, next ->
                        acc.apply {
                            // The first item of the group collects all later entries in place. The
                            // reduced result is that same object.
                            next.chargingTimeSeriesDataList.forEach {
                                // Only an entry equal to the one just appended is skipped, so [a,
                                // a, b, a] becomes [a, b, a].
                                if (chargingTimeSeriesDataList.lastOrNull() != it) {
                                    chargingTimeSeriesDataList.add(it)
                                }
                            }
                        }
                    }
                }
                .Q { a_2.a.w("PGBEACONS").o("Beacon window collected with ${it.chargingTimeSeriesDataList.size} events in $this SECONDS") }
                .A0(schedulerProvider.flowC)//Deliver events on flowC
                .T0(schedulerProvider.flowC)//Subscribe on flowC

        }

    /**
     * For each distinct device, provides a principal observable for device is being a charging one
     */
    override fun getFirstPage(): p_2<BeaconDataWithSource> {
        /*
         * Each device gets its own side stream, which only lets chargingState changes pass.
         * The global stream only dispatches into the side streams and emits nothing itself.
         */
        a_2.a.w("PGBEACONS").o("Following stream of principal events based on chargingState changes...")
        // Each new device name claims the next of these 200 side sources, in order of first
        // appearance, and keeps it for the life of this stream.
        return ArrayList<b_2<BeaconDataWithSource>>(200).apply {
            for (x in 1..200) add(
                b_2.q1<BeaconDataWithSource>()
            )
        }
            .let { sideSources ->
                val devices = mutableMapOf<String, e_2<BeaconDataWithSource>>()
                eventStream.Q { data ->
                    val myDevice = data.deviceName
                    if (!devices.containsKey(myDevice)) devices[myDevice] =
                        sideSources.removeFirst()
                    (devices[myDevice]?.d(data)
                        ?: a_2.a.w("PGBEACONS").o("All side streams spent"))
                }
                    .X { false }
                    .let { globalSourceMappedToSideSources ->
                        ArrayList<p_2<BeaconDataWithSource>>().apply {
                            // The global stream is merged in so that subscribing to the merge also
                            // subscribes to eventStream, which feeds the side sources. Without it,
                            // no side source ever receives data.
                            add(
                                globalSourceMappedToSideSources
                            )
                            addAll(
                                sideSources
                                    .map {
                                        // Only the first entry of each list is compared. Two empty
                                        // lists compare as null == null, so they count as the same
                                        // state.
                                        it.G { previous, current ->
                                            (previous.chargingTimeSeriesDataList.firstOrNull()?.chargingState
                                                    == current.chargingTimeSeriesDataList.firstOrNull()?.chargingState)
                                        }
                                    }
                            )
                        }
                            .let { listOfSignalstreamsToMulticast ->
                                p_2.w0(
                                    listOfSignalstreamsToMulticast
                                ) //Merge all streams into one
                            }
                    }
                    .Q { a_2.a.w("PGBEACONS").o("Beacon event principal detected : $it") }
            }
    }


    /**
     * provides a single observable for all beacons
     */
    override fun getLastPage(): p_2<BeaconDataWithSource> = eventStream

}

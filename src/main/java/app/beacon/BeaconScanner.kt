package app.beacon

import app.device4.FlowProvider
import app.retry.RetryWithDelay
import de.valtalor.core.model.bluetooth.PgSpecificAdvertisingData
import de.valtalor.core.services.cloud.model.ChargingTimeSeriesData
import timber.log.Timber
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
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
    private var scanCallback: ScanCallback? = null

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
        pgSpecificAdvertisingData.batteryLevel.toInt(),
        rssi,
        pgSpecificAdvertisingData.stateCounter.toInt(),
        timestamp,
        pgSpecificAdvertisingData.deviceState.toCloudValue()
    )

    /**
     * Launches beacon scanning
     */
    private fun startScanning(callback: ScanCallback) {
        // The callback is stored before it is registered, so that stopScanning unregisters the
        // same instance.
        scanCallback = callback
        Timber.tag("PGBEACONS").i("Beacon scanning started!")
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
            Timber.tag("PGBEACONS").i("Beacon scanning stopped!")
        }
    }

    /**
     * Translates a scan result into a SafeScanResult, or null when it is no PG device telemetry
     */
    private fun ScanResult.toSafeScanResult(): SafeScanResult? = scanRecord?.let { record ->
        val deviceName = record.deviceName ?: return null
        // Any other advertising data, and a record without a device name, yields null.
        PgSpecificAdvertisingData.Factory(record.manufacturerSpecificData)
            .create()
            .let { telemetry ->
                if (telemetry is PgSpecificAdvertisingData.DeviceTelemetry) {
                    SafeScanResult(deviceName, telemetry, rssi)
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
    ): Observable<BeaconDataWithSource> {
        return Observable.create<SafeScanResult> { emitter ->
            // Only one scan may run at a time
            if (scanCallback == null) {
                try {
                    startScanning(object : ScanCallback() {

                        override fun onScanResult(
                            callbackType: Int, result: ScanResult
                        ) {
                            // Advertisements that are not PG telemetry are logged and dropped, not
                            // turned into errors, so they never trigger a retry.
                            result.toSafeScanResult()?.let { emitter.onNext(it) }
                                ?: Timber.tag("PGBEACONS").e("Beacon event error detected something which is not a PG beacon : $result")
                        }
                    })
                } catch (e: Exception) {
                    // A failure to start goes down the error path: scanning is stopped and retried
                    // after onErrorRetryDelay.
                    emitter.onError(e)
                }
            }
        }.timeout(
            timeoutSeconds,
            onErrorRetryTimeUnit,
            schedulerProvider.flowA
        ) { it ->
            it.onError(TimeoutException("Scanning timed out with no results for $timeoutSeconds $onErrorRetryTimeUnit"))
        }
            .retryWhen( //Retry after each error or timeout
                RetryWithDelay(
                    delay = onErrorRetryDelay,
                    timeUnit = onErrorRetryTimeUnit,
                    schedulerProvider = schedulerProvider
                ) { error, delay, timeUnit ->
                    stopScanning()
                    // The error may be null, which then logs "null" as the message.
                    Timber.tag("PGBEACONS").w("Error when scanning : \"${error?.message}\". Retrying in $delay $timeUnit...")
                }
            )
            .map { safeScanResult ->
                BeaconDataWithSource(
                    safeScanResult.deviceName,
                    mutableListOf(
                        safeScanResult.toTimeSeriesData(schedulerProvider.flowA.now(TimeUnit.MILLISECONDS))
                    )
                ) //Convert each scan result into a charging beacon wrapped in a single data list
            }
            .doOnNext { Timber.tag("PGBEACONS").d("Beacon event raw detected ${it}") } //For logging
            .doFinally { stopScanning() }           //When scanning is cancelled, stop scan
            .observeOn(schedulerProvider.flowC)//Deliver events on flowC
            .subscribeOn(schedulerProvider.flowC)//Subscribe on flowC
            .share()
    }

    /**
     * Provides batches (pages) of beacon scans as observables.
     */
    override fun getPage(timeWindowSeconds: Int): Observable<BeaconDataWithSource> =
        timeWindowSeconds.run {
            // Because of run, this refers to timeWindowSeconds.
            Timber.tag("PGBEACONS").i("Collecting windows of charging items in span of $this SECONDS...")

            // All pages and getLastPage share this one lazily created eventStream, so they rely on
            // a single registered scan callback.
            eventStream.window(
                toLong(), TimeUnit.SECONDS, schedulerProvider.flowA
            ) //Create a SECONDS-length window of time, apply Map/filter operator on them
                .map { it: Observable<BeaconDataWithSource> ->
                    it.groupBy { it.deviceName }
                } //group each window by device name
                .flatMap { it } //flatten the groups
                .map { it ->
                    it.collectInto(
                        ArrayList<BeaconDataWithSource>(),
                        { a, value -> a.add(value) }) //map to a single item : the list of all elements of this group
                } //one list per device and window
                .flatMapSingle { it } //flatten the collected lists
                .map { bunchOfDataForOneSingleDevice ->
                    bunchOfDataForOneSingleDevice.reduce { acc, next ->
                        acc.apply {
                            // The first item of the group collects all later entries in place. The
                            // reduced result is that same object.
                            next.chargingTimeSeriesDataList.forEach {
                                // Only an entry equal to the one just appended is skipped, so [a,
                                // a, b, a] becomes [a, b, a].
                                if (chargingTimeSeriesDataList.lastOrNull() != it) {
                                    (chargingTimeSeriesDataList as MutableList).add(it)
                                }
                            }
                        }
                    }
                }
                .doOnNext { Timber.tag("PGBEACONS").i("Beacon window collected with ${it.chargingTimeSeriesDataList.size} events in $this SECONDS") }
                .observeOn(schedulerProvider.flowC)//Deliver events on flowC
                .subscribeOn(schedulerProvider.flowC)//Subscribe on flowC

        }

    /**
     * For each distinct device, provides a principal observable for device is being a charging one
     */
    override fun getFirstPage(): Observable<BeaconDataWithSource> {
        /*
         * Each device gets its own side stream, which only lets chargingState changes pass.
         * The global stream only dispatches into the side streams and emits nothing itself.
         */
        Timber.tag("PGBEACONS").i("Following stream of principal events based on chargingState changes...")
        // Each new device name claims the next of these 200 side sources, in order of first
        // appearance, and keeps it for the life of this stream.
        return ArrayList<PublishSubject<BeaconDataWithSource>>(200).apply {
            for (x in 1..200) add(
                PublishSubject.create<BeaconDataWithSource>()
            )
        }
            .let { sideSources ->
                val devices = mutableMapOf<String, Subject<BeaconDataWithSource>>()
                eventStream.doOnNext { data ->
                    val myDevice = data.deviceName
                    if (!devices.containsKey(myDevice))
                        sideSources.removeFirstOrNull()?.let { devices[myDevice] = it }
                    (devices[myDevice]?.onNext(data)
                        ?: Timber.tag("PGBEACONS").i("All side streams spent"))
                }
                    .filter { false }
                    .let { globalSourceMappedToSideSources ->
                        ArrayList<Observable<BeaconDataWithSource>>().apply {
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
                                        it.distinctUntilChanged { previous, current ->
                                            (previous.chargingTimeSeriesDataList.firstOrNull()?.chargingState
                                                    == current.chargingTimeSeriesDataList.firstOrNull()?.chargingState)
                                        }
                                    }
                            )
                        }
                            .let { listOfSignalstreamsToMulticast ->
                                Observable.merge(
                                    listOfSignalstreamsToMulticast
                                ) //Merge all streams into one
                            }
                    }
                    .doOnNext { Timber.tag("PGBEACONS").i("Beacon event principal detected : $it") }
            }
    }


    /**
     * provides a single observable for all beacons
     */
    override fun getLastPage(): Observable<BeaconDataWithSource> = eventStream

}

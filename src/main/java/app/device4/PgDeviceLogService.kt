/*
 * Watches device connections and forwards error-severity log events from the connected device to
 * every configured DeviceLogSink, pairing each event with that device's info. The constructor
 * wires everything: one chain records the last connected serial, another streams logs per device
 * through switchMap so a new connection replaces the previous device's stream, and a third only
 * logs the loaded rules. Subscribing to a device's log stream triggers requestOldLogs, which reads
 * the last stored error id for that serial and passes the next id to the device. Those ids come
 * from the doAfterNext step that stores each forwarded error's id, and die stops all subscriptions
 * before shutting down the sinks.
 */
package app.device4

import android.os.Build
import app.bluetooth.logErrorsAndContinue
import de.valtalor.core.model.MarkLogEvent
import de.valtalor.core.model.MarkLogSeverity
import de.valtalor.core.model.PgDeviceLogData
import de.valtalor.core.model.deviceinfo.DeviceInfo
import app.device2.DeviceApi
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.profiles.ProfileRepository
import io.reactivex.rxjava3.core.Observable
import disposal.Disposer
import disposal.disposeBy

class PgDeviceLogService(private val keyValueStorage: PreferenceStore,
                         deviceService: DeviceConnection,
                         configurationPersistence: ProfileRepository,
                         private val schedulerProvider: FlowProvider,
                         private val pgDeviceLoggers: Array<DeviceLogSink>): ServiceEvents {

    companion object {
        const val LOG_BUFFER_SIZE = 8
    }

    private val disposer = Disposer.create()
    /**
     * Holds only the old-log request subscription, so it can be dropped when a device's log stream
     * is disposed without touching the long-lived chains in disposer.
     */
    private val requestOldLogsDisposer = Disposer.create()

    init {
        // switchMap drops the previous device's info request when another device arrives, so only
        // the latest connection gets logged.
        val sfObservable = observeConnectedDevices(deviceService)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .switchMap { device -> device.getDeviceInfo().toObservable() }

        sfObservable.subscribeBy(
            { error ->
                Timber.w("Error while observing deviceInfo for recording connected PgDevice. Error: ${error.message}")
                Timber.e(error, "Error while observing deviceInfo for recording connected PgDevice.")
            },
            { Timber.w("Observing deviceInfo for recording connected PgDevice completed unexpectedly.") },
            { deviceInfo -> logConnectedDevice(deviceInfo) }
        ).disposeBy(disposer)

        // With no sinks the log chain is never built, so no old-log requests are sent and no ids
        // are stored.
        if (pgDeviceLoggers.isNotEmpty()) {
            Timber.i("These loggers [${pgDeviceLoggers.joinToString { it.javaClass.simpleName }}] will output PgDevice logs. Starting PgDevice logs observing.")
            initPgDeviceLogs(deviceService)
        } else {
            Timber.w("No loggers that would output PgDevice logs! PgDevice log observing is not started.")
        }

        configurationPersistence.getRules()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribe { profiles -> Timber.tag("PGINFO").i("Loaded ${profiles.joinToString(separator = ",")}") }
            .disposeBy(disposer)
    }

    // Emits the device info once it carries a serial number
    private fun observeDeviceInfo(device: DeviceApi): Observable<DeviceInfo> =
        device.getDeviceInfo()
            .filter { info -> !info.serialNumber.isNullOrBlank() }
            .toObservable()
            .share()

    /**
     * Builds one device's log stream: subscribing triggers the old-log request, and each event is
     * paired with the latest device info.
     */
    private fun observePgDeviceLogs(
        device: DeviceApi
    ): Observable<PgDeviceLogData>
    {
        val logFlow: Observable<MarkLogEvent> = device.getMarkLogEvents()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .doOnSubscribe { requestOldLogs(device)  }
            .logErrorsAndContinue()

        val deviceInfoFlow = observeDeviceInfo(device)

        // withLatestFrom drops events that arrive before the device info has emitted, and info
        // without a serial never emits, so such a device's events never reach the sinks. Disposal,
        // which switchMap does on a new device, also cancels the pending old-log request.
        return logFlow.withLatestFrom(deviceInfoFlow) { logEvent, deviceInfo -> PgDeviceLogData(logEvent, deviceInfo) }
            .doOnDispose { requestOldLogsDisposer.dispose() }
    }

    private fun initPgDeviceLogs(deviceConnection: DeviceConnection) {
        val observable = observeConnectedDevices(deviceConnection)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .switchMap { device -> observePgDeviceLogs(device) }
            .filter { (logEvent, _) -> logEvent.severity == MarkLogSeverity.ERROR }
            .doAfterNext { (logEvent, deviceInfo) ->
                Timber.d("Saving last captured PgDevice log - ${deviceInfo.serialNumber}: ${logEvent.id}")
                // Runs after the downstream onNext, so the id is stored only once the sinks have
                // handled the event. For example, serial ABC with id 42 writes 42 under
                // mark_number_ABC.
                keyValueStorage.putInt("mark_number_${deviceInfo.serialNumber}", logEvent.id)
            }

        observable.subscribeBy(
            { error ->
                Timber.w("Error while observing PgDevice logs. Error: ${error.message}")
                Timber.e(error, "Error while observing PgDevice logs")
            },
            { Timber.w("PgDevice logging to file and Sentry completed unexpectedly") },
            { pgDeviceLogData ->
                val deviceInfo = pgDeviceLogData.deviceInfo
                Timber.d("Received log event from PgDevice ${deviceInfo.serialNumber}: ${pgDeviceLogData.deviceLogEvent}")
                pgDeviceLoggers.forEach { logger -> logger.logDeviceData(pgDeviceLogData) }
            }
        ).disposeBy(disposer)
    }

    /**
     * The map cannot throw because nulls are filtered first; it only unwraps the value. share()
     * lets subscribers of this one chain reuse a single upstream subscription, but each call
     * builds a new chain.
     */
    private fun observeConnectedDevices(deviceConnection: DeviceConnection) =
        deviceConnection.observeDeviceState()
            .filter { it.value != null }
            .map { it.value ?: throw IllegalStateException() }
            .share()

    private fun logConnectedDevice(info: DeviceInfo) {
        val serialNumber = info.serialNumber
        // A null serial leaves the previously stored value in place.
        if (serialNumber != null) {
            keyValueStorage.putString("last_connected_mark", serialNumber)
        }
        Timber.tag("PGINFO").i("${info.modelNumber} ${info.serialNumber} connected, firmware ${info.firmwareRevision}")
    }

    /**
     * orEmpty never yields an empty string here, because observeDeviceInfo already drops blank
     * serials.
     */
    private fun observeSerialNumber(device: DeviceApi): Observable<String> =
        observeDeviceInfo(device)
            .map { it.serialNumber.orEmpty() }

    private fun requestOldLogs(device: DeviceApi) {
        observeSerialNumber(device)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .flatMapSingle { deviceSerial -> keyValueStorage.getInt("mark_number_$deviceSerial", 0) }
            .flatMapCompletable { lastLogId ->
                if (lastLogId < 1) {
                    // This only logs; the request still goes out with id 1, because getInt
                    // defaults to 0.
                    Timber.i("Never got any log from this device before")
                }
                // For example, a stored id of 41 passes 42, which is the id after the last error
                // already forwarded.
                device.setVolume(lastLogId + 1)
            }
            .subscribeBy(
                { error ->
                    Timber.w("Error while requesting old logs from PgDevice. Error: ${error.message}")
                    Timber.e(error, "Error while requesting old logs from PgDevice")
                },
                { Timber.i("Successfully requested old logs from PgDevice") }
            )
            .disposeBy(requestOldLogsDisposer)
    }

    /**
     * Logs startup details and the serial stored by logConnectedDevice from an earlier connection.
     * An error from the store is reported the same way as a blank value, as no device seen so far.
     */
    override fun onEvent() {
        Timber.tag("PGINFO").i("Starting Acme Bridge Service. Version 1.35.0-12769 running on ${Build.MANUFACTURER}  ${Build.MODEL}, OS Version ${Build.VERSION.RELEASE}")
        // log previously connected last connected mark
        keyValueStorage.observeString("last_connected_mark")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribeBy(
                { Timber.tag("PGINFO").i("No MARK connected so far") },
                { lastConnectedMarkSerial ->
                    if (lastConnectedMarkSerial.isNotBlank()) {
                        Timber.tag("PGINFO").i("Last seen MARK: $lastConnectedMarkSerial")
                    } else {
                        Timber.tag("PGINFO").i("No MARK connected so far")
                    }
                }
            )
            .disposeBy(disposer)
    }

    override fun die() {
        // The chains feeding the sinks are stopped before the sinks themselves are shut down.
        disposer.dispose()
        requestOldLogsDisposer.dispose()
        pgDeviceLoggers.forEach { logger -> logger.die() }
    }
}

package app.device4

import android.os.Build
import bluetooth.logErrorsAndContinue
import de.valtalor.core.model.MarkLogEvent
import de.valtalor.core.model.MarkLogSeverity
import de.valtalor.core.model.PgDeviceLogData
import de.valtalor.core.model.deviceinfo.DeviceInfo
import app.device2.DeviceApi
import gn.a_2
import pg.d
import pg.g
import pg.h
import app.profiles.ProfileRepository
import rf.p_2
import rx.Disposer
import rx.disposeBy

/**
 * Records connected devices and forwards their log events to every sink. It also stores the last
 * log id per serial number for the old-log request.
 */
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
     * This is kept apart from disposer so the old-log request can be disposed on its own, once the
     * log stream ends and again in die().
     */
    private val requestOldLogsDisposer = Disposer.create()

    init {
        val sfObservable = observeConnectedDevices(deviceService)
            .T0(schedulerProvider.io())
            .A0(schedulerProvider.io())
            .U0 { device -> device.getDeviceInfo().S() }

        sfObservable.g(
            { error ->
                a_2.t("Error while observing deviceInfo for recording connected PgDevice. Error: ${error.message}")
                a_2.g(error, "Error while observing deviceInfo for recording connected PgDevice.")
            },
            { a_2.t("Observing deviceInfo for recording connected PgDevice completed unexpectedly.") },
            { deviceInfo -> logConnectedDevice(deviceInfo) }
        ).disposeBy(disposer)

        // With no sinks, the log stream is never built, so requestOldLogs never runs and no
        // mark_number_ keys are written.
        if (pgDeviceLoggers.isNotEmpty()) {
            a_2.o("These loggers [${pgDeviceLoggers.joinToString { it.javaClass.simpleName }}] will output PgDevice logs. Starting PgDevice logs observing.")
            initPgDeviceLogs(deviceService)
        } else {
            a_2.t("No loggers that would output PgDevice logs! PgDevice log observing is not started.")
        }

        configurationPersistence.getRules()
            .z(schedulerProvider.io())
            .m(schedulerProvider.io())
            .t { profiles -> a_2.w("PGINFO").o("Loaded ${profiles.joinToString(separator = ",")}") }
            .disposeBy(disposer)
    }

    // Emits the device info once it carries a serial number
    private fun observeDeviceInfo(device: DeviceApi): p_2<DeviceInfo> =
        device.getDeviceInfo()
            .s { info -> !info.serialNumber.isNullOrBlank() }
            .x()
            .K0()

    private fun observePgDeviceLogs(
        device: DeviceApi
    ): p_2<PgDeviceLogData>
    {
        val logFlow: p_2<MarkLogEvent> = device.getMarkLogEvents()
            .T0(schedulerProvider.io())
            .A0(schedulerProvider.io())
            .R { requestOldLogs(device)  }
            .logErrorsAndContinue()

        val deviceInfoFlow = observeDeviceInfo(device)

        // Each log event is paired with the device info that carries a serial number. That serial
        // also forms the storage key.
        return logFlow.j1(deviceInfoFlow) { logEvent, deviceInfo -> PgDeviceLogData(logEvent, deviceInfo) }
            .L { requestOldLogsDisposer.dispose() }
    }

    private fun initPgDeviceLogs(deviceConnection: DeviceConnection) {
        val observable = observeConnectedDevices(deviceConnection)
            .T0(schedulerProvider.io())
            .A0(schedulerProvider.io())
            .U0 { device -> observePgDeviceLogs(device) }
            .X { (logEvent, _) -> logEvent.severity == MarkLogSeverity.ERROR }
            .I { (logEvent, deviceInfo) ->
                a_2.e("Saving last captured PgDevice log - ${deviceInfo.serialNumber}: ${logEvent.id}")
                // The key must match the one read in requestOldLogs. Only the id from the latest
                // event reaching this step is kept for each serial number.
                keyValueStorage.putInt("mark_number_${deviceInfo.serialNumber}", logEvent.id)
            }

        observable.g(
            { error ->
                a_2.t("Error while observing PgDevice logs. Error: ${error.message}")
                a_2.g(error, "Error while observing PgDevice logs")
            },
            { a_2.t("PgDevice logging to file and Sentry completed unexpectedly") },
            { pgDeviceLogData ->
                val deviceInfo = pgDeviceLogData.deviceInfo
                a_2.e("Received log event from PgDevice ${deviceInfo.serialNumber}: ${pgDeviceLogData.deviceLogEvent}")
                // Every sink gets the same PgDeviceLogData, in array order.
                pgDeviceLoggers.forEach { logger -> logger.logDeviceData(pgDeviceLogData) }
            }
        ).disposeBy(disposer)
    }

    private fun observeConnectedDevices(deviceConnection: DeviceConnection) =
        deviceConnection.observeDeviceState()
            .X { it.toNullable() != null }
            .v0 { it.toNullable() ?: throw IllegalStateException() }
            .K0()

    private fun logConnectedDevice(info: DeviceInfo) {
        val serialNumber = info.serialNumber
        if (serialNumber != null) {
            // A null serial leaves the previous value in place, so onEvent reports the last known
            // serial rather than nothing.
            keyValueStorage.putString("last_connected_mark", serialNumber)
        }
        a_2.w("PGINFO").o("${info.modelNumber} ${info.serialNumber} connected, firmware ${info.firmwareRevision}")
    }

    private fun observeSerialNumber(device: DeviceApi): p_2<String> =
        observeDeviceInfo(device)
            .v0 { it.serialNumber }

    private fun requestOldLogs(device: DeviceApi) {
        observeSerialNumber(device)
            .T0(schedulerProvider.io())
            .A0(schedulerProvider.io())
            .i0 { deviceSerial -> keyValueStorage.getInt("mark_number_$deviceSerial", 0) }
            .e0 { lastLogId ->
                if (lastLogId < 1) {
                    // Only a missing key gives 0 here, because stored ids are written straight
                    // from logEvent.id.
                    a_2.o("Never got any log from this device before")
                }
                // The next id after the last stored one is passed on. For example, a stored 41
                // gives 42, and a device with no stored id gives 0 + 1 = 1.
                device.setVolume(lastLogId + 1)
            }
            .x()
            .d(
                { error ->
                    a_2.t("Error while requesting old logs from PgDevice. Error: ${error.message}")
                    a_2.g(error, "Error while requesting old logs from PgDevice")
                },
                { a_2.o("Successfully requested old logs from PgDevice") }
            )
            .disposeBy(requestOldLogsDisposer)
    }

    override fun onEvent() {
        a_2.w("PGINFO").o("Starting Acme Bridge Service. Version 1.35.0-12769 running on ${Build.MANUFACTURER}  ${Build.MODEL}, OS Version ${Build.VERSION.RELEASE}")
        // log previously connected last connected mark
        keyValueStorage.getString("last_connected_mark")
            .M(schedulerProvider.io())
            .C(schedulerProvider.io())
            .h(
                { a_2.w("PGINFO").o("No MARK connected so far") },
                { lastConnectedMarkSerial ->
                    if (lastConnectedMarkSerial.isNotBlank()) {
                        // A blank stored serial is reported the same as a missing one.
                        a_2.w("PGINFO").o("Last seen MARK: $lastConnectedMarkSerial")
                    } else {
                        a_2.w("PGINFO").o("No MARK connected so far")
                    }
                }
            )
            .disposeBy(disposer)
    }

    override fun die() {
        // Both disposer groups are disposed before the sinks are shut down.
        disposer.dispose()
        requestOldLogsDisposer.dispose()
        pgDeviceLoggers.forEach { logger -> logger.die() }
    }
}

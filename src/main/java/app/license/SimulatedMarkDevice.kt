package app.license

import android.bluetooth.BluetoothDevice
import app.device2.DeviceApi
import app.device2.DeviceException
import app.device2.MarkConfig
import app.device4.EventSource
import app.feature.AckState
import app.feature.SessionState
import capability.Capability
import de.valtalor.core.model.BatteryLevel
import de.valtalor.core.model.BceTelemetryEvents
import de.valtalor.core.model.BlockTriggersParams
import de.valtalor.core.model.DeviceRequestEvent
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.ImuDetectedEvent
import de.valtalor.core.model.MarkLogEvent
import de.valtalor.core.model.MulticodeEventData
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgImage
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.SpecialBarcodeEvent
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.model.display.Orientation
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.rule.MarkConfiguration
import firmware.DeviceConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * The in-app simulated scanner used for tests driven by broadcasts: no Bluetooth link, barcodes,
 * triggers and device information come from [eventSource]. Commands are accepted and complete at
 * once; streams the simulation does not feed never emit. [isMd] marks a display model, which is
 * what [isConnected] reports for a real device (a display capability is present).
 */
class SimulatedMarkDevice(
    private val eventSource: EventSource,
    private val isMd: Boolean
) : DeviceApi {

    override fun blockTriggers(pgCommand: PgCommand<BlockTriggersParams>): Completable = Completable.complete()

    override fun getBatteryLevelEvents(): Observable<BatteryLevel> = Observable.never()

    override fun getBluetoothDevice(): BluetoothDevice =
        throw DeviceException.NotSupportedException()

    override fun getBarcodeEvents(): Observable<ScannedBarcodeEventData> = eventSource.observeBarcodes()

    override fun getAddress(): String = ""

    override fun getTelemetryEvents(): Observable<BceTelemetryEvents> = Observable.never()

    override fun getConfig(): DeviceConfig =
        throw DeviceException.NotSupportedException()

    override fun getConnectionEvents(): Observable<SessionState> = Observable.never()

    override fun getDeviceInfo(): Single<DeviceInfo> = eventSource.observeDeviceInfo().firstOrError()

    override fun getImuEvents(): Observable<ImuDetectedEvent> = Observable.never()

    override fun getMarkLogEvents(): Observable<MarkLogEvent> = Observable.never()

    override fun getMulticodeEvents(): Observable<MulticodeEventData> = Observable.never()

    override fun getPairedDevices(): Single<List<Capability>> = Single.just(emptyList())

    override fun hasDisplay(): Boolean = isMd

    /** The simulation has no LEDs or buzzer: a feedback sequence is traced in the log as played. */
    override fun playFeedbackSequence(pgCommand: PgCommand<Int>, z: Boolean): Completable =
        Completable.fromAction { Timber.tag("PGAPI").i("Simulated scanner plays feedback sequence %d", pgCommand.data) }

    override fun getDeviceRequestEvents(): Observable<DeviceRequestEvent> = Observable.never()

    override fun reset(): Completable = Completable.complete()

    override fun sendLightCommand(pgCommand: PgCommand<AckState>): Completable = Completable.complete()

    override fun getSpecialBarcodeEvents(): Observable<SpecialBarcodeEvent> = Observable.never()

    override fun sendImage(pgCommand: PgCommand<ImageConfig>): Single<PgImage> =
        Single.error(DeviceException.NotSupportedException())

    override fun sendMarkConfiguration(pgCommand: PgCommand<MarkConfiguration>): Completable = Completable.complete()

    override fun sendOrientation(pgCommand: PgCommand<Orientation>): Completable = Completable.complete()

    /** The configuration in effect; a scanner starts with the default scan feedback on. */
    private var markConfig = MarkConfig()

    /**
     * A command with a configuration applies it; one without (a query) changes nothing. Either way
     * the answer is the configuration then in effect, as a real scanner reports it.
     */
    override fun sendCommand(pgCommand: PgCommand<MarkConfig>): Single<MarkConfig> = Single.fromCallable {
        (pgCommand.data as MarkConfig?)?.let { markConfig = it }
        markConfig
    }

    override fun setVolume(i: Int): Completable = Completable.complete()

    override fun showScreenTemplate(pgCommand: PgCommand<ScreenTemplateData>): Completable = Completable.complete()

    override fun stopScan(): Completable = Completable.complete()

    override fun connect(): Completable = Completable.complete()

    override fun disconnect(): Completable = Completable.complete()

    override fun getTriggerEvents(): Observable<PgTrigger> = eventSource.observeTriggers()

    /**
     * The unblock notifications of a trigger block: the simulation blocks no trigger, so its
     * button presses go to [getTriggerEvents] only.
     */
    override fun getTriggerStream(): Observable<PgTrigger> = Observable.never()
}

/*
 * BleDevice serves DeviceApi calls for one Bluetooth device by handing each command and stream to
 * a handler object that is picked up in initialize. initialize runs the entry provider's
 * createRule on the session layer and then loads the reported capabilities. It asks the
 * FeatureRequester for one handler per capability, plus fallback features for battery, device info
 * and barcode when those are absent, and stores each handler in a typed nullable field. It then
 * runs every handler's createRule in turn. Until a handler is stored, its methods error with
 * NotSupportedException, except connect, reset and stopScan, which simply complete.
 */
package app.ble

import android.bluetooth.BluetoothDevice

import app.device2.DeviceApi
import app.device2.DeviceException
import app.device2.MarkConfig

import app.ble.transport.DeviceConnection
import firmware.DeviceConfig

import capability.Capability
import capability.FeatureRequester
import capability.FeatureType

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay

import factory.RuleFactory as ICapabilityHandler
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

import device.events.BarcodeEvents
import device.events.BatteryEvents
import device.events.ConfigControl
import device.events.DeviceInfoProvider
import device.events.EntryProvider
import device.events.ImageRenderer
import device.events.ImuEvents
import device.events.LightCapability
import device.events.MarkControl
import device.events.MarkLog
import device.events.ScreenControl
import device.events.SessionControl
import device.events.SessionStarter
import device.events.SessionStopper
import device.events.SpecialBarcodeCapability
import device.events.StateControl
import device.events.TelemetryEvents
import device.events.TouchCapability
import device.events.TriggerControl
import device.events.TriggerEvents

import app.feature.AckState
import app.feature.SessionState

import logging.Logger

import io.reactivex.rxjava3.disposables.CompositeDisposable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import scanner.Terminable

/**
 * BLE PgDevice. PgDevice communication class.
 *
 */
class BleDevice(
	private val deviceName: String,
	bleDevice: BluetoothDevice,
	private val transporter: DeviceConfig,
	private val capabilitiesHandler: EntryProvider,
	private val handlerService: FeatureRequester
) : DeviceApi, Terminable {

	/**
	 * Returned unchanged by getBluetoothDevice; nothing else in the class reads it.
	 */
	private val _ble: BluetoothDevice = bleDevice

	/**
	 * MARK: Capabilities
	 *
	 * Handlers
	 */
	private var displayHandler: ScreenControl? = null
	/**
	 * Every handler field stays null until registerHandler assigns it during initialize, and a
	 * null field is what marks a feature as unsupported for the methods below.
	 */
	private var showMarkHandler: MarkControl? = null
	private var scanTriggerHandler: TriggerEvents? = null
	private var sessionTriggerHandler: TriggerControl? = null
	private var feedbackSequenceHandler: ConfigControl? = null
	private var imageHandler: ImageRenderer? = null
	private var batteryHandler: BatteryEvents? = null
	private var deviceInfoHandler: DeviceInfoProvider? = null
	private var idleTimeoutHandler: SessionStopper? = null
	private var barcodeHandler: BarcodeEvents? = null
	private var markLogHandler: MarkLog? = null
	private var lightCapability: LightCapability? = null
	private var stableConnectionHandler: SessionControl? = null
	private var connectionHandler: StateControl? = null
	private var startStopHandler: SessionStarter? = null
	private var touchHandler: TouchCapability? = null
	private var imuHandler: ImuEvents? = null
	private var specialBarcodeHandler: SpecialBarcodeCapability? = null
	/**
	 * Set from the loadEntries result in initialize; reading it earlier, as getPairedDevices does,
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var allSupportedCapabilities: List<Capability>

	/**
	 * The first matching branch wins, so a handler implementing several of these interfaces fills
	 * only one field and branch order matters; a second handler matching the same branch
	 * overwrites the first, and unmatched handlers are dropped.
	 */
	private fun registerHandler(capability: ICapabilityHandler) {
		when (capability) {
			is TriggerEvents -> scanTriggerHandler = capability
			is TriggerControl -> sessionTriggerHandler = capability
			is ConfigControl -> feedbackSequenceHandler = capability
			is BarcodeEvents -> barcodeHandler = capability
			is TelemetryEvents -> telemetryHandler = capability
			is ImageRenderer -> imageHandler = capability
			is ScreenControl -> displayHandler = capability
			is BatteryEvents -> batteryHandler = capability
			is DeviceInfoProvider -> deviceInfoHandler = capability
			is MarkControl -> showMarkHandler = capability
			is SessionStopper -> idleTimeoutHandler = capability
			is MarkLog -> markLogHandler = capability
			is LightCapability -> lightCapability = capability
			is SessionStarter -> startStopHandler = capability
			is SessionControl -> stableConnectionHandler = capability
			is StateControl -> connectionHandler = capability
			is TouchCapability -> touchHandler = capability
			is ImuEvents -> imuHandler = capability
			is SpecialBarcodeCapability -> specialBarcodeHandler = capability
			else -> run { }
		}
	}

	/**
	 * Starts as a default MarkConfig and is replaced only when sendCommand's setFlag completes.
	 */
	private var currentConfig: MarkConfig = MarkConfig()

	/**
	 * MARK: PgCommand
	 */
	override fun sendCommand(command: PgCommand<MarkConfig>): Single<MarkConfig> {
		// If the command carries no data, or the data has no defaultScanAckEnabled value, nothing
		// is sent and the cached currentConfig is returned as is.
		val device = command.data
		val ack = device?.defaultScanAckEnabled
		return when {
			// Only the ack flag goes to the device; once it completes the whole command data
			// becomes currentConfig and is emitted, and a missing feedback handler yields
			// NotSupportedException instead.
			device != null && ack != null -> feedbackSequenceHandler?.setFlag(PgCommand(ack, command.params))?.toSingle { currentConfig = command.data; currentConfig } ?: Single.error(
				DeviceException.NotSupportedException()
			)
			else -> Single.just(currentConfig)
		}
	}

	override fun showScreenTemplate(command: PgCommand<ScreenTemplateData>): Completable {
		// SetDisplay is published only after the handler completes, so relay subscribers see only
		// templates that reached the device.
		return displayHandler?.showScreen(command)?.doOnComplete { deviceRequests.accept(DeviceRequestEvent.SetDisplay(command.data)) } ?: Completable.error(
			DeviceException.NotSupportedException()
		)
	}

	override fun setVolume(volume: Int): Completable {
		// The volume is passed unchanged to the mark-log handler's dismissMark.
		return markLogHandler?.dismissMark(volume) ?: Completable.error(DeviceException.NotSupportedException())
	}

	override fun sendImage(command: PgCommand<ImageConfig>): Single<PgImage> {
		return imageHandler?.renderImage(command) ?: Single.error(DeviceException.NotSupportedException())
	}

	override fun playFeedbackSequence(command: PgCommand<Int>, showFeedback: Boolean): Completable {
		// PlayWorkerFeedback is published after completion and only when showFeedback is true.
		return feedbackSequenceHandler?.setValue(command)?.doOnComplete { if (showFeedback) deviceRequests.accept(DeviceRequestEvent.PlayWorkerFeedback(command.data)) }
			?: Completable.error(DeviceException.NotSupportedException())
	}

	override fun sendLightCommand(request: PgCommand<AckState>): Completable {
		// Routed through the same handler as sendCommand and playFeedbackSequence, so all three
		// fail together when that handler is absent.
		return feedbackSequenceHandler?.applyConfig(request) ?: Completable.error(DeviceException.NotSupportedException())
	}

	override fun sendMarkConfiguration(command: PgCommand<MarkConfiguration>): Completable {
		return showMarkHandler?.configureMark(command) ?: Completable.error(DeviceException.NotSupportedException())
	}

	override fun sendOrientation(command: PgCommand<Orientation>): Completable {
		return displayHandler?.setOrientation(command) ?: Completable.error(DeviceException.NotSupportedException())
	}

	/**
	 * MARK: Connection
	 */
	private val disposables = CompositeDisposable()

	/**
	 * False before initialize has registered a ScreenControl handler.
	 */
	override fun hasDisplay(): Boolean =
		displayHandler != null

	override fun connect(): Completable {
		// Completes immediately without a handler, so callers can chain it on devices lacking this
		// capability.
		return startStopHandler?.startSession() ?: Completable.complete()
	}

	override fun reset(): Completable {
		// Same fallback as connect: no handler means an immediate completion, not an error.
		return stableConnectionHandler?.openSession() ?: Completable.complete()
	}

	override fun blockTriggers(param: PgCommand<BlockTriggersParams>): Completable {
		return sessionTriggerHandler?.blockTriggers(param) ?: Completable.error(DeviceException.NotSupportedException())
	}

	override fun disconnect(): Completable {
		// Unlike connect and reset, a missing handler here is reported as an error.
		return connectionHandler?.clearState() ?: Completable.error(DeviceException.NotSupportedException())
	}

	override fun stopScan(): Completable {
		// Without an idle-timeout handler this only logs and completes.
		return idleTimeoutHandler?.stopSession() ?: let {
			Logger.e("No WorkerTelemetryBarcodeV1 capability. Older devices are subscribed by default")
			return@let Completable.complete()
		}
	}

	/**
	 * clear disposes the held subscriptions but leaves the container usable, unlike dispose.
	 */
	override fun die() {
		disposables.clear()
	}

	fun initialize(sessionLayer: DeviceConnection): Completable {
		Logger.e("Requesting capabilities")
		// The cast throws ClassCastException if the provider is not also a RuleFactory; andThen
		// subscribes loadEntries only after this createRule completes.
		return (capabilitiesHandler as ICapabilityHandler).createRule(sessionLayer)
			.andThen(capabilitiesHandler
				.loadEntries()
				.flatMapCompletable { result ->
					Logger.e("Handling capabilities: $result")
					allSupportedCapabilities = result

					// Request fallback features for the capabilities the device does not report.
					val requestFeatures = mutableListOf<FeatureType>()
					when {
						// Example: if the device reports only BarcodeV1, requestFeatures becomes
						// BatteryState then DeviceInfo.
						Capability.BatteryStateV1 !in result -> requestFeatures.add(FeatureType.BatteryState)
					}
					when {
						Capability.DeviceInfoV1 !in result -> requestFeatures.add(FeatureType.DeviceInfo)
					}
					when {
						Capability.BarcodeV1 !in result -> requestFeatures.add(FeatureType.Barcode)
					}

					val featureRequests = mutableListOf<ICapabilityHandler>()
					// Reported capabilities are requested and registered first, then fallbacks, so
					// if a fallback handler matches an already filled branch it replaces the
					// earlier one; both lists feed featureRequests in that order.
					result.forEach { capability -> handlerService.request(capability).also { featureRequests.add(it) }.also(::registerHandler) }
					requestFeatures.forEach { handlerService.requestFeature(it).also { featureRequests.add(it) }.also(::registerHandler) }

					Logger.e("Capability handling complete")
					Logger.e("Initializing handlers")

					// concat runs each createRule only after the previous completes; the first
					// error stops the rest and fails initialize, though every handler is already
					// stored in its field by then.
					Completable.concat(featureRequests.map { it.createRule(sessionLayer) }).doOnComplete { Logger.e("Initializing handlers completed") }
				})
	}

	/**
	 * MARK: Streams
	 */
	override fun getTriggerEvents(): Observable<PgTrigger> =
		scanTriggerHandler?.pgTriggers() ?: Observable.error(DeviceException.NotSupportedException())

	/**
	 * Served by the session trigger handler, a different source from getTriggerEvents.
	 */
	override fun getTriggerStream(): Observable<PgTrigger> =
		sessionTriggerHandler?.triggers() ?: Observable.error(DeviceException.NotSupportedException())

	/**
	 * Backed by the barcode handler, which may be the fallback Barcode feature when BarcodeV1 was
	 * not reported.
	 */
	override fun getBarcodeEvents(): Observable<ScannedBarcodeEventData> =
		barcodeHandler?.scannedBarcodes() ?: Observable.error(DeviceException.NotSupportedException())

	override fun getBatteryLevelEvents(): Observable<BatteryLevel> =
		batteryHandler?.batteryLevels() ?: Observable.error(DeviceException.NotSupportedException())

	override fun getConnectionEvents(): Observable<SessionState> =
		connectionHandler?.statusStream() ?: Observable.error(DeviceException.NotSupportedException())

	override fun getDeviceInfo(): Single<DeviceInfo> {
		return deviceInfoHandler?.deviceInfo() ?: Single.error(DeviceException.NotSupportedException())
	}

	/**
	 * Returns the constructor's DeviceConfig; it does not depend on initialize.
	 */
	override fun getConfig(): DeviceConfig =
		transporter

	/**
	 * telemetryHandler is declared further down, which Kotlin allows for class properties.
	 */
	override fun getTelemetryEvents(): Observable<BceTelemetryEvents> =
		telemetryHandler?.telemetryEvents() ?: Observable.error(DeviceException.NotSupportedException())

	/**
	 * MARK: Responses
	 */
	private var telemetryHandler: TelemetryEvents? = null

	override fun getBluetoothDevice(): BluetoothDevice =
		_ble

	/**
	 * Exposes the relay itself, so subscribers receive only events published after they subscribe.
	 */
	override fun getDeviceRequestEvents(): Observable<DeviceRequestEvent> =
		deviceRequests

	/**
	 * A PublishRelay neither replays nor terminates, so no error or completion ever reaches
	 * subscribers of getDeviceRequestEvents.
	 */
	private val deviceRequests: Relay<DeviceRequestEvent> = PublishRelay.create()

	/**
	 * The lateinit list is read when this is called, not on subscription, so calling before
	 * initialize throws at once.
	 */
	override fun getPairedDevices(): Single<List<Capability>> =
		Single.just(allSupportedCapabilities)

	/**
	 * Uses the barcode handler, not specialBarcodeHandler.
	 */
	override fun getMulticodeEvents(): Observable<MulticodeEventData> =
		barcodeHandler?.multicodeEvents() ?: Observable.error(DeviceException.NotSupportedException())

	/**
	 * Also drawn from the barcode handler; specialBarcodeHandler is stored by registerHandler but
	 * not read here.
	 */
	override fun getSpecialBarcodeEvents(): Observable<SpecialBarcodeEvent> =
		barcodeHandler?.specialBarcodeEvents() ?: Observable.error(DeviceException.NotSupportedException())

	override fun getImuEvents(): Observable<ImuDetectedEvent> =
		imuHandler?.imuDetections() ?: Observable.error(DeviceException.NotSupportedException())

	override fun getMarkLogEvents(): Observable<MarkLogEvent> =
		markLogHandler?.markLogs() ?: Observable.error(DeviceException.NotSupportedException())

	/**
	 * Returns the deviceName constructor argument.
	 */
	override fun getAddress(): String =
		deviceName
}

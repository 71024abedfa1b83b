/*
 * Turns raw device barcode events into the barcodes this source publishes, using one of two
 * session flows. The choice depends on the current device and the profile's scan session mode.
 * Device state and profiles are combined into a single chain. Each SessionState STARTED/ENDED pair
 * then opens and closes a session. Per-session state lives in the mutable lists scannedBarcodes
 * and pendingScans and in scanSessionId. Results never come straight out of the chain: they are
 * pushed into barcodeSubject, either at once at session end (grouped output) or later by one-shot
 * timers spaced through lastTimestamp.
 */
package app.brivitra

import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.ScanMode
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.continuous.ScanSessionMode
import de.valtalor.core.model.rule.Profile
import app.bluetooth.logErrorsAndContinue
import app.device2.DeviceApi
import app.device4.DeviceConnection
import app.device4.FlowProvider
import app.feature.AckState
import app.feature.SessionState
import app.elrelia.RuleEvaluator
import app.elrelia.ScanFilterPolicy
import app.profiles.ProfileRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong
import timber.log.Timber

/**
 * Callers read results only through barcodeEvents(). die() stops the device/profile chain started
 * in init.
 */
class ElreliaBarcodeObserver(
    private val configurationPersistence: ProfileRepository,
    private val deviceService: DeviceConnection,
    private val schedulerProvider: FlowProvider,
    val elreliaExceptionHandler: BarcodeEventMapper,
    val elreliaFeedbackHandler: RuleEvaluator,
    val elreliaHelper: ScanFilterPolicy,
) : BarcodeEventSource {
    /**
     * Every barcode that passed deduplication in the current session, kept for dedup checks and
     * ack counting. Cleared on each STARTED.
     */
    private var scannedBarcodes = mutableListOf<ScannedBarcodeEventData>()
    /**
     * Barcodes that elreliaHelper.select accepted in the elrelia flow. At session end this list
     * decides between NACK and output.
     */
    private val pendingScans = mutableListOf<ElreliaData>()
    /**
     * Serialized because onNext is called from io scheduler threads and from Timer threads.
     */
    private val barcodeSubject: Subject<ScannedBarcodeEventData> = PublishSubject.create<ScannedBarcodeEventData>().toSerialized()
    /**
     * Stays -1 while no device is present. The first STARTED after that makes it 0, and later ones
     * count up from there.
     */
    private var scanSessionId = -1
    /**
     * Earliest epoch-millisecond time at which the next timed dispatch may fire. Advanced by each
     * dispatch's delay so that dispatches do not overlap.
     */
    private val lastTimestamp = AtomicLong(0)
    private val disposable = CompositeDisposable()

    init {
        // combineLatest emits only after both sources have emitted, then again on every emission
        // of either. Because of switchMap, a new device or profile disposes the running session
        // flow and starts a fresh one.
        var elreliaBarcodes = Observable.combineLatest(
            deviceService.observeDeviceState()
                .doOnNext { if (it.value == null) scanSessionId = -1 },
            configurationPersistence.getProfiles().toObservable(),
            { asset, profile -> Pair(asset, profile) },
        )
            .filter { it.first.value != null }
            .map { Pair(it.first.value ?: throw IllegalStateException("Device should not be null."), it.second) }
            .switchMap { (device, profile) ->
                if (profile.continuousScanConfig?.settings?.scanSessionMode == ScanSessionMode.CONTINUOUS) {
                    observeContinuousScan(device, profile)
                } else if (profile.continuousScanConfig?.settings?.scanSessionMode == ScanSessionMode.ELRELIA) {
                    observeElrelia(device, profile)
                } else {
                    // Any other mode, or a missing continuous scan config, yields no barcodes for
                    // this device/profile pair.
                    Timber.i("Continuous scan configuration either not enabled or scan session mode unrecognized.")
                    Observable.empty()
                }
            }
        // The subscriber only logs. An error ends the whole chain, which is not resubscribed, so
        // no further sessions are observed after that.
        disposable.add(
            elreliaBarcodes
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(
                    {
                        Timber.i(
                            "onNext in ElreliaBarcodeObserver with scanned barcode:%s and Symbology: %s",
                            it.barcodeContent,
                            it.barcodeSymbology.raw,
                        )
                    },
                    {
                        Timber.e(it, "onError in ElreliaBarcodeObserver.")
                        Timber.i("onError in ElreliaBarcodeObserver. Error: ${it.message}")
                    },
                    {
                        Timber.i("onComplete in ElreliaBarcodeObserver.")
                    },
                ),
        )
    }

    /**
     * Passes the current scanSessionId to the aggregate, so it must be called before the next
     * STARTED increments the id.
     */
    private fun buildOutputBarcode(
        profile: Profile,
        list: List<ScannedBarcodeEventData>,
        mode: ScanMode,
    ) = elreliaHelper.aggregate(
        list,
        profile.continuousScanConfig?.settings?.outputConfig,
        mode,
        scanSessionId,
    )

    private fun observeContinuousScan(
        device: DeviceApi,
        profile: Profile,
    ): Observable<ScannedBarcodeEventData> {
        Timber.i("Continuous scan flow started from ElreliaBarcodeObserver.")

        // The configured delay, 0 when absent, is used unchanged here. With 0, every dispatch in
        // the session gets the same scheduled time.
        val delay = getDelay(profile)

        // Each barcode the continuous chain emits, which happens only without grouping, is queued
        // for timed dispatch instead of being returned.
        val scanSession =
            observeContinuousBarcodes(device, profile)
                .doOnNext { scheduleBarcodeDispatch(it, delay.toLong()) }
        // distinctUntilChanged keeps a repeated state from restarting the flow. switchMap disposes
        // the STARTED session chain as soon as ENDED arrives.
        return device.connectionEvents.distinctUntilChanged()
            .switchMap {
                when (it) {
                    SessionState.STARTED -> {
                        scannedBarcodes.clear()
                        scanSessionId++
                        scanSession
                    }
                    SessionState.ENDED -> {
                        // Subscribes to the session chain and disposes it at once, so no barcode
                        // events are taken after the session ended.
                        subscribeUnmanaged(scanSession)
                        // With grouping, the whole session's barcodes become one aggregated
                        // barcode. Without it, the else value is discarded, because the single
                        // barcodes were already queued during the session.
                        if (isGroupingEnabled(profile)) {
                            // Emitted before the subject is returned, so this combined barcode
                            // reaches barcodeEvents() subscribers, not this inner switchMap, because
                            // a PublishSubject does not replay.
                            barcodeSubject.onNext(buildOutputBarcode(profile, scannedBarcodes, ScanMode.CONTINUOUS))
                        } else Observable.empty<ScannedBarcodeEventData>()
                        // Switching to the subject lets the outer subscriber log whatever the
                        // timers dispatch until the next state change.
                        barcodeSubject
                    }
                    else -> {
                        Timber.i("Unrecognized state for continuous scan flow. Doing nothing.")
                        Observable.empty()
                    }
                }
            }
    }

    private fun observeElrelia(device: DeviceApi, profile: Profile): Observable<ScannedBarcodeEventData> {
        Timber.i("Multi scan flow started from ElreliaBarcodeObserver.")

        // This chain emits no items, because it ends in flatMapCompletable. Output for this flow
        // is produced only at ENDED.
        val scanSession = observeElreliaBarcodes(device, profile)

        return device.connectionEvents.distinctUntilChanged()
            .switchMap {
                when (it) {
                    SessionState.STARTED -> {
                        scannedBarcodes.clear()
                        pendingScans.clear()
                        scanSessionId++
                        scanSession
                    }
                    SessionState.ENDED -> {
                        subscribeUnmanaged(scanSession)
                        // For example, if the required count is 3 and only 2 barcodes were
                        // selected, the session ends with an optional NACK and no output.
                        val requiredCount = elreliaHelper.getRequiredBarcodeCount(ScanMode.ELRELIA, profile)

                        // The empty result leaves the outer chain silent until the next state
                        // change, unlike the success branch, which switches to barcodeSubject.
                        val x = if (scannedBarcodes.isEmpty() || pendingScans.isEmpty()) {
                            Observable.empty<ScannedBarcodeEventData>()
                        } else if (pendingScans.size < requiredCount || pendingScans.size < 1) {
                            // The NACK light command is sent only when negative feedback is
                            // enabled. Otherwise an incomplete session just produces nothing.
                            val negative = (profile.continuousScanConfig?.settings?.isNegativeFeedbackEnabled ?: false)
                            if (negative) {
                                device
                                    .sendLightCommand(PgCommand(AckState.NACK))
                                    .andThen(Observable.empty<ScannedBarcodeEventData>())
                            } else {
                                Observable.empty<ScannedBarcodeEventData>()
                            }
                        } else {
                            // Output order follows filterIndex, not scan order. Because sortBy is
                            // stable, barcodes with equal indexes keep their scan order.
                            pendingScans.run { if (size > 1) sortBy { it.filterIndex } }

                            if (isGroupingEnabled(profile)) {
                                barcodeSubject.onNext(
                                    buildOutputBarcode(
                                        profile,
                                        pendingScans.map { it.scannedBarcode }.toMutableList(),
                                        ScanMode.ELRELIA,
                                    ),
                                )
                            } else {
                                val suffix = getSuffix(profile)
                                var delay = getDelay(profile).toLong()
                                // A zero delay is replaced by DEFAULT_DISPATCH_DELAY, so that
                                // several barcodes dispatched together still fire 20 ms apart.
                                delay = if (delay == 0L) DEFAULT_DISPATCH_DELAY else delay

                                pendingScans.map {
                                    // The suffix is appended in place on the shared event object
                                    // before it is queued.
                                    it.scannedBarcode.barcodeContent = it.scannedBarcode.barcodeContent + suffix
                                    return@map it.scannedBarcode
                                }.forEach { p -> scheduleBarcodeDispatch(p, delay) }
                            }
                            barcodeSubject
                        }
                        x
                    }
                    else -> {
                        Timber.i("Unrecognized state for continuous scan flow. Doing nothing.")
                        Observable.empty()
                    }
                }
            }
    }

    /**
     * Builds the per-session continuous chain. Barcodes are recorded, acknowledged on the device
     * and, without grouping, emitted with the suffix.
     */
    private fun observeContinuousBarcodes(device: DeviceApi, profile: Profile): Observable<ScannedBarcodeEventData> {
        return device.barcodeEvents
            .filter {
                if (isDeduplicationEnabled(profile)) {
                    // Continuous dedup compares raw content only; the elrelia flow also compares
                    // symbology.
                    scannedBarcodes.none { bc -> bc.barcodeContentRaw == it.barcodeContentRaw }
                } else true
            }
            .doOnNext {
                // Every barcode that passed dedup is stamped and recorded, including those beyond
                // the required count.
                it.scanSessionId = scanSessionId
                it.scanMode = ScanMode.CONTINUOUS
                scannedBarcodes.add(it)
            }
            .filter {
                // Only barcodes up to the required count are acknowledged. With a count of 3, the
                // fourth barcode makes the size 4 and is dropped, and a count of 0 lets none
                // through.
                scannedBarcodes.size in 1..elreliaHelper.getRequiredBarcodeCount(ScanMode.CONTINUOUS, profile)
            }
            .flatMap { barcode ->
                val grouping = isGroupingEnabled(profile)
                val requiredCount = elreliaHelper.getRequiredBarcodeCount(ScanMode.CONTINUOUS, profile)
                // The barcode that reaches the required count gets LAST_ACK and then triggers a
                // disconnect. Any earlier one gets a plain ACK. Errors from either command are
                // swallowed, so emission still follows.
                val b = device.sendLightCommand(
                    PgCommand(
                        when (scannedBarcodes.size) {
                            requiredCount ->
                                AckState.LAST_ACK
                            else -> AckState.ACK
                        },
                    ),
                ).onErrorComplete().andThen(
                    if (scannedBarcodes.size == requiredCount) device.disconnect().onErrorComplete() else Completable.complete(),
                ).onErrorComplete()
                // With grouping, nothing is emitted per barcode; the aggregate is built at ENDED
                // from scannedBarcodes.
                val p =
                    if (!grouping) {
                        barcode.barcodeContent = barcode.barcodeContent + getSuffix(profile)
                        Observable.just(barcode)
                    } else Observable.empty()
                b.andThen(p)
            }
    }

    /**
     * Builds the per-session elrelia chain. It filters and selects barcodes into pendingScans and
     * runs feedback evaluation, but never emits any items.
     */
    private fun observeElreliaBarcodes(device: DeviceApi, profile: Profile): Observable<ScannedBarcodeEventData> {
        return device.barcodeEvents
            .filter { scannedBarcode ->
                if (isDeduplicationEnabled(profile)) {
                    // Here a duplicate must match both the raw content and the symbology.
                    scannedBarcodes.none {
                        (
                            it.barcodeContentRaw == scannedBarcode.barcodeContentRaw &&
                                it.barcodeSymbology == scannedBarcode.barcodeSymbology
                            )
                    }
                } else {
                    true
                }
            }.flatMap { scannedBarcode ->
                if (pendingScans.isEmpty() && scannedBarcodes.isEmpty()) {
                    // The first barcode is recorded before the handler runs. If the result is
                    // Ignore or Skip, the next barcode is therefore not treated as first.
                    scannedBarcodes.add(scannedBarcode)
                    // The first barcode of a session is checked by the exception handler.
                    elreliaExceptionHandler.mapEvent(profile, scannedBarcode)
                        .flatMapSingle { exception -> exception.handleOnDevice(device) }
                        .logErrorsAndContinue()
                        .flatMap { exception ->
                            when (exception) {
                                is ElreliaResult.PassAsSingleScan -> {
                                    // This barcode bypasses selection, the stamping step below and
                                    // the session-end logic, and is queued for dispatch on its
                                    // own.
                                    scheduleBarcodeDispatch(exception.scannedBarcode, DEFAULT_DISPATCH_DELAY)
                                    Observable.empty<ScannedBarcodeEventData>()
                                }
                                is ElreliaResult.Ignore, is ElreliaResult.Skip ->
                                    Observable.empty<ScannedBarcodeEventData>()
                                else -> Observable.just(exception.scannedBarcode)
                            }
                        }
                } else {
                    // Every later barcode is recorded and passed on without consulting the
                    // exception handler.
                    scannedBarcodes.add(scannedBarcode)
                    Observable.just(scannedBarcode)
                }
            }.doOnNext {
                // Session id and mode are stamped only on barcodes that continue past the
                // first-barcode handling.
                it.scanSessionId = scanSessionId
                it.scanMode = ScanMode.ELRELIA
            }.flatMap {
                    // A non-null result of select is appended to pendingScans. A null result drops
                    // the barcode from the rest of this chain.
                    scannedBarcode ->
                elreliaHelper.select(profile, scannedBarcode, pendingScans).takeIf { it != null }
                    .let {
                        if (it != null) {
                            pendingScans.add(it)
                            Observable.just(scannedBarcode)
                        } else Observable.empty<ScannedBarcodeEventData>()
                    }
            }
            .filter {
                // Feedback is evaluated only while the selection has not passed the required
                // count. Past that count, the barcode is still in pendingScans but triggers no
                // evaluation.
                pendingScans.size <= elreliaHelper.getRequiredBarcodeCount(
                    ScanMode.ELRELIA,
                    profile,
                )
            }
            .flatMapCompletable { elreliaFeedbackHandler.evaluate(device, pendingScans, profile) }.toObservable()
    }

    /**
     * Each call takes the current lastTimestamp as its fire time and moves the timestamp forward
     * by delay. Example: at now = 1000 with a stale timestamp, calls with delay 20 fire at 1000,
     * 1020 and 1040.
     */
    private fun scheduleBarcodeDispatch(data: ScannedBarcodeEventData, delay: Long) {
        // This pulls a timestamp that lies in the past up to now, so a dispatch is never scheduled
        // before the current time.
        if (lastTimestamp.get() < System.currentTimeMillis()) lastTimestamp.set(System.currentTimeMillis())

        scheduleTask(lastTimestamp.getAndAdd(delay)) {
            barcodeSubject.onNext(data)
        }
    }

    // Subscribes to the source and disposes the subscription right away.
    private fun subscribeUnmanaged(source: Observable<*>) {
        source
            .subscribe(
                { Timber.i("Disposing observable manually.") },
                {
                    Timber.i("Exception on subscribed observable before disposing. Exception: ${it.message}")
                    Timber.e(it, "Exception on subscribed observable before disposing.")
                },
            )
            .dispose()
    }

    // Returns an empty suffix if no global suffix is configured
    private fun getSuffix(profile: Profile): String = profile.continuousScanConfig?.settings?.outputConfig?.suffix?.globalSuffix ?: ""

    // Returns 0 delay if no output config is present
    private fun getDelay(profile: Profile): Int = profile.continuousScanConfig?.settings?.outputConfig?.delay ?: 0

    // Returns false by default which means no dedup setting
    private fun isDeduplicationEnabled(profile: Profile): Boolean = profile.continuousScanConfig?.settings?.isDeduplicationEnabled ?: false

    // Returns false by default which means no grouping
    private fun isGroupingEnabled(profile: Profile): Boolean = profile.continuousScanConfig?.settings?.outputConfig?.groupedBarcodes?.isEnabled ?: false

    /**
     * Here the value named delay is an absolute epoch-millisecond time, turned into a Date. A time
     * already past makes Timer run the task immediately.
     */
    private fun scheduleTask(delay: Long, task: () -> Unit): Unit =
        Timer().let { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        task()
                    } finally {
                        // Each task has its own Timer, and cancelling it after the single run ends
                        // that Timer's thread, even if task() throws.
                        timer.cancel()
                    }
                }
            }, Date(delay))
        }

    /**
     * Returns the subject itself, which does not replay: subscribers see only barcodes pushed
     * after they subscribe.
     */
    override fun barcodeEvents(): Observable<ScannedBarcodeEventData> = barcodeSubject

    /**
     * clear() disposes the device/profile subscription. Timers already scheduled are not part of
     * the composite and are not cancelled here.
     */
    override fun die() {
        disposable.clear()
    }

    companion object {
        // Dispatch delay in milliseconds used when no delay is configured
        private const val DEFAULT_DISPATCH_DELAY = 20L
    }
}

/*
 * Turns Bluetooth connection changes and barcode scans from the connected device into timestamped
 * performance events, and hands them to the open WorkerShift while tracking is running. The
 * running flag and the goals-active flag are persisted in the key-value store and read back at
 * construction. Goals are published on currentGoalsSubject while active and otherwise held in
 * pendingGoals. A shift is opened through isShiftActive and ended through refreshShift, which
 * publishes it on shiftRelay. While a shift is open, a one-second timer feeds shiftInProgressRelay
 * so that observeShiftTime can emit elapsed seconds.
 */
package app.device4

import app.bluetooth.Wrapper
import app.device2.DeviceApi
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.performance.BtConnected
import de.valtalor.core.model.performance.BtDisconnected
import de.valtalor.core.model.performance.BtUnintentionalDisonnect
import de.valtalor.core.model.performance.PerformanceEvent
import de.valtalor.core.model.performance.ScannedBarcode
import de.valtalor.core.model.performance.WorkerPerformanceGoals
import de.valtalor.core.model.performance.WorkerShift
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class WorkerPerformanceServiceImpl(
        deviceService: DeviceConnection,
        private val schedulerProvider: FlowProvider,
        private val keyValueStorage: PreferenceStore,
) : WorkerShiftService {
    companion object {
        private const val PREF_IS_WORKER_PERFORMANCE_RUNNING = "pref_is_worker_performance_running"
        private const val PREF_IS_GOALS_ACTIVE = "pref_is_goals_active"
    }

    /**
     * Seeded with an empty Wrapper, so new subscribers at once see that no shift is open; a null
     * inner value means no shift is open.
     */
    private val currentShiftSubject: BehaviorSubject<Wrapper<WorkerShift>> =
            BehaviorSubject.create<Wrapper<WorkerShift>>().apply { onNext(Wrapper(null)) }
    /**
     * Each shift is emitted once, when refreshShift ends it; because this is a PublishSubject,
     * late subscribers do not receive shifts that ended earlier.
     */
    private val shiftRelay: Subject<WorkerShift> = PublishSubject.create()
    private val subscriptions = CompositeDisposable()

    /**
     * Holds only the streams tied to the current device; it is cleared on each device change,
     * which leaves the service-level streams in subscriptions running.
     */
    private val barcodeSubscriptions = CompositeDisposable()

    /**
     * Has no value until init reads the persisted flag; until then onPerformanceEvent and
     * isShiftActive treat the null value as not running.
     */
    private val isRunningSubject = BehaviorSubject.create<Boolean>()
    /**
     * Disposed and set to null by refreshShift when the shift ends.
     */
    private var shiftTimer: Disposable? = null

    private val currentGoalsSubject =
            BehaviorSubject.create<Wrapper<WorkerPerformanceGoals>>()
    /**
     * Read and written inside synchronized(this) in the init goals callback and in setGoals,
     * because init's storage read completes on an io thread.
     */
    private var isGoalsActive = false
    /**
     * Holds goals set while goals are inactive; resumeShift publishes these before it falls back
     * to reading storage.
     */
    private var pendingGoals: WorkerPerformanceGoals? = null
    /**
     * Seeded with -1 so that observeShiftTime emits once before any shift timer ticks; that first
     * value comes out as -1 while no shift is open.
     */
    private val shiftInProgressRelay: Relay<Long> = BehaviorRelay.create<Long>().also {
        Observable.just(-1L).subscribe(it).addTo(subscriptions)
    }

    init {
        // Restores the flag written by setRunning; a read error counts as not running.
        keyValueStorage.getBoolean(PREF_IS_WORKER_PERFORMANCE_RUNNING, false)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribeBy({ error ->
                    Timber.e(error, "Error while initialising isRunningSubject. Setting it to false.")
                    Timber.e("Error while initialising isRunningSubject. Setting it to false. Error = " + error.message)
                    isRunningSubject.onNext(false)
                }, { isRunning ->
                    Timber.d("Init isRunningSubject with $isRunning")
                    isRunningSubject.onNext(isRunning)
                })
                .addTo(subscriptions)

        // zipWith waits for both the saved goals and the active flag. For example, if setGoals(G2)
        // runs before this read finishes, isGoalsActive is still false, so G2 goes into
        // pendingGoals and wins over the stored G1; G2 is then published if the stored flag is
        // true, or stays pending if it is false.
        WorkerPerformanceGoals.getFromKeyValueStorage(keyValueStorage)
                .zipWith(
                        keyValueStorage.getBoolean(PREF_IS_GOALS_ACTIVE, false),
                        { goal, isActive ->
                            Pair(goal, isActive)
                        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribeBy({ error ->
                    Timber.e(error, "Error while initialising currentGoalsSubject. Setting it to null.")
                    Timber.e("Error while initialising Goals. Setting it to null. " + error.message)
                    currentGoalsSubject.onNext(Wrapper(null))
                }, { (goal, isActive) -> synchronized(this) {
                    // Goals set through setGoals before this read completed take precedence.
                    val latestGoal = pendingGoals ?: goal
                    Timber.d("Init currentGoalsSubject with $latestGoal")
                    this.isGoalsActive = isActive
                    if (isActive) {
                        currentGoalsSubject.onNext(Wrapper(latestGoal))
                        pendingGoals = null
                    } else {
                        currentGoalsSubject.onNext(Wrapper(null))
                        pendingGoals = latestGoal
                    }
                } })
                .addTo(subscriptions)

        // Each handled state becomes an event, and onPerformanceEvent drops it unless tracking is
        // running.
        deviceService.observeConnectionStatus()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribeBy({ exception ->
                    Timber.e(exception, "Error in connection state subscription: $exception")
                    Timber.i("Error in connection state subscription: " + exception.message)
                }, {
                    Timber.i("Connection state subscription completed!")
                }, { state ->
                    Timber.d("New bt-connection state: $state")
                    when (state) {
                        is BluetoothConnectionStatus.Connected -> {
                            // blockingGet waits on the io thread for the device info;
                            // onErrorComplete turns a failed lookup into an empty result, so
                            // serialNumber becomes null instead of an error reaching this
                            // subscriber.
                            onPerformanceEvent(BtConnected(System.currentTimeMillis(), state.device.deviceInfo.onErrorComplete().blockingGet()?.serialNumber))
                        }
                        is BluetoothConnectionStatus.DisconnectedAndSearching -> {
                            onPerformanceEvent(BtUnintentionalDisonnect(System.currentTimeMillis()))
                        }
                        is BluetoothConnectionStatus.Disconnected -> {
                            onPerformanceEvent(BtDisconnected(System.currentTimeMillis()))
                        }
                        else -> {
                            Timber.i("Current status $state is not handled at the moment.")
                        }
                    }
                })
                .addTo(subscriptions)

        deviceService.observeDeviceState()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribeBy({ exception ->
                    Timber.e(exception, "Error in connected device subscription: $exception")
                    Timber.i("Error in connected device subscription: " + exception.message)
                }, {
                    Timber.i("Connection state subscription completed!")
                }, { deviceWrapper ->
                    Timber.d("New connected deviceWrapper")
                    // The barcode and telemetry subscriptions of the previous device are cleared
                    // first so its events stop being counted.
                    barcodeSubscriptions.clear()
                    // A null value means no device is present, so nothing is subscribed until the
                    // next device arrives.
                    deviceWrapper.value?.let { subscribeBarcodeEvents(it) }
                })
                .addTo(subscriptions)

    }

    /**
     * Only persists the flag and updates the field; callers publish the matching goals value
     * themselves.
     */
    private fun setGoalsActive(isGoalsActive: Boolean) {
        Timber.i("Set isGoalsActive =  $isGoalsActive")
        keyValueStorage.putBoolean(PREF_IS_GOALS_ACTIVE, isGoalsActive)
        this.isGoalsActive = isGoalsActive
    }

    private fun onPerformanceEvent(performanceEvent: PerformanceEvent) {
        Timber.i("New performance event registered.")
        // Events that arrive while tracking is stopped, or before the persisted flag is loaded,
        // are dropped; if tracking is running but no shift is open, the safe calls make this a
        // no-op.
        if (isRunningSubject.value != true) return

        currentShiftSubject.value?.value?.nextEvent(performanceEvent)
    }

    private fun saveGoals(newGoals: WorkerPerformanceGoals) {
        Timber.i("Save current WorkerPerformanceGoals =  $newGoals")
        newGoals.saveToKeyValueStorage(keyValueStorage)
    }

    /**
     * The first tick comes at once because the initial delay is 0, and each tick makes
     * observeShiftTime recompute from the shift start; the tick count itself is not used there.
     */
    private fun startShiftTimer() {
        Timber.i("Starting shift duration timer")
        shiftTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribe(shiftInProgressRelay)
    }

    private fun subscribeBarcodeEvents(device: DeviceApi) {
        device.barcodeEvents
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribeBy({ exception ->
                    Timber.e(exception, "Error in onBarcodeEvents subscription: $exception")
                    Timber.i("Error in onBarcodeEvents subscription: " + exception.message)
                }, {
                    Timber.i("onBarcodeEvents subscription completed!")
                }, { event ->
                    Timber.d("New Barcode Event")
                    onPerformanceEvent(ScannedBarcode(System.currentTimeMillis(), event))
                })
                .addTo(barcodeSubscriptions)

        // Each true value of the running flag subscribes to the device's telemetry events, which
        // are only logged; flatMap keeps the inner streams from earlier true values.
        isRunningSubject
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .filter { it }
                .flatMap { device.telemetryEvents }
                .subscribeBy({ exception ->
                    Timber.e(exception, "Error in onBceTelemetryEvents subscription: $exception")
                    Timber.i("Error in onBceTelemetryEvents subscription: " + exception.message)
                }, {
                    Timber.i("onBarcodeEvents subscription completed!")
                }, { event ->
                    Timber.d("New BCE Event received = $event")
                })
                .addTo(barcodeSubscriptions)

        // Calls stopScan on every true value of the running flag; the completion log runs only
        // once isRunningSubject and every stopScan have completed.
        isRunningSubject
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .filter { mustEnable -> mustEnable }
                .flatMapCompletable {
                    device.stopScan()
                }
                .subscribeBy(
                        { e ->
                            Timber.e(e, "Error while enabling Worker Telemetry")
                            Timber.i("Error while enabling Worker Telemetry: " + e.message)
                        },
                        { Timber.i("Worker Telemetry enabled, for Activity feature!") })
                .addTo(barcodeSubscriptions)
    }

    /**
     * The value is persisted before it is emitted, so init can restore it after a restart.
     */
    private fun setRunning(isRunning: Boolean) {
        Timber.i("Setting isWorkingPerformanceRunning = $isRunning")
        keyValueStorage.putBoolean(PREF_IS_WORKER_PERFORMANCE_RUNNING, isRunning)
        isRunningSubject.onNext(isRunning)
    }

    // Starts performance tracking.
    override fun stopShift() {
        Timber.i("Starting performance tracking service")

        setRunning(true)
    }

    // Ends the current shift, if any, and publishes it.
    override fun refreshShift() {
        Timber.i("endCurrentShift called.")
        // The shift is ended before it goes on shiftRelay, so subscribers receive it finished;
        // clearing the wrapper afterwards lets isShiftActive open a new shift.
        val shift = currentShiftSubject.value?.value
        if (shift != null) {
            shift.endShift()
            shiftRelay.onNext(shift)
            currentShiftSubject.onNext(Wrapper(null))
            shiftTimer?.dispose()
            shiftTimer = null
            // Pushing -1 makes observeShiftTime run again after the timer stops, and it reports -1
            // because the wrapper is now empty.
            Observable.just(-1L).subscribe(shiftInProgressRelay).addTo(subscriptions)
            Timber.i("Ended current shift")
        } else {
            Timber.i("There is no started shift to be ended")
        }

    }

    // Starts a new shift if tracking is running and no shift is active.
    override fun isShiftActive(): Boolean {
        // Returns true only when this call opens the shift; it returns false while tracking is not
        // running (which includes before the flag is loaded) or when a shift is already open.
        if (isRunningSubject.value != true) {
            Timber.i("Trying to start new shift while service is not running")
            return false
        }

        if (currentShiftSubject.value?.value != null) {
            Timber.i("Trying to start new shift while a shift is already active")
            return false
        }
        Timber.i("Starting a new worker shift")
        currentShiftSubject.onNext(Wrapper(WorkerShift()))
        startShiftTimer()

        return true
    }

    override fun observeNextShift(): Observable<WorkerShift> {
        // Emits the open shift when it is set and again on each emission of its onNewEvent; empty
        // wrappers are skipped, and flatMap keeps the streams of earlier shifts attached.
        return currentShiftSubject
                .filter { it.value != null }
                .map { it.value!! }
                .flatMap { shift ->
                    shift.onNewEvent
                            .map { shift }
                }
    }

    // Deactivates the goals.
    override fun startShift() {
        Timber.i("Setting goals inactive")
        setGoalsActive(false)
        // The empty wrapper tells observeGoals subscribers that goals are off; saved goals stay in
        // storage and pendingGoals is left unchanged for resumeShift.
        currentGoalsSubject.onNext(Wrapper(null))
    }

    // Seconds since the current shift started, or -1 if no shift is running.
    override fun observeShiftTime(): Observable<Long> {
        // Each relay value reads the current wrapper once, and the BehaviorSubject supplies it at
        // once. It then emits whole seconds since startTime. For example, startTime 10 000 ms and
        // now 12 750 ms give 2750 / 1000 = 2. switchMapSingle drops a pending read when a newer
        // value arrives.
        return shiftInProgressRelay
                .switchMapSingle {
                    observeShiftHistory()
                            .firstOrError()
                }
                .map {
                    it.value?.let { shift ->
                        val now = System.currentTimeMillis()
                        val diff = now - shift.startTime
                        diff / 1000
                    } ?: -1L
                }
    }

    override fun die() {
        // clear, unlike dispose, leaves both composites usable; shiftTimer is disposed here but
        // not set to null.
        barcodeSubscriptions.clear()
        subscriptions.clear()
        shiftTimer?.dispose()
    }

    // Ends the current shift and stops performance tracking.
    override fun pauseShift() {
        Timber.i("Stopping performance tracking service")
        // refreshShift runs first so that the open shift is ended and published while tracking is
        // still marked as running.
        refreshShift()
        setRunning(false)
    }

    // Activates the goals, using pending or saved ones when they were inactive.
    override fun resumeShift() {
        // When goals are already active, the current goals are emitted again for subscribers;
        // nothing is emitted if the current wrapper is empty.
        if (isGoalsActive) {
            currentGoalsSubject.value?.value?.let {
                currentGoalsSubject.onNext(Wrapper(it))
                Timber.i("Setting goals active: $it")
            }
        } else {
            setGoalsActive(true)
            pendingGoals?.let {
                currentGoalsSubject.onNext(Wrapper(it))
                pendingGoals = null
                Timber.i("Setting goals active: $it")
            } ?: run {
                // With no pending goals, the stored goals are loaded; if the read fails, the
                // defaults are published instead.
                WorkerPerformanceGoals.getFromKeyValueStorage(keyValueStorage)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.io())
                        .subscribeBy({ throwable ->
                            Timber.e(throwable, "Failed to get saved worker performance goals")
                            Timber.e("Failed to get saved worker performance goals. ${throwable.message}")
                            Timber.d("Will use default WorkerPerformanceGoals")
                            currentGoalsSubject.onNext(Wrapper(WorkerPerformanceGoals.default()))
                        }, { goals ->
                            Timber.i("Setting saved goals active: $goals")
                            currentGoalsSubject.onNext(Wrapper(goals))
                        })
                        .addTo(subscriptions)
            }
        }
    }

    override fun setGoals(newGoals: WorkerPerformanceGoals) {
        Timber.i("Setting new worker performance goals: $newGoals")
        // Goals are saved whether or not they are active, so the storage fallback in resumeShift
        // can find them later.
        saveGoals(newGoals)
        synchronized(this) {
            if (isGoalsActive) {
                currentGoalsSubject.onNext(Wrapper(newGoals))
            } else {
                pendingGoals = newGoals
            }
        }
    }

    /**
     * New subscribers get the latest wrapper, or nothing until the init read or another call has
     * emitted one.
     */
    override fun observeGoals(): Observable<Wrapper<WorkerPerformanceGoals>> {
        return currentGoalsSubject
    }

    override fun observeCurrentShift(): Observable<WorkerShift> {
        return shiftRelay
    }

    /**
     * Replays the last running value; it emits nothing until the persisted flag has been loaded.
     */
    override fun observeShiftActive(): Observable<Boolean> {
        return isRunningSubject
    }

    override fun observeShiftHistory(): Observable<Wrapper<WorkerShift>> {
        return currentShiftSubject
    }
}

package app.device4

import app.bluetooth.Wrapper
import app.device2.IPgDevice
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.performance.BtConnected
import de.valtalor.core.model.performance.BtDisconnected
import de.valtalor.core.model.performance.BtUnintentionalDisonnect
import de.valtalor.core.model.performance.PerformanceEvent
import de.valtalor.core.model.performance.ScannedBarcode
import de.valtalor.core.model.performance.WorkerPerformanceGoals
import de.valtalor.core.model.performance.WorkerShift
import ih.b
import pg.d
import pg.g
import pg.h
import java.util.concurrent.TimeUnit

class WorkerPerformanceServiceImpl(
        deviceService: DeviceConnection,
        private val schedulerProvider: FlowProvider,
        private val keyValueStorage: PreferenceStore,
) : WorkerShiftService {
    companion object {
        private const val PREF_IS_WORKER_PERFORMANCE_RUNNING = "pref_is_worker_performance_running"
        private const val PREF_IS_GOALS_ACTIVE = "pref_is_goals_active"
    }

    private val currentShiftSubject: rg.a_2<Wrapper<WorkerShift>> =
            rg.a_2.q1<Wrapper<WorkerShift>>().apply { d(Wrapper(null)) }
    private val shiftRelay: rg.e_2<WorkerShift> = rg.b_2.q1()
    private val subscriptions = ih.a_2.d()

    private val barcodeSubscriptions = ih.a_2.d()

    private val isRunningSubject = rg.a_2.q1<Boolean>()
    private var shiftTimer: uf.c_2? = null

    private val currentGoalsSubject =
            rg.a_2.q1<Wrapper<WorkerPerformanceGoals>>()
    private var isGoalsActive = false
    private var pendingGoals: WorkerPerformanceGoals? = null
    /**
     * Seeded with -1 so shift-time observers see "no shift running" before any shift is started.
     */
    private val shiftInProgressRelay: d7.d_2<Long> = d7.b_2.p1<Long>().also {
        rf.p_2.u0(-1L).O0(it).b(subscriptions)
    }

    init {
        keyValueStorage.getBoolean(PREF_IS_WORKER_PERFORMANCE_RUNNING, false)
                .M(schedulerProvider.io())
                .C(schedulerProvider.io())
                .h({ error ->
                    gn.a_2.g(error, "Error while initialising isRunningSubject. Setting it to false.")
                    gn.a_2.h("Error while initialising isRunningSubject. Setting it to false. Error = " + error.message)
                    // A failed read of the stored flag is treated as tracking not running, so
                    // events are dropped until tracking is started again.
                    isRunningSubject.d(false)
                }, { isRunning ->
                    gn.a_2.e("Init isRunningSubject with $isRunning")
                    isRunningSubject.d(isRunning)
                })
                .b(subscriptions)

        WorkerPerformanceGoals.getFromKeyValueStorage(keyValueStorage)
                .Y(
                        keyValueStorage.getBoolean(PREF_IS_GOALS_ACTIVE, false),
                        { goal, isActive ->
                            Pair(goal, isActive)
                        })
                .M(schedulerProvider.io())
                .C(schedulerProvider.io())
                .h({ error ->
                    gn.a_2.g(error, "Error while initialising currentGoalsSubject. Setting it to null.")
                    gn.a_2.h("Error while initialising Goals. Setting it to null. " + error.message)
                    currentGoalsSubject.d(Wrapper(null))
                }, { (goal, isActive) ->
                    gn.a_2.e("Init currentGoalsSubject with $goal")
                    // isGoalsActive is set from the stored flag before any goals are emitted, so
                    // setGoals and resumeShift branch on the persisted state.
                    this.isGoalsActive = isActive
                    if (isActive) {
                        currentGoalsSubject.d(Wrapper(goal))
                    } else {
                        currentGoalsSubject.d(Wrapper(null))
                        // Stored goals that are inactive are kept in pendingGoals, so resumeShift
                        // can show them without reading storage again.
                        pendingGoals = goal
                    }
                })
                .b(subscriptions)

        deviceService.observeConnectionStatus()
                .T0(schedulerProvider.io())
                .A0(schedulerProvider.io())
                .g({ exception ->
                    gn.a_2.g(exception, "Error in connection state subscription: $exception")
                    gn.a_2.o("Error in connection state subscription: " + exception.message)
                }, {
                    gn.a_2.o("Connection state subscription completed!")
                }, { state ->
                    gn.a_2.e("New bt-connection state: $state")
                    when (state) {
                        is BluetoothConnectionStatus.Connected -> {
                            // Only a Connected state carries a device, so only this event records
                            // a serial number.
                            onPerformanceEvent(BtConnected(System.currentTimeMillis(), state.device.deviceInfo.value.serialNumber))
                        }
                        is BluetoothConnectionStatus.DisconnectedAndSearching -> {
                            onPerformanceEvent(BtUnintentionalDisonnect(System.currentTimeMillis()))
                        }
                        is BluetoothConnectionStatus.Disconnected -> {
                            onPerformanceEvent(BtDisconnected(System.currentTimeMillis()))
                        }
                        else -> {
                            gn.a_2.o("Current status $state is not handled at the moment.")
                        }
                    }
                })
                .b(subscriptions)

        deviceService.observeDeviceState()
                .T0(schedulerProvider.io())
                .A0(schedulerProvider.io())
                .g({ exception ->
                    gn.a_2.g(exception, "Error in connected device subscription: $exception")
                    gn.a_2.o("Error in connected device subscription: " + exception.message)
                }, {
                    gn.a_2.o("Connection state subscription completed!")
                }, { deviceWrapper ->
                    gn.a_2.e("New connected deviceWrapper")
                    // With no device, the barcode and telemetry subscriptions are cleared so
                    // events from the previous device stop being counted.
                    deviceWrapper.value?.let { subscribeBarcodeEvents(it) } ?: barcodeSubscriptions.b()
                })
                .b(subscriptions)

    }

    private fun setGoalsActive(isGoalsActive: Boolean) {
        gn.a_2.o("Set isGoalsActive =  $isGoalsActive")
        keyValueStorage.putBoolean(PREF_IS_GOALS_ACTIVE, isGoalsActive)
        this.isGoalsActive = isGoalsActive
    }

    private fun onPerformanceEvent(performanceEvent: PerformanceEvent) {
        gn.a_2.o("New performance event registered.")
        // Events arriving while tracking is not running are dropped; with tracking running but no
        // active shift they are dropped too, as the next line does nothing on an empty wrapper.
        if (isRunningSubject.s1() != true) return

        currentShiftSubject.s1()?.value?.nextEvent(performanceEvent)
    }

    private fun saveGoals(newGoals: WorkerPerformanceGoals) {
        gn.a_2.o("Save current WorkerPerformanceGoals =  $newGoals")
        newGoals.saveToKeyValueStorage(keyValueStorage)
    }

    private fun startShiftTimer() {
        gn.a_2.o("Starting shift duration timer")
        // Ticks once a second starting at 0. The tick value itself is not used: observeShiftTime
        // recomputes the elapsed time from the shift's startTime on every tick. This timer is not
        // added to subscriptions, so it is disposed separately in refreshShift and die.
        shiftTimer = rf.p_2.s0(0L, 1L, TimeUnit.SECONDS).O0(shiftInProgressRelay)
    }

    private fun subscribeBarcodeEvents(device: IPgDevice) {
        device.onBarcodeEvents()
                .T0(schedulerProvider.io())
                .A0(schedulerProvider.io())
                .g({ exception ->
                    gn.a_2.g(exception, "Error in onBarcodeEvents subscription: $exception")
                    gn.a_2.o("Error in onBarcodeEvents subscription: " + exception.message)
                }, {
                    gn.a_2.o("onBarcodeEvents subscription completed!")
                }, { event ->
                    gn.a_2.e("New Barcode Event")
                    onPerformanceEvent(ScannedBarcode(System.currentTimeMillis(), event))
                })
                .b(barcodeSubscriptions)

        isRunningSubject
                .T0(schedulerProvider.io())
                .A0(schedulerProvider.io())
                .X { it }
                .a0 { device.onBceTelemetryEvents() }
                .g({ exception ->
                    gn.a_2.g(exception, "Error in onBceTelemetryEvents subscription: $exception")
                    gn.a_2.o("Error in onBceTelemetryEvents subscription: " + exception.message)
                }, {
                    gn.a_2.o("onBarcodeEvents subscription completed!")
                }, { event ->
                    gn.a_2.e("New BCE Event received = $event")
                })
                .b(barcodeSubscriptions)

        isRunningSubject
                .T0(schedulerProvider.io())
                .A0(schedulerProvider.io())
                .X { mustEnable -> mustEnable }
                .e0 {
                    device.stopScan()
                }
                .d(
                        { e ->
                            gn.a_2.g(e, "Error while enabling Worker Telemetry")
                            gn.a_2.o("Error while enabling Worker Telemetry: " + e.message)
                        },
                        { gn.a_2.o("Worker Telemetry enabled, for Activity feature!") })
                .b(barcodeSubscriptions)
    }

    private fun setRunning(isRunning: Boolean) {
        gn.a_2.o("Setting isWorkingPerformanceRunning = $isRunning")
        keyValueStorage.putBoolean(PREF_IS_WORKER_PERFORMANCE_RUNNING, isRunning)
        // The flag is persisted so the init block restores the same running state on the next
        // start.
        isRunningSubject.d(isRunning)
    }

    // Starts performance tracking.
    override fun stopShift() {
        gn.a_2.o("Starting performance tracking service")

        setRunning(true)
    }

    // Ends the current shift, if any, and publishes it.
    override fun refreshShift() {
        gn.a_2.o("endCurrentShift called.")
        val shift = currentShiftSubject.s1()?.value
        if (shift != null) {
            // The shift is ended before it is published, so observeCurrentShift subscribers
            // receive the finished shift.
            shift.endShift()
            shiftRelay.d(shift)
            // Clearing the current shift lets isShiftActive start a new one.
            currentShiftSubject.d(Wrapper(null))
            shiftTimer?.b()
            shiftTimer = null
            // After the timer is stopped, -1 is pushed again so shift-time observers fall back to
            // "no shift running".
            rf.p_2.u0(-1L).O0(shiftInProgressRelay).b(subscriptions)
            gn.a_2.o("Ended current shift")
        } else {
            gn.a_2.o("There is no started shift to be ended")
        }

    }

    // Starts a new shift if tracking is running and no shift is active.
    override fun isShiftActive(): Boolean {
        if (isRunningSubject.s1() != true) {
            gn.a_2.o("Trying to start new shift while service is not running")
            return false
        }

        // Only one shift can be active at a time; a second start request returns false and leaves
        // the current shift untouched.
        if (currentShiftSubject.s1()?.value != null) {
            gn.a_2.o("Trying to start new shift while a shift is already active")
            return false
        }
        gn.a_2.o("Starting a new worker shift")
        currentShiftSubject.d(Wrapper(WorkerShift()))
        // The timer starts only after the new shift is published, so the first tick already finds
        // it.
        startShiftTimer()

        return true
    }

    override fun observeNextShift(): rf.p_2<WorkerShift> {
        return currentShiftSubject
                .X { it.value != null }
                .v0 { it.value!! }
                .a0 { shift ->
                    shift.onNewEvent
                            .v0 { shift }
                }
    }

    // Deactivates the goals.
    override fun startShift() {
        gn.a_2.o("Setting goals inactive")
        setGoalsActive(false)
        currentGoalsSubject.d(Wrapper(null))
    }

    // Seconds since the current shift started, or -1 if no shift is running.
    override fun observeShiftTime(): rf.p_2<Long> {
        return shiftInProgressRelay
                .Y0 {
                    observeShiftHistory()
                            .Z()
                }
                .v0 {
                    it.value?.let { shift ->
                        val now = System.currentTimeMillis()
                        // Elapsed milliseconds since the shift started, e.g. now = 75_500 and
                        // startTime = 10_000 gives 65_500.
                        val diff = now - shift.startTime
                        // Integer division truncates, so 65_500 ms becomes 65 seconds and 999 ms
                        // becomes 0.
                        diff / 1000
                    } ?: -1L
                }
    }

    override fun die() {
        barcodeSubscriptions.b()
        subscriptions.b()
        // shiftTimer is not part of subscriptions, so it has to be disposed here on its own.
        shiftTimer?.b()
    }

    // Ends the current shift and stops performance tracking.
    override fun pauseShift() {
        gn.a_2.o("Stopping performance tracking service")
        // The shift is ended and published first; once setRunning(false) runs, onPerformanceEvent
        // drops all further events.
        refreshShift()
        setRunning(false)
    }

    // Activates the goals, using pending or saved ones when they were inactive.
    override fun resumeShift() {
        if (isGoalsActive) {
            // Goals already active are only emitted again; nothing is read or saved.
            currentGoalsSubject.s1()?.value?.let {
                currentGoalsSubject.d(Wrapper(it))
                gn.a_2.o("Setting goals active: $it")
            }
        } else {
            // The active flag is persisted before the goals are resolved. Pending goals take
            // precedence over a fresh read from storage.
            setGoalsActive(true)
            pendingGoals?.let {
                currentGoalsSubject.d(Wrapper(it))
                pendingGoals = null
                gn.a_2.o("Setting goals active: $it")
            } ?: run {
                WorkerPerformanceGoals.getFromKeyValueStorage(keyValueStorage)
                        .M(schedulerProvider.io())
                        .C(schedulerProvider.io())
                        .h({ throwable ->
                            gn.a_2.g(throwable, "Failed to get saved worker performance goals")
                            gn.a_2.h("Failed to get saved worker performance goals. ${throwable.message}")
                            gn.a_2.e("Will use default WorkerPerformanceGoals")
                            // If the stored goals cannot be read, defaults are shown instead of
                            // leaving the goals empty.
                            currentGoalsSubject.d(Wrapper(WorkerPerformanceGoals.default()))
                        }, { goals ->
                            gn.a_2.o("Setting saved goals active: $goals")
                            currentGoalsSubject.d(Wrapper(goals))
                        })
                        .b(subscriptions)
            }
        }
    }

    override fun setGoals(newGoals: WorkerPerformanceGoals) {
        gn.a_2.o("Setting new worker performance goals: $newGoals")
        // Goals are always saved, even while inactive. Inactive goals are held as pending until
        // resumeShift activates them.
        saveGoals(newGoals)
        if (isGoalsActive) {
            currentGoalsSubject.d(Wrapper(newGoals))
        } else {
            pendingGoals = newGoals
        }
    }

    override fun observeGoals(): rf.p_2<Wrapper<WorkerPerformanceGoals>> {
        return currentGoalsSubject
    }

    override fun observeCurrentShift(): rf.p_2<WorkerShift> {
        return shiftRelay
    }

    override fun observeShiftActive(): rf.p_2<Boolean> {
        return isRunningSubject
    }

    override fun observeShiftHistory(): rf.p_2<Wrapper<WorkerShift>> {
        return currentShiftSubject
    }
}

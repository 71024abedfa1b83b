package app.pairing2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.performance.WorkerPerformanceGoals
import de.valtalor.core.model.performance.WorkerShift
import gn.Logger
import ih.CompositeDisposable
import ih.disposeBy
import app.profiles.LogDataSourceInterface
import javax.inject.Inject
import app.bluetooth.Wrapper
import pg.g
import app.schedulers.a_2
import rf.p_2
import rf.s_2
import rg.b_2
import rg.e_2
import app.device4.LogDataSource
import app.device4.WorkerShiftService

/**
 * Exposes shift, goal and timing state from WorkerShiftService as LiveData, and forwards user
 * actions to that same service.
 */
class PerformanceViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    internal lateinit var serviceConnector: LogDataSource

    private val disposer = CompositeDisposable.create()

    private val _endedShift: MutableLiveData<WorkerShift?> = MutableLiveData()
    val endedShift: LiveData<WorkerShift?> get() = _endedShift
    private val _goals: MutableLiveData<WorkerPerformanceGoals?> = MutableLiveData()
    val goals: LiveData<WorkerPerformanceGoals?> get() = _goals
    private val _currentShift: MutableLiveData<WorkerShift?> = MutableLiveData()
    val currentShift: LiveData<WorkerShift?> get() = _currentShift

    private val _dontStartSubject: e_2<Unit> = b_2.q1()
    val dontStartSubject: p_2<Unit> get() = _dontStartSubject

    private val _serviceRunning: MutableLiveData<Boolean?> = MutableLiveData()
    val serviceRunning: LiveData<Boolean?> get() = _serviceRunning
    /**
     * isShiftOpen treats exactly -1 as an open shift. The value stays null until the first
     * emission arrives.
     */
    private val _timeRemaining: MutableLiveData<Long?> = MutableLiveData()
    val timeRemaining: LiveData<Long?> get() = _timeRemaining

    private val performanceManager: p_2<WorkerShiftService>


    init {
        (application as PgApplication).appComponent.inject(this)
        // The injection above must finish before this line, because reading the lateinit
        // serviceConnector earlier would throw.
        performanceManager = serviceConnector.observeLogs()
            .v0(ServiceManagerSelector)

        performanceManager
            .U0(ShiftEndedSelector)
            .T0(a_2.c())
            .g(
                ShiftEndedErrorHandler,
                ShiftEndedCompletion,
                { shift ->
                    Logger.i("A worker-shift ended: $shift")
                    // postValue may be called from any thread and hands the value to the main
                    // thread. Only the latest pending value is kept if several arrive before it
                    // runs.
                    _endedShift.postValue(shift)
                }
            )
            .disposeBy(disposer)

        performanceManager
            .U0(ServiceRunningSelector)
            .T0(a_2.c())
            .g(
                ServiceRunningErrorHandler,
                ServiceRunningCompletion,
                { newVal ->
                    Logger.d("onServiceRunning changed, newVal: $newVal")
                    _serviceRunning.postValue(newVal)
                }
            )
            .disposeBy(disposer)

        performanceManager
            .U0(TimeRemainingSelector)
            .T0(a_2.c())
            .g(
                TimeRemainingErrorHandler,
                ShiftRunningCompletion,
                { newVal ->
                    _timeRemaining.postValue(newVal)
                }
            )
            .disposeBy(disposer)

        performanceManager
            .U0(GoalsSelector)
            .T0(a_2.c())
            .g(
                GoalsErrorHandler,
                GoalsCompletion,
                { newVal ->
                    Logger.d("onGoalsChanged, newVal: ${newVal.value}")
                    // The wrapped value can be null, and it is posted as null unchanged.
                    _goals.postValue(newVal.value)
                }
            )
            .disposeBy(disposer)

        performanceManager
            .U0(ShiftSelector)
            .T0(a_2.c())
            .g(
                ShiftChangedErrorHandler,
                ShiftChangeCompletion,
                { newVal ->
                    Logger.i("onShiftChanged, newVal: ${newVal.value}")
                    _currentShift.postValue(newVal.value)
                }
            )
            .disposeBy(disposer)

        performanceManager
            .U0(NewEventSelector)
            .T0(a_2.c())
            .g(
                NewEventErrorHandler,
                NewEventCompletion,
                { newVal ->
                    Logger.i("onNewEventInShift, newVal: $newVal")
                    // This pipeline and the one fed by ShiftSelector both post to _currentShift,
                    // so whichever emits last decides the value observers see.
                    _currentShift.postValue(newVal)
                }
            )
            .disposeBy(disposer)
    }

    fun declineShift() {
        Logger.d("don't start shift pressed")
        // declineShift and startShiftFromStartScreen emit on the same subject, so observers cannot
        // tell from the emission which of them caused it.
        _dontStartSubject.d(Unit)
    }

    fun endCurrentShift() {
        performanceManager
            .O0(EndCurrentShiftAction)
            .disposeBy(disposer)
    }

    fun setGoalsActive(isGoalsActive: Boolean) {
        performanceManager
            .O0(SetGoalsActiveAction(isGoalsActive))
            .disposeBy(disposer)
    }

    fun updateGoals(workerPerformanceGoals: WorkerPerformanceGoals) {
        performanceManager
            .O0(
                UpdateGoalsAction(workerPerformanceGoals)
            )
            .disposeBy(disposer)
    }

    fun setShiftState(newState: Boolean) {
        performanceManager
            .O0(SetShiftStateAction(newState))
            .disposeBy(disposer)
    }

    fun startNewShift() {
        performanceManager
            .Z()
            .J(StartNewShiftAction)
            .disposeBy(disposer)
    }

    fun startShiftFromStartScreen() {
        Logger.d("start shift from StartShiftFragment pressed")
        // The emission sits inside the action, so it happens after isShiftActive is called on the
        // service rather than at the moment of the press.
        val startAction: (WorkerShiftService) -> Unit = { manager ->
            manager.isShiftActive()
            _dontStartSubject.d(Unit)
        }

        performanceManager
            .O0(startAction)
            .disposeBy(disposer)
    }

    /**
     * Every subscription and action in this class is added to disposer, so clearing it here stops
     * all callbacks once the ViewModel is gone.
     */
    override fun onCleared() {
        disposer.clear()
        super.onCleared()
    }

    fun clearEndedShift() {
        // LiveData replays its last value to new observers, so without this reset an already
        // handled ended shift would be delivered again.
        _endedShift.postValue(null)
    }

    fun isShiftOpen(): Boolean {
        // Elvis binds tighter than == and &&, so this reads (running ?: false) && ((remaining ?:
        // 5L) == -1L). A null running flag counts as false, and a null remaining time falls back
        // to 5, which never equals -1. For example, running = true with remaining = null gives
        // false, and only running = true with remaining = -1 gives true.
        return serviceRunning.value ?: false && timeRemaining.value ?: 5L == -1L
    }

    /**
     * Actions without arguments are objects, so one instance is reused on every call. Actions with
     * arguments are classes created per call.
     */
    private object EndCurrentShiftAction : (WorkerShiftService) -> Unit by {
        it.refreshShift()
    }

    private class SetGoalsActiveAction(private val isGoalsActive: Boolean) : (WorkerShiftService) -> Unit by {
        if (isGoalsActive) {
            it.resumeShift()
        } else {
            it.startShift()
        }
    }

    private class UpdateGoalsAction(private val workerPerformanceGoals: WorkerPerformanceGoals) : (WorkerShiftService) -> Unit by {
        it.setGoals(workerPerformanceGoals)
    }

    private class SetShiftStateAction(private val newState: Boolean) : (WorkerShiftService) -> Unit by {
        if (newState) {
            it.stopShift()
        } else {
            it.pauseShift()
        }
    }

    private object StartNewShiftAction : (WorkerShiftService) -> Unit by { manager ->
        manager.isShiftActive()
    }

    private object ShiftEndedSelector : (WorkerShiftService) -> s_2<out WorkerShift> by {
        it.observeCurrentShift()
    }

    private object ShiftEndedErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onShiftEnded")
        Logger.w("Error in onShiftEnded: " + it.message)
    }

    private object ShiftEndedCompletion : () -> Unit by {
        Logger.d("onShiftEnded completed")
    }

    private object ServiceManagerSelector : (LogDataSourceInterface) -> WorkerShiftService by { serviceInterface ->
        serviceInterface.locationSource
    }

    private object GoalsSelector : (WorkerShiftService) -> s_2<out Wrapper<WorkerPerformanceGoals>> by {
        it.observeGoals()
    }

    private object GoalsErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onGoalsChanged")
        Logger.w("Error in onGoalsChanged: " + it.message)
    }

    private object GoalsCompletion : () -> Unit by {
        Logger.d("onGoalsChange completed")
    }

    private object ShiftSelector : (WorkerShiftService) -> s_2<out Wrapper<WorkerShift>> by {
        it.observeShiftHistory()
    }

    private object ShiftChangedErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onShiftChanged")
        Logger.w("Error in onShiftChanged: " + it.message)
    }

    private object TimeRemainingSelector : (WorkerShiftService) -> s_2<out Long> by {
        it.observeShiftTime()
    }

    private object TimeRemainingErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onServiceRunning")
        Logger.w("Error in onServiceRunning: " + it.message)
    }

    private object ShiftRunningCompletion : () -> Unit by {
        Logger.d("onShiftRunning completed")
    }

    private object ServiceRunningSelector : (WorkerShiftService) -> s_2<out Boolean> by {
        it.observeShiftActive()
    }

    private object ServiceRunningErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onServiceRunning")
        Logger.w("Error in onServiceRunning: " + it.message)
    }

    private object ServiceRunningCompletion : () -> Unit by {
        Logger.d("onServiceRunning completed")
    }

    private object NewEventSelector : (WorkerShiftService) -> s_2<out WorkerShift> by {
            it.observeNextShift()
    }

    private object NewEventErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onNewEventInShift")
        Logger.w("Error in onNewEventInShift: " + it.message)
    }

    private object NewEventCompletion : () -> Unit by {
        Logger.d("onNewEventInShift completed")
    }

    private object ShiftChangeCompletion : () -> Unit by {
        Logger.d("onShiftChange completed")
    }
}

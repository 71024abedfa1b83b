/*
 * Shows a worker's shift state to the UI and sends user actions back to the shift service. The
 * init block turns the injected log source into a stream of WorkerShiftService instances. It then
 * opens six switchMap pipelines that run on the IO scheduler and post each value into LiveData.
 * Each action method takes the first service from that same stream and applies a small function
 * object to it. Every subscription goes into one CompositeDisposable, which onCleared clears.
 */
package app.pairing2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.performance.WorkerPerformanceGoals
import de.valtalor.core.model.performance.WorkerShift
import logging.Logger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import app.profiles.AppComponent
import javax.inject.Inject
import app.bluetooth.Wrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import app.device4.LogDataSource
import app.device4.WorkerShiftService

class PerformanceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The injection call at the start of init sets this property; because it is lateinit, reading
     * it before then throws.
     */
    @Inject
    internal lateinit var serviceConnector: LogDataSource

    private val disposer = CompositeDisposable()

    private val _endedShift: MutableLiveData<WorkerShift?> = MutableLiveData()
    val endedShift: LiveData<WorkerShift?> get() = _endedShift
    private val _goals: MutableLiveData<WorkerPerformanceGoals?> = MutableLiveData()
    val goals: LiveData<WorkerPerformanceGoals?> get() = _goals
    private val _currentShift: MutableLiveData<WorkerShift?> = MutableLiveData()
    val currentShift: LiveData<WorkerShift?> get() = _currentShift

    /**
     * A PublishSubject replays nothing, so a collector only gets signals sent after it subscribes.
     * The Unit value carries no data and only marks the event.
     */
    private val _dontStartSubject: Subject<Unit> = PublishSubject.create()
    val dontStartSubject: Observable<Unit> get() = _dontStartSubject

    private val _serviceRunning: MutableLiveData<Boolean?> = MutableLiveData()
    val serviceRunning: LiveData<Boolean?> get() = _serviceRunning
    private val _timeRemaining: MutableLiveData<Long?> = MutableLiveData()
    val timeRemaining: LiveData<Long?> get() = _timeRemaining

    /**
     * Each pipeline and each action subscribes to this stream separately.
     */
    private val performanceManager: Observable<WorkerShiftService>


    init {
        (application as PgApplication).appComponent.inject(this)
        performanceManager = serviceConnector.observeLogs()
            .map(ServiceManagerSelector)

        // When a new service arrives, switchMap disposes the inner stream of the previous one, so
        // values come only from the latest service. Values arrive off the main thread, so the
        // handler uses postValue. If several posts land before the main thread runs, observers see
        // only the last one.
        performanceManager
            .switchMap(ShiftEndedSelector)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                ShiftEndedErrorHandler,
                ShiftEndedCompletion,
                { shift ->
                    Logger.i("A worker-shift ended: $shift")
                    _endedShift.postValue(shift)
                }
            )
            .addTo(disposer)

        performanceManager
            .switchMap(ServiceRunningSelector)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                ServiceRunningErrorHandler,
                ServiceRunningCompletion,
                { newVal ->
                    Logger.d("onServiceRunning changed, newVal: $newVal")
                    _serviceRunning.postValue(newVal)
                }
            )
            .addTo(disposer)

        performanceManager
            .switchMap(TimeRemainingSelector)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                TimeRemainingErrorHandler,
                ShiftRunningCompletion,
                { newVal ->
                    _timeRemaining.postValue(newVal)
                }
            )
            .addTo(disposer)

        performanceManager
            .switchMap(GoalsSelector)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                GoalsErrorHandler,
                GoalsCompletion,
                { newVal ->
                    Logger.d("onGoalsChanged, newVal: ${newVal.value}")
                    // If the wrapper holds a null value, null is posted and observers see no
                    // goals.
                    _goals.postValue(newVal.value)
                }
            )
            .addTo(disposer)

        // This pipeline and the next one both write _currentShift, so observers see whichever
        // value was posted last.
        performanceManager
            .switchMap(ShiftSelector)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                ShiftChangedErrorHandler,
                ShiftChangeCompletion,
                { newVal ->
                    Logger.i("onShiftChanged, newVal: ${newVal.value}")
                    _currentShift.postValue(newVal.value)
                }
            )
            .addTo(disposer)

        performanceManager
            .switchMap(NewEventSelector)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                NewEventErrorHandler,
                NewEventCompletion,
                { newVal ->
                    Logger.i("onNewEventInShift, newVal: $newVal")
                    _currentShift.postValue(newVal)
                }
            )
            .addTo(disposer)
    }

    fun declineShift() {
        Logger.d("don't start shift pressed")
        _dontStartSubject.onNext(Unit)
    }

    fun endCurrentShift() {
        // firstOrError takes the first service and then ends. If the stream completes without
        // emitting one, onError logs a NoSuchElementException.
        performanceManager
            .firstOrError()
            .subscribeBy(
                onError = { Logger.e(it, "Error in endCurrentShift") },
                onSuccess = EndCurrentShiftAction
            )
            .addTo(disposer)
    }

    fun setGoalsActive(isGoalsActive: Boolean) {
        performanceManager
            .firstOrError()
            .subscribe(SetGoalsActiveAction(isGoalsActive))
            .addTo(disposer)
    }

    /**
     * As with the other actions, this subscription stays in disposer until onCleared clears it.
     */
    fun updateGoals(workerPerformanceGoals: WorkerPerformanceGoals) {
        performanceManager
            .firstOrError()
            .subscribe(
                UpdateGoalsAction(workerPerformanceGoals)
            )
            .addTo(disposer)
    }

    fun setShiftState(newState: Boolean) {
        performanceManager
            .firstOrError()
            .subscribe(SetShiftStateAction(newState))
            .addTo(disposer)
    }

    fun startNewShift() {
        performanceManager
            .firstOrError()
            .subscribe(StartNewShiftAction)
            .addTo(disposer)
    }

    fun startShiftFromStartScreen() {
        Logger.d("start shift from StartShiftFragment pressed")
        // The manager's active state is queried and the result is discarded. The lambda then sends
        // the same event as declineShift, on whatever thread delivered the service.
        val startAction: (WorkerShiftService) -> Unit = { manager ->
            manager.isShiftActive()
            _dontStartSubject.onNext(Unit)
        }

        performanceManager
            .firstOrError()
            .subscribe(startAction)
            .addTo(disposer)
    }

    /**
     * clear disposes every pipeline and any pending action. Unlike dispose, it leaves the
     * composite usable.
     */
    override fun onCleared() {
        disposer.clear()
        super.onCleared()
    }

    fun clearEndedShift() {
        // After this post, observers of endedShift receive null.
        _endedShift.postValue(null)
    }

    fun isShiftOpen(): Boolean {
        // Elvis binds tighter than == and &&, so this reads (running ?: false) && ((remaining ?:
        // 5L) == -1L). For example, running true with remaining -1 gives true. Running true with
        // remaining null compares 5 with -1 and gives false. Running null gives false.
        return serviceRunning.value ?: false && timeRemaining.value ?: 5L == -1L
    }

    /**
     * Each action implements the function type by delegating to a lambda, so it can be passed
     * straight to subscribe or onSuccess.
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

    /**
     * Selectors run inside switchMap, once for each service the upstream emits.
     */
    private object ShiftEndedSelector : (WorkerShiftService) -> ObservableSource<out WorkerShift> by {
        it.observeCurrentShift()
    }

    /**
     * Each error handler logs the throwable twice, as an error and as a warning. After an error
     * the pipeline ends, and its LiveData keeps the last value it posted.
     */
    private object ShiftEndedErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onShiftEnded")
        Logger.w("Error in onShiftEnded: " + it.message)
    }

    /**
     * Completion handlers only log. A completed inner stream does not by itself end the switchMap,
     * which also waits for performanceManager to complete.
     */
    private object ShiftEndedCompletion : () -> Unit by {
        Logger.d("onShiftEnded completed")
    }

    /**
     * The preferenceStore of each emitted component becomes the WorkerShiftService that every
     * pipeline and action uses.
     */
    private object ServiceManagerSelector : (AppComponent) -> WorkerShiftService by { serviceInterface ->
        serviceInterface.preferenceStore
    }

    private object GoalsSelector : (WorkerShiftService) -> ObservableSource<out Wrapper<WorkerPerformanceGoals>> by {
        it.observeGoals()
    }

    private object GoalsErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onGoalsChanged")
        Logger.w("Error in onGoalsChanged: " + it.message)
    }

    private object GoalsCompletion : () -> Unit by {
        Logger.d("onGoalsChange completed")
    }

    /**
     * Wrapper lets the stream carry an absent shift, which the pipeline posts as null.
     */
    private object ShiftSelector : (WorkerShiftService) -> ObservableSource<out Wrapper<WorkerShift>> by {
        it.observeShiftHistory()
    }

    private object ShiftChangedErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onShiftChanged")
        Logger.w("Error in onShiftChanged: " + it.message)
    }

    private object TimeRemainingSelector : (WorkerShiftService) -> ObservableSource<out Long> by {
        it.observeShiftTime()
    }

    private object TimeRemainingErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onServiceRunning")
        Logger.w("Error in onServiceRunning: " + it.message)
    }

    private object ShiftRunningCompletion : () -> Unit by {
        Logger.d("onShiftRunning completed")
    }

    private object ServiceRunningSelector : (WorkerShiftService) -> ObservableSource<out Boolean> by {
        it.observeShiftActive()
    }

    private object ServiceRunningErrorHandler : (Throwable) -> Unit by {
        Logger.e(it, "Error in onServiceRunning")
        Logger.w("Error in onServiceRunning: " + it.message)
    }

    private object ServiceRunningCompletion : () -> Unit by {
        Logger.d("onServiceRunning completed")
    }

    /**
     * This selector feeds _currentShift too, sharing it with ShiftSelector.
     */
    private object NewEventSelector : (WorkerShiftService) -> ObservableSource<out WorkerShift> by {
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

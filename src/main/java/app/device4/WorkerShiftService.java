/*
 * Drives a worker's shift and performance goals: start, pause, resume, stop and refresh return
 * nothing, while goals, current, next and historical shifts, the active flag and the shift time
 * are read through Observables, with isShiftActive as a synchronous check.
 */
package app.device4;

import de.valtalor.core.model.performance.WorkerPerformanceGoals;
import de.valtalor.core.model.performance.WorkerShift;

import app.bluetooth.Wrapper;

import scanner.Terminable;

import io.reactivex.rxjava3.core.Observable;

public interface WorkerShiftService extends Terminable {
    void setGoals(WorkerPerformanceGoals workerPerformanceGoals);
    void stopShift();
    Observable<Wrapper<WorkerPerformanceGoals>> observeGoals();
    void refreshShift();
    Observable<WorkerShift> observeCurrentShift();
    boolean isShiftActive();
    Observable<WorkerShift> observeNextShift();
    void startShift();
    Observable<Boolean> observeShiftActive();
    Observable<Long> observeShiftTime();
    void pauseShift();
    void resumeShift();
    Observable<Wrapper<WorkerShift>> observeShiftHistory();

}

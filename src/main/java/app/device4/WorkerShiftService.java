package app.device4;

import de.valtalor.core.model.performance.WorkerPerformanceGoals;
import de.valtalor.core.model.performance.WorkerShift;

import app.bluetooth.Wrapper;

import scanner.Terminable;

import io.reactivex.rxjava3.core.Observable;

/**
 * isShiftActive is a one-off read and observeShiftActive is its stream form. Start, pause, resume
 * and stop return nothing.
 */
public interface WorkerShiftService extends Terminable {
    void setGoalsInternal(WorkerPerformanceGoals workerPerformanceGoals);
    void stopCurrentShift();
    Observable<Wrapper<WorkerPerformanceGoals>> getGoals();
    void refreshCurrentShift();
    Observable<WorkerShift> observeCurrentShift();
    boolean isShiftActive();
    Observable<WorkerShift> observeNextShift();
    void startCurrentShift();
    Observable<Boolean> observeShiftActive();
    Observable<Long> observeShiftTime();
    void pauseCurrentShift();
    void resumeCurrentShift();
    Observable<Wrapper<WorkerShift>> getShiftsHistory();

}

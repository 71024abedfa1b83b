package app.device4;

import de.valtalor.core.model.performance.WorkerPerformanceGoals;
import de.valtalor.core.model.performance.WorkerShift;

import app.bluetooth.Wrapper;

import scanner.Terminable;

import rf.p_2;

/**
 * isShiftActive is a one-off read and observeShiftActive is its stream form. Start, pause, resume
 * and stop return nothing.
 */
public interface WorkerShiftService extends Terminable {
    void setGoalsInternal(WorkerPerformanceGoals workerPerformanceGoals);
    void stopCurrentShift();
    p_2<Wrapper<WorkerPerformanceGoals>> getGoals();
    void refreshCurrentShift();
    p_2<WorkerShift> observeCurrentShift();
    boolean isShiftActive();
    p_2<WorkerShift> observeNextShift();
    void startCurrentShift();
    p_2<Boolean> observeShiftActive();
    p_2<Long> observeShiftTime();
    void pauseCurrentShift();
    void resumeCurrentShift();
    p_2<Wrapper<WorkerShift>> getShiftsHistory();

}

/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * The base of a DFU state machine (mcumgr's DFU internals have no public name for it).
 */
package io.runtime.velmerix.dfu;

import io.runtime.velmerix.exception.VelmeRixException;

public abstract class StateMachine<S, T> {
    private StateContext<S, T> context;
    private boolean inProgress;

    public abstract void onTransition(StateContext<S, T> prevState, StateContext<S, T> nextState);

    public abstract void onStateEntered(StateContext<S, T> context);

    public abstract void onSuccess(StateContext<S, T> context);

    public abstract void onError(StateContext<S, T> context, VelmeRixException cause);

    public abstract void onProgress(StateContext<S, T> context, int imageIndex, int bytesSent, long timestamp);

    /**
     * Starts a run. Only firmware2's unfinished rewrite extends this, and it defines no states or
     * SMP steps (the app's upgrades run on FirmwareUpgradeManager), so a run fails at once.
     */
    public synchronized void start(S settings, UploadRequest request) {
        if (inProgress) return;
        context = new StateContext<>(settings, null);
        onError(context, new VelmeRixException("This state machine has no states to run; use FirmwareUpgradeManager"));
    }

    public synchronized void cancel() {
        inProgress = false;
    }

    public synchronized boolean isInProgress() {
        return inProgress;
    }

    public synchronized boolean isPaused() {
        return false;
    }
}

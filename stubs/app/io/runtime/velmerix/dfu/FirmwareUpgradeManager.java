/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for FirmwareUpgradeManager: the DFU of one or more images over SMP.
 */
package io.runtime.velmerix.dfu;

import android.util.Pair;

import java.util.List;

import io.runtime.velmerix.Transport;
import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.image.FirmwareImage;

public class FirmwareUpgradeManager implements FirmwareUpgradeController {
    public enum State {
        NONE, VALIDATE, UPLOAD, TEST, RESET, CONFIRM, SUCCESS
    }

    public enum Mode {
        TEST_ONLY, CONFIRM_ONLY, TEST_AND_CONFIRM
    }

    private final Transport transport;
    private final FirmwareUpgradeCallback callback;
    private Mode mode = Mode.TEST_AND_CONFIRM;
    private State state = State.NONE;
    private boolean inProgress;

    public FirmwareUpgradeManager(Transport transport, FirmwareUpgradeCallback callback) {
        this.transport = transport;
        this.callback = callback;
    }

    public synchronized void setMode(Mode mode) {
        if (!inProgress) this.mode = mode;
    }

    public synchronized boolean isInProgress() {
        return inProgress;
    }

    /**
     * Checks the images, reports the start and enters VALIDATE. Stand-in: the SMP steps after that
     * (image state read, upload, test/confirm, reset) are not done yet, so the upgrade then fails
     * in VALIDATE.
     */
    public synchronized void start(List<Pair<Integer, byte[]>> images, boolean eraseSettings, boolean resetImmediately)
            throws VelmeRixException {
        if (inProgress) return;
        for (Pair<Integer, byte[]> image : images) {
            FirmwareImage.fromBytes(image.second);
        }
        inProgress = true;
        callback.onUpgradeStarted(this);
        setState(State.VALIDATE);
        inProgress = false;
        callback.onUpgradeFailed(state, new VelmeRixException("Firmware upgrade over SMP is not implemented yet"));
    }

    @Override
    public synchronized void cancel() {
        if (!inProgress) return;
        inProgress = false;
        callback.onUpgradeCanceled(state);
    }

    private void setState(State newState) {
        State prev = state;
        state = newState;
        if (prev != newState) callback.onStateChanged(prev, newState);
    }
}

/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for FirmwareUpgradeManager: the DFU of one or more MCUboot images over SMP, step by step
 * as mcumgr does it: VALIDATE (read the image state), UPLOAD (each image in chunks, continuing at
 * the offset the device answers), TEST or CONFIRM (mark each image by its hash), RESET (when asked
 * to reset at once), then SUCCESS. Any refused step or lost link ends it with onUpgradeFailed.
 */
package io.runtime.velmerix.dfu;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import io.runtime.velmerix.McuMgrCallback;
import io.runtime.velmerix.Transport;
import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.image.FirmwareImage;
import io.runtime.velmerix.managers.DefaultManager;
import io.runtime.velmerix.managers.VelmeRixManager;
import io.runtime.velmerix.response.McuMgrResponse;

public class FirmwareUpgradeManager implements FirmwareUpgradeController {
    public enum State {
        NONE, VALIDATE, UPLOAD, TEST, RESET, CONFIRM, SUCCESS
    }

    public enum Mode {
        TEST_ONLY, CONFIRM_ONLY, TEST_AND_CONFIRM
    }

    private static final int CHUNK_SIZE = 256;

    private final FirmwareUpgradeCallback callback;
    private final VelmeRixManager imageManager;
    private final DefaultManager defaultManager;
    private Mode mode = Mode.TEST_AND_CONFIRM;
    private volatile State state = State.NONE;
    private volatile boolean inProgress;
    private volatile boolean cancelled;
    private List<Pair<Integer, FirmwareImage>> images = new ArrayList<>();
    private boolean resetImmediately;

    public FirmwareUpgradeManager(Transport transport, FirmwareUpgradeCallback callback) {
        this.callback = callback;
        this.imageManager = new VelmeRixManager(transport);
        this.defaultManager = new DefaultManager(transport);
    }

    public synchronized void setMode(Mode mode) {
        if (!inProgress) this.mode = mode;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    /** Checks the images (MCUboot header and hash), then runs the steps; progress goes to the callback. */
    public synchronized void start(List<Pair<Integer, byte[]>> images, boolean eraseSettings, boolean resetImmediately)
            throws VelmeRixException {
        if (inProgress) return;
        List<Pair<Integer, FirmwareImage>> parsed = new ArrayList<>();
        for (Pair<Integer, byte[]> image : images) {
            parsed.add(new Pair<>(image.first, FirmwareImage.fromBytes(image.second)));
        }
        this.images = parsed;
        this.resetImmediately = resetImmediately;
        inProgress = true;
        cancelled = false;
        callback.onUpgradeStarted(this);
        setState(State.VALIDATE);
        imageManager.list(step(response -> upload(0, 0)));
    }

    @Override
    public void cancel() {
        if (inProgress) cancelled = true;
    }

    private void upload(int index, int offset) {
        if (index >= images.size()) {
            mark(0);
            return;
        }
        setState(State.UPLOAD);
        Pair<Integer, FirmwareImage> image = images.get(index);
        byte[] data = image.second.getData();
        imageManager.upload(image.first, data, offset, CHUNK_SIZE, step(response -> {
            long next = response.getLong("off");
            if (next <= offset || next > data.length) {
                fail(new VelmeRixException("Device answered the upload of image " + image.first + " with offset " + next));
                return;
            }
            callback.onUploadProgressChanged((int) next, data.length, System.currentTimeMillis());
            if (next < data.length) upload(index, (int) next); else upload(index + 1, 0);
        }));
    }

    /** CONFIRM (or TEST) each image by its hash, one after the other. */
    private void mark(int index) {
        boolean confirm = mode == Mode.CONFIRM_ONLY;
        if (index >= images.size()) {
            if (resetImmediately) reset(); else complete();
            return;
        }
        setState(confirm ? State.CONFIRM : State.TEST);
        imageManager.setState(images.get(index).second.getHash(), confirm, step(response -> mark(index + 1)));
    }

    private void reset() {
        setState(State.RESET);
        defaultManager.reset(step(response -> complete()));
    }

    private void complete() {
        setState(State.SUCCESS);
        inProgress = false;
        callback.onUpgradeCompleted();
    }

    private void fail(VelmeRixException error) {
        if (!inProgress) return;
        inProgress = false;
        if (cancelled) callback.onUpgradeCanceled(state); else callback.onUpgradeFailed(state, error);
    }

    /** The answer of one step: a refusal or an error ends the upgrade, a cancel stops it before the next step. */
    private McuMgrCallback<McuMgrResponse> step(Next next) {
        return new McuMgrCallback<McuMgrResponse>() {
            @Override
            public void onResponse(McuMgrResponse response) {
                if (!inProgress) return;
                if (cancelled) {
                    inProgress = false;
                    callback.onUpgradeCanceled(state);
                } else if (!response.isSuccess()) {
                    fail(new VelmeRixException(state + " refused by the device: " + response.getReturnCode()));
                } else {
                    next.accept(response);
                }
            }

            @Override
            public void onError(VelmeRixException error) {
                fail(error);
            }
        };
    }

    private interface Next {
        void accept(McuMgrResponse response);
    }

    private void setState(State newState) {
        State prev = state;
        state = newState;
        if (prev != newState) callback.onStateChanged(prev, newState);
    }
}

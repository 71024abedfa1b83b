/*
 * Adapts the generic StateMachine to firmware upgrades: startUpgrade wraps the mode, images and
 * flags into an UploadRequest and starts the base machine with the upload config. Lifecycle hooks
 * from the base class are translated into FirmwareUpgradeCallback calls, passing only the state or
 * numbers each callback needs. In the manager the callback is its dispatcher, which handles the
 * null listener and main-thread posting. State changes are reported only for real transitions
 * between two known, different states.
 */
package firmware2;

import android.util.Pair;

import io.runtime.velmerix.dfu.StateContext;
import io.runtime.velmerix.dfu.StateMachine;

import io.runtime.velmerix.exception.VelmeRixException;

import java.util.List;

import io.runtime.velmerix.dfu.UploadRequest;

import io.runtime.velmerix.image.FirmwareImage;

public class FirmwareUpgradeStateMachine extends StateMachine<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> {
    private static final timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    private final FirmwareUpgradeCallback callback;

    FirmwareUpgradeStateMachine(FirmwareUpgradeCallback callback) {
        this.callback = callback;
    }

    /**
     * A null previous context is skipped, so the first transition into the machine yields
     * onStateEntered but no onStateChanged.
     */
    @Override
    public void onTransition(StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> prevState, StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> nextState) {
        if (prevState == null) {
            return;
        }
        FirmwareUpgradeManager.UpgradeState prev = prevState.getState();
        FirmwareUpgradeManager.UpgradeState next = nextState.getState();
        // Both states must be non-null and different, so a move such as UPLOAD to UPLOAD raises no
        // onStateChanged.
        if (prev != null && next != null && next != prev) {
            logger.d("Moving from state %s to state %s", prev.name(), next.name());
            this.callback.onStateChanged(prev, next);
        }
    }

    /**
     * The mode, images and flags are bundled into one UploadRequest; the config is passed
     * separately as the machine's context data.
     */
    void startUpgrade(FirmwareUpgradeManager.FirmwareUploadConfig uploadConfig, FirmwareUpgradeManager.UpgradeMode mode, List<Pair<Integer, FirmwareImage>> images, boolean preserveFilesystem, boolean useImageSlots) {
        logger.i("Starting DFU, mode: %s", mode.name());
        super.start(uploadConfig, new UploadRequest(mode, images, preserveFilesystem, useImageSlots));
    }

    @Override
    public void onStateEntered(StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> context) {
        this.callback.onStateEntered(context.getState());
    }

    @Override
    public void onSuccess(StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> context) {
        this.callback.onSuccess();
    }

    /**
     * The error carries the state of the context it arrived with, so the listener learns which
     * step failed.
     */
    @Override
    public void onError(StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> context, VelmeRixException cause) {
        this.callback.onError(context.getState(), cause);
    }

    /**
     * Progress values are forwarded unchanged; the context is not used.
     */
    @Override
    public void onProgress(StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> context, int imageIndex, int bytesSent, long timestamp) {
        this.callback.onProgress(imageIndex, bytesSent, timestamp);
    }
}

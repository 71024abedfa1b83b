package firmware2;

import android.util.Pair;

import fh.StateContext;
import fh.StateMachine;

import io.runtime.velmerix.exception.VelmeRixException;

import java.util.List;

import xg.UploadRequest;

import yg.FirmwareImage;

public class FirmwareUpgradeStateMachine extends StateMachine<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> {
    private static final tm.b_2 logger = tm.c_2.i(FirmwareUpgradeStateMachine.class);
    private final FirmwareUpgradeCallback callback;

    FirmwareUpgradeStateMachine(FirmwareUpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTransition(StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> prevState, StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> nextState) {
        if (prevState == null) {
            return;
        }
        FirmwareUpgradeManager.UpgradeState prev = prevState.getState();
        FirmwareUpgradeManager.UpgradeState next = nextState.getState();
        if (prev != null && next != null && next != prev) {
            logger.e("Moving from state {} to state {}", prev.name(), next.name());
            this.callback.onStateChanged(prev, next);
        }
    }

    void startUpgrade(FirmwareUpgradeManager.FirmwareUploadConfig uploadConfig, FirmwareUpgradeManager.UpgradeMode mode, List<Pair<Integer, FirmwareImage>> images, boolean preserveFilesystem, boolean useImageSlots) {
        logger.c("Starting DFU, mode: {}", mode.name());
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

    @Override
    public void onError(StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> context, VelmeRixException cause) {
        this.callback.onError(context.getState(), cause);
    }

    @Override
    public void onProgress(StateContext<FirmwareUpgradeManager.FirmwareUploadConfig, FirmwareUpgradeManager.UpgradeState> context, int imageIndex, int bytesSent, long timestamp) {
        this.callback.onProgress(imageIndex, bytesSent, timestamp);
    }
}

/*
 * Drives a firmware upgrade by turning raw image bytes into FirmwareImage objects, packing the
 * transport and upload tuning into a FirmwareUploadConfig, and handing both to a
 * FirmwareUpgradeStateMachine. The state machine reports back through the internal dispatcher. The
 * dispatcher drops events while no listener is set. Otherwise it calls the listener directly, or
 * posts the call to the Android main looper when mainThreadCallbacks is true, which is the
 * default. start, cancel, isActive and isPaused are synchronized on the manager. start and
 * setUpgradeMode only log a warning while an upgrade is in progress.
 */
package firmware2;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import io.runtime.velmerix.exception.VelmeRixException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import io.runtime.velmerix.Transport;
import io.runtime.velmerix.dfu.FirmwareUpgradeController;
import io.runtime.velmerix.image.FirmwareImage;

public class FirmwareUpgradeManager implements FirmwareUpgradeController {
    private static final timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    /**
     * May be null; every dispatcher method checks it first and then drops the event, so a manager
     * built with a null callback still runs the upgrade silently.
     */
    private FirmwareUpgradeCallback listener;
    /**
     * Built with the dispatcher rather than the listener, so every state-machine event passes
     * through the null check and thread choice below.
     */
    private final FirmwareUpgradeStateMachine stateMachine;
    private final Transport transport;
    // Forwards events to the listener, posting them to the main thread when requested.
    private final FirmwareUpgradeCallback dispatcher = new FirmwareUpgradeCallback() {
        // Created lazily on the first posted event, so no Handler exists while callbacks run on
        // the caller's thread.
        private MainThreadExecutor executor;

        private MainThreadExecutor getExecutor() {
            if (this.executor == null) {
                this.executor = new MainThreadExecutor();
            }
            return this.executor;
        }

        @Override
        public void onProgress(int imageIndex, int bytesSent, long timestamp) {
            if (FirmwareUpgradeManager.this.listener == null) {
                return;
            }
            // When true the listener call is queued on the main looper and this method returns at
            // once; the listener then runs after the state machine has moved on, in the order the
            // events were posted.
            if (FirmwareUpgradeManager.this.mainThreadCallbacks) {
                getExecutor().execute(() -> dispatchProgress(imageIndex, bytesSent, timestamp));
            } else {
                FirmwareUpgradeManager.this.listener.onProgress(imageIndex, bytesSent, timestamp);
            }
        }

        @Override
        public void onStateEntered(UpgradeState state) {
            if (FirmwareUpgradeManager.this.listener == null) {
                return;
            }
            if (FirmwareUpgradeManager.this.mainThreadCallbacks) {
                getExecutor().execute(() -> dispatchStateEntered(state));
            } else {
                FirmwareUpgradeManager.this.listener.onStateEntered(state);
            }
        }

        @Override
        public void onResponseReceived(FirmwareUpgradeController updater) {
            if (FirmwareUpgradeManager.this.listener == null) {
                return;
            }
            if (FirmwareUpgradeManager.this.mainThreadCallbacks) {
                getExecutor().execute(() -> dispatchResponse(updater));
            } else {
                FirmwareUpgradeManager.this.listener.onResponseReceived(updater);
            }
        }

        @Override
        public void onError(UpgradeState state, VelmeRixException cause) {
            if (FirmwareUpgradeManager.this.listener == null) {
                return;
            }
            if (FirmwareUpgradeManager.this.mainThreadCallbacks) {
                getExecutor().execute(() -> dispatchError(state, cause));
            } else {
                FirmwareUpgradeManager.this.listener.onError(state, cause);
            }
        }

        @Override
        public void onStateChanged(UpgradeState prevState, UpgradeState newState) {
            if (FirmwareUpgradeManager.this.listener == null) {
                return;
            }
            if (FirmwareUpgradeManager.this.mainThreadCallbacks) {
                getExecutor().execute(() -> dispatchStateChanged(prevState, newState));
            } else {
                FirmwareUpgradeManager.this.listener.onStateChanged(prevState, newState);
            }
        }

        @Override
        public void onSuccess() {
            if (FirmwareUpgradeManager.this.listener == null) {
                return;
            }
            if (FirmwareUpgradeManager.this.mainThreadCallbacks) {
                getExecutor().execute(() -> dispatchSuccess());
            } else {
                FirmwareUpgradeManager.this.listener.onSuccess();
            }
        }

        // These helpers read listener again when the posted task runs on the main thread, not when
        // it was queued.
        private void dispatchStateChanged(UpgradeState prevState, UpgradeState newState) {
            FirmwareUpgradeManager.this.listener.onStateChanged(prevState, newState);
        }

        private void dispatchStateEntered(UpgradeState state) {
            FirmwareUpgradeManager.this.listener.onStateEntered(state);
        }

        private void dispatchSuccess() {
            FirmwareUpgradeManager.this.listener.onSuccess();
        }

        private void dispatchError(UpgradeState state, VelmeRixException cause) {
            FirmwareUpgradeManager.this.listener.onError(state, cause);
        }

        private void dispatchResponse(FirmwareUpgradeController updater) {
            FirmwareUpgradeManager.this.listener.onResponseReceived(updater);
        }

        private void dispatchProgress(int imageIndex, int bytesSent, long timestamp) {
            FirmwareUpgradeManager.this.listener.onProgress(imageIndex, bytesSent, timestamp);
        }
    };
    /**
     * Read once per start and passed into the UploadRequest; changes made through setUpgradeMode
     * apply to the next start.
     */
    private UpgradeMode upgradeMode = UpgradeMode.TEST_AND_CONFIRM;
    private boolean mainThreadCallbacks = true;
    /**
     * These three values feed the config Builder on each start, where they are clamped: window
     * size and retry count to at least 0, pipeline depth to at least 1.
     */
    private int windowSize = 0;
    private int retryCount = 1;
    private int pipelineDepth = 1;

    /**
     * Immutable snapshot of the transport and upload tuning, built fresh by start and handed to
     * the state machine as its configuration.
     */
    public static class FirmwareUploadConfig {
        public final int pipelineDepth;
        public final int retryCount;
        public final Transport transport;
        public final int windowSize;

        /**
         * Private, so instances come only from Builder.build, which guarantees the clamped ranges.
         */
        private FirmwareUploadConfig(Transport transport, int windowSize, int retryCount, int pipelineDepth) {
            this.transport = transport;
            this.windowSize = windowSize;
            this.retryCount = retryCount;
            this.pipelineDepth = pipelineDepth;
        }

        public static class Builder {
            private int pipelineDepth = 1;
            private int retryCount = 1;
            private final Transport transport;
            private int windowSize = 0;

            public Builder(Transport transport) {
                this.transport = transport;
            }

            public FirmwareUploadConfig build() {
                return new FirmwareUploadConfig(this.transport, this.windowSize, this.retryCount, this.pipelineDepth);
            }

            public Builder setWindowSize(int windowSize) {
                // Negative sizes become 0, for example setWindowSize(-5) stores 0.
                this.windowSize = Math.max(0, windowSize);
                return this;
            }

            public Builder setPipelineDepth(int pipelineDepth) {
                // Depth is at least 1, so setPipelineDepth(0) or setPipelineDepth(-3) both store
                // 1.
                this.pipelineDepth = Math.max(1, pipelineDepth);
                return this;
            }

            public Builder setRetryCount(int retryCount) {
                // Negative counts become 0; 0 is kept as given.
                this.retryCount = Math.max(0, retryCount);
                return this;
            }
        }
    }

    public FirmwareUpgradeManager(Transport transport, FirmwareUpgradeCallback callback) {
        this.transport = transport;
        this.listener = callback;
        this.stateMachine = new FirmwareUpgradeStateMachine(this.dispatcher);
    }

    public synchronized void cancel() {
        this.stateMachine.cancel();
    }

    /**
     * Not synchronized, unlike start; the mode is only stored when no upgrade is in progress and
     * is read by the next start.
     */
    public void setUpgradeMode(UpgradeMode mode) {
        if (this.stateMachine.isInProgress()) {
            logger.w("Firmware upgrade is already in progress");
        } else {
            this.upgradeMode = mode;
        }
    }

    /**
     * The images are converted before anything is reported or started. An exception from
     * FirmwareImage.fromBytes therefore propagates to the caller with no listener event and the
     * state machine not started.
     */
    public synchronized void start(List<Pair<Integer, byte[]>> images, boolean preserveFilesystem, boolean useImageSlots) throws VelmeRixException {
        List<Pair<Integer, FirmwareImage>> firmwareImages;
        if (this.stateMachine.isInProgress()) {
            logger.w("Firmware upgrade is already in progress");
            return;
        }
        firmwareImages = new ArrayList<>(images.size());
        // Each pair keeps its Integer key unchanged and only its byte array is converted,
        // preserving list order.
        for (Pair<Integer, byte[]> image : images) {
            firmwareImages.add(new Pair<>(image.first, FirmwareImage.fromBytes(image.second)));
        }
        // Hands this manager to the listener as the controller before the state machine starts, so
        // the listener holds it before any state event arrives.
        this.dispatcher.onResponseReceived(this);
        FirmwareUploadConfig uploadConfig = new FirmwareUploadConfig.Builder(this.transport).setWindowSize(this.windowSize).setRetryCount(this.retryCount).setPipelineDepth(this.pipelineDepth).build();
        // The boolean flags are passed through unchanged into the UploadRequest built by the state
        // machine.
        this.stateMachine.startUpgrade(uploadConfig, this.upgradeMode, firmwareImages, preserveFilesystem, useImageSlots);
    }

    public synchronized boolean isActive() {
        // A paused upgrade is still in progress but reports false here; true needs in progress and
        // not paused.
        return this.stateMachine.isInProgress() && !isPaused();
    }

    public synchronized boolean isPaused() {
        return this.stateMachine.isPaused();
    }

    public enum UpgradeMode {
        TEST_ONLY,
        CONFIRM_ONLY,
        TEST_AND_CONFIRM
    }

    /**
     * The states reported through the callback's onStateEntered, onStateChanged and onError.
     */
    public enum UpgradeState {
        NONE,
        VALIDATE,
        UPLOAD,
        TEST,
        RESET,
        CONFIRM
    }

    /**
     * Posts each command to a Handler on the main looper, so execute returns immediately and the
     * command runs later on the main thread.
     */
    private static class MainThreadExecutor implements Executor {
        private final Handler handler;

        private MainThreadExecutor() {
            // Looper.getMainLooper lets this Handler be created from any thread.
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(Runnable command) {
            this.handler.post(command);
        }
    }
}

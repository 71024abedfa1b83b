package factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ble.transport.DeviceConnection;

import io.reactivex.rxjava3.core.Completable;

/**
 * Base of every device feature handler. {@link #createRule(DeviceConnection)} runs
 * {@link #initialize(DeviceConnection)}, which keeps the connection of the device session;
 * subclasses extend initialize to subscribe to their event sources and read the connection
 * through {@link #getSessionLayer()} / {@link #deviceConnection()}, which stay null until then.
 */
public abstract class TelemetryBase implements RuleFactory {
    @Nullable
    private volatile DeviceConnection sessionLayer;

    /**
     * Keeps the connection for the later requests of this handler. It is stored at once, not on
     * subscription, because callers build their requests right after this call (e.g. BleDevice
     * loads the capabilities in the same expression that initializes the capability handler).
     */
    @NonNull
    public Completable initialize(@NonNull DeviceConnection sessionLayer) {
        this.sessionLayer = sessionLayer;
        return Completable.complete();
    }

    @Override
    public Completable createRule(DeviceConnection connection) {
        return initialize(connection);
    }

    /**
     * The connection of the device session, or null before initialization.
     */
    @Nullable
    protected DeviceConnection getSessionLayer() {
        return sessionLayer;
    }

    /**
     * Same as {@link #getSessionLayer()}.
     */
    @Nullable
    protected DeviceConnection deviceConnection() {
        return sessionLayer;
    }
}

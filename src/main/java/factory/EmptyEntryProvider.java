package factory;

import java.util.Collections;
import java.util.List;

import app.ble.transport.DeviceConnection;
import capability.Capability;
import device.events.EntryProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Stands in for the capability negotiation when the device has no wearable-API characteristic: it
 * sends nothing and reports no capabilities, so only the GATT-based fallback features are used.
 */
public final class EmptyEntryProvider implements EntryProvider, RuleFactory {
    @Override
    public Completable createRule(DeviceConnection connection) {
        return Completable.complete();
    }

    @Override
    public Single<List<Capability>> loadEntries() {
        return Single.just(Collections.<Capability>emptyList());
    }
}

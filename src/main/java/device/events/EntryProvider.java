/*
 * Loads a list of Capability entries, delivered once through a Single.
 */
package device.events;

import java.util.List;

import capability.Capability;

import io.reactivex.rxjava3.core.Single;

public interface EntryProvider {
    Single<List<Capability>> loadEntries();
}

package device.events;

import java.util.List;

import capability.Capability;

import rf.v_2;

public interface EntryProvider {
    v_2<List<Capability>> loadEntries();
}

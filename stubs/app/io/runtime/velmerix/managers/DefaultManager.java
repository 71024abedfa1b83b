/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for DefaultManager (SMP group 0, OS management): reset.
 */
package io.runtime.velmerix.managers;

import java.util.HashMap;

import io.runtime.velmerix.McuMgrCallback;
import io.runtime.velmerix.Transport;
import io.runtime.velmerix.response.McuMgrResponse;

public class DefaultManager extends McuMgrManager {
    private static final int GROUP_OS = 0;
    private static final int ID_RESET = 5;
    private static final long TIMEOUT_MS = 10_000;

    public DefaultManager(Transport transport) {
        super(GROUP_OS, transport);
    }

    /** Asks the device to reset; it answers first, then reboots and drops the link. */
    public void reset(McuMgrCallback<McuMgrResponse> callback) {
        send(OP_WRITE, ID_RESET, new HashMap<>(), TIMEOUT_MS, McuMgrResponse.class, callback);
    }
}

/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for ImageManager (SMP group 1, image management).
 */
package io.runtime.velmerix.managers;

import java.util.HashMap;
import java.util.Map;

import io.runtime.velmerix.Transport;
import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.response.McuMgrResponse;

public class VelmeRixManager extends McuMgrManager {
    private static final int GROUP_IMAGE = 1;
    private static final int ID_ERASE = 5;
    private static final long TIMEOUT_MS = 30_000;

    public VelmeRixManager(Transport transport) {
        super(GROUP_IMAGE, transport);
    }

    /**
     * Erases the update (secondary) slot of the given image and waits for the answer. Each image
     * has two slots, so the secondary slot of image n is slot 2n + 1.
     */
    public McuMgrResponse erase(int image) throws VelmeRixException {
        Map<String, Object> payload = new HashMap<>();
        payload.put("slot", image * 2 + 1);
        return send(OP_WRITE, ID_ERASE, payload, TIMEOUT_MS, McuMgrResponse.class);
    }
}

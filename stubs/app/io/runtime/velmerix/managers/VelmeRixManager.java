/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for ImageManager (SMP group 1, image management): erase, state read/write, upload.
 */
package io.runtime.velmerix.managers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.runtime.velmerix.McuMgrCallback;
import io.runtime.velmerix.Transport;
import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.response.McuMgrResponse;

public class VelmeRixManager extends McuMgrManager {
    private static final int GROUP_IMAGE = 1;
    private static final int ID_STATE = 0;
    private static final int ID_UPLOAD = 1;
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

    /** Reads the image state: {"images": [{image, slot, version, hash, active, confirmed, pending, ...}]}. */
    public void list(McuMgrCallback<McuMgrResponse> callback) {
        send(OP_READ, ID_STATE, new HashMap<>(), TIMEOUT_MS, McuMgrResponse.class, callback);
    }

    /** Marks the image with this hash for the next boot: for good (confirm) or for one test boot. */
    public void setState(byte[] hash, boolean confirm, McuMgrCallback<McuMgrResponse> callback) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("hash", hash);
        payload.put("confirm", confirm);
        send(OP_WRITE, ID_STATE, payload, TIMEOUT_MS, McuMgrResponse.class, callback);
    }

    /**
     * Sends one chunk of the image from offset; the first chunk also carries the image index, the
     * whole length and the SHA-256 of the whole data. The answer's "off" is where the next chunk starts.
     */
    public void upload(int image, byte[] data, int offset, int chunkSize, McuMgrCallback<McuMgrResponse> callback) {
        int end = Math.min(offset + chunkSize, data.length);
        Map<String, Object> payload = new HashMap<>();
        payload.put("off", offset);
        payload.put("data", Arrays.copyOfRange(data, offset, end));
        if (offset == 0) {
            payload.put("image", image);
            payload.put("len", data.length);
            payload.put("sha", sha256(data));
        }
        send(OP_WRITE, ID_UPLOAD, payload, TIMEOUT_MS, McuMgrResponse.class, callback);
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

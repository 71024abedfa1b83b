/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for FsManager (SMP group 8, file system).
 */
package io.runtime.velmerix.managers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.runtime.velmerix.McuMgrCallback;
import io.runtime.velmerix.Transport;
import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.response.McuMgrResponse;
import io.runtime.velmerix.transfer.DownloadCallbacks;
import io.runtime.velmerix.transfer.FsTask;
import io.runtime.velmerix.transfer.UploadCallbacks;

public class McuFsManager extends McuMgrManager {
    private static final int GROUP_FS = 8;
    private static final int ID_FILE = 0;
    private static final int CHUNK_SIZE = 128;
    private static final long TIMEOUT_MS = 10_000;

    public McuFsManager(Transport transport) {
        super(GROUP_FS, transport);
    }

    /** Writes the file in chunks ({"name", "off", "data", and "len" with the first}), one after another. */
    public FsTask upload(String name, byte[] data, UploadCallbacks callback) {
        Upload upload = new Upload(name, data, callback);
        upload.sendFrom(0);
        return upload;
    }

    /** Stand-in: reading files needs the response payload ("off", "len", "data"), which the transport does not decode yet. */
    public FsTask download(String name, DownloadCallbacks callback) {
        callback.onDownloadFailed(new VelmeRixException("Reading " + name + " over SMP is not implemented yet"));
        return () -> { };
    }

    private final class Upload implements FsTask {
        private final String name;
        private final byte[] data;
        private final UploadCallbacks callback;
        private volatile boolean cancelled;

        Upload(String name, byte[] data, UploadCallbacks callback) {
            this.name = name;
            this.data = data;
            this.callback = callback;
        }

        void sendFrom(int offset) {
            if (cancelled) return;
            int end = Math.min(offset + CHUNK_SIZE, data.length);
            Map<String, Object> payload = new HashMap<>();
            payload.put("name", name);
            payload.put("off", offset);
            payload.put("data", Arrays.copyOfRange(data, offset, end));
            if (offset == 0) payload.put("len", data.length);
            send(OP_WRITE, ID_FILE, payload, TIMEOUT_MS, McuMgrResponse.class, new McuMgrCallback<McuMgrResponse>() {
                @Override
                public void onResponse(McuMgrResponse response) {
                    if (cancelled) return;
                    if (!response.isSuccess()) {
                        callback.onUploadFailed(new VelmeRixException("Upload of " + name + " failed: " + response.getReturnCode()));
                        return;
                    }
                    callback.onUploadProgress(end, data.length, System.currentTimeMillis());
                    if (end >= data.length) callback.onUploadComplete(); else sendFrom(end);
                }

                @Override
                public void onError(VelmeRixException error) {
                    if (!cancelled) callback.onUploadFailed(error);
                }
            });
        }

        @Override
        public void cancel() {
            if (cancelled) return;
            cancelled = true;
            callback.onUploadCancelled();
        }
    }
}

/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for FsManager (SMP group 8, file system): chunked file upload and download.
 */
package io.runtime.velmerix.managers;

import java.io.ByteArrayOutputStream;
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

/**
 * Runs each file transfer as a chain of callbacks: an Upload or Download task sends one request,
 * and its reply handler reports failure, finishes, or sends the next request from the offset just
 * reached. Each task therefore has only one request in flight at a time. Uploads send slices of at
 * most 256 bytes, while the device decides how large each downloaded chunk is. The volatile
 * cancelled flag is shared by cancel() and the reply handlers; it stops the chain at the next
 * reply and suppresses any later failure report. Downloads collect chunks in memory and take the
 * total length only from the first reply.
 */
public class McuFsManager extends McuMgrManager {
    private static final int GROUP_FS = 8;
    private static final int ID_FILE = 0;
    private static final int CHUNK_SIZE = 256;
    private static final long TIMEOUT_MS = 10_000;

    public McuFsManager(Transport transport) {
        super(GROUP_FS, transport);
    }

    /**
     * Writes the file in chunks ({"name", "off", "data", and "len" with the first}); the device
     * answers each with the offset it has reached, where the next chunk starts.
     */
    public FsTask upload(String name, byte[] data, UploadCallbacks callback) {
        Upload upload = new Upload(name, data, callback);
        upload.sendFrom(0);
        return upload;
    }

    /** Reads the file in chunks ({"name", "off"} -> {"off", "data", and "len" with the first}). */
    public FsTask download(String name, DownloadCallbacks callback) {
        Download download = new Download(name, callback);
        download.readFrom(0);
        return download;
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
                    long next = response.getLong("off");
                    if (!response.isSuccess() || next < offset || next > data.length) {
                        callback.onUploadFailed(new VelmeRixException("Upload of " + name + " failed: " + response));
                        return;
                    }
                    callback.onUploadProgress((int) next, data.length, System.currentTimeMillis());
                    if (next >= data.length) callback.onUploadComplete(); else sendFrom((int) next);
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

    private final class Download implements FsTask {
        private final String name;
        private final DownloadCallbacks callback;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private long length = -1;
        private volatile boolean cancelled;

        Download(String name, DownloadCallbacks callback) {
            this.name = name;
            this.callback = callback;
        }

        void readFrom(int offset) {
            if (cancelled) return;
            Map<String, Object> payload = new HashMap<>();
            payload.put("name", name);
            payload.put("off", offset);
            send(OP_READ, ID_FILE, payload, TIMEOUT_MS, McuMgrResponse.class, new McuMgrCallback<McuMgrResponse>() {
                @Override
                public void onResponse(McuMgrResponse response) {
                    if (cancelled) return;
                    Object data = response.getPayload().get("data");
                    if (offset == 0) length = response.getLong("len");
                    if (!response.isSuccess() || !(data instanceof byte[]) || response.getLong("off") != offset || length < 0) {
                        callback.onDownloadFailed(new VelmeRixException("Download of " + name + " failed: " + response));
                        return;
                    }
                    byte[] chunk = (byte[]) data;
                    received.write(chunk, 0, chunk.length);
                    int next = offset + chunk.length;
                    callback.onDownloadProgress(next, (int) length, System.currentTimeMillis());
                    if (next >= length) {
                        callback.onDownloadComplete(received.toByteArray());
                    } else if (chunk.length == 0) {
                        callback.onDownloadFailed(new VelmeRixException("Download of " + name + " stopped at " + next + " of " + length));
                    } else {
                        readFrom(next);
                    }
                }

                @Override
                public void onError(VelmeRixException error) {
                    if (!cancelled) callback.onDownloadFailed(error);
                }
            });
        }

        @Override
        public void cancel() {
            if (cancelled) return;
            cancelled = true;
            callback.onDownloadCancelled();
        }
    }
}

/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuManager: one SMP group on one transport.
 */
package io.runtime.velmerix.managers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import io.runtime.velmerix.McuMgrCallback;
import io.runtime.velmerix.Transport;
import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.response.McuMgrResponse;

public class McuMgrManager {
    /** SMP operations. */
    public static final int OP_READ = 0;
    public static final int OP_WRITE = 2;

    private final int groupId;
    private final Transport transport;
    private int sequenceNumber = 0;

    public McuMgrManager(int groupId, Transport transport) {
        this.groupId = groupId;
        this.transport = transport;
    }

    public Transport getTransport() {
        return transport;
    }

    /** Sends op/commandId of this manager's group with the payload as CBOR; the answer goes to callback. */
    public <T extends McuMgrResponse> void send(int op, int commandId, Map<String, Object> payload, long timeout,
                                                Class<T> responseType, McuMgrCallback<T> callback) {
        transport.send(buildPacket(op, commandId, payload), timeout, responseType, callback);
    }

    /** The same, waiting for the answer. */
    public <T extends McuMgrResponse> T send(int op, int commandId, Map<String, Object> payload, long timeout,
                                             Class<T> responseType) throws VelmeRixException {
        return transport.send(buildPacket(op, commandId, payload), timeout, responseType);
    }

    /** The 8-byte SMP header (op, flags, length, group, sequence, command) and the CBOR payload. */
    private synchronized byte[] buildPacket(int op, int commandId, Map<String, Object> payload) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeCbor(body, payload);
        byte[] data = body.toByteArray();
        byte[] packet = new byte[8 + data.length];
        packet[0] = (byte) (op & 0x07);
        packet[1] = 0;
        packet[2] = (byte) (data.length >> 8);
        packet[3] = (byte) data.length;
        packet[4] = (byte) (groupId >> 8);
        packet[5] = (byte) groupId;
        packet[6] = (byte) sequenceNumber;
        packet[7] = (byte) commandId;
        sequenceNumber = (sequenceNumber + 1) & 0xFF;
        System.arraycopy(data, 0, packet, 8, data.length);
        return packet;
    }

    /** CBOR (RFC 8949) for the value kinds SMP requests use. */
    private static void writeCbor(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0xF6);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 0xF5 : 0xF4);
        } else if (value instanceof Number) {
            long n = ((Number) value).longValue();
            if (n >= 0) writeHead(out, 0, n); else writeHead(out, 1, -1 - n);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            writeHead(out, 2, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeHead(out, 3, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            writeHead(out, 4, list.size());
            for (Object item : list) writeCbor(out, item);
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            writeHead(out, 5, map.size());
            for (Map.Entry<?, ?> e : map.entrySet()) {
                writeCbor(out, String.valueOf(e.getKey()));
                writeCbor(out, e.getValue());
            }
        } else {
            throw new IllegalArgumentException("No CBOR form for " + value.getClass());
        }
    }

    private static void writeHead(ByteArrayOutputStream out, int major, long n) {
        int m = major << 5;
        if (n < 24) {
            out.write(m | (int) n);
        } else if (n < 0x100) {
            out.write(m | 24);
            out.write((int) n);
        } else if (n < 0x10000) {
            out.write(m | 25);
            for (int s = 8; s >= 0; s -= 8) out.write((int) (n >> s));
        } else if (n < 0x100000000L) {
            out.write(m | 26);
            for (int s = 24; s >= 0; s -= 8) out.write((int) (n >> s));
        } else {
            out.write(m | 27);
            for (int s = 56; s >= 0; s -= 8) out.write((int) (n >> s));
        }
    }
}

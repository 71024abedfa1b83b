/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuManager: one SMP group on one transport.
 */
package io.runtime.velmerix.managers;

import java.util.Map;

import io.runtime.velmerix.Cbor;
import io.runtime.velmerix.McuMgrCallback;
import io.runtime.velmerix.Transport;
import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.response.McuMgrResponse;

public class McuMgrManager {
    /** SMP operations. */
    public static final int OP_READ = 0;
    public static final int OP_WRITE = 2;
    /** The SMP header: op, flags, length (2), group (2), sequence, command. */
    public static final int HEADER_SIZE = 8;

    private static int sequenceNumber = 0;

    private final int groupId;
    private final Transport transport;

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

    /** The 8-byte SMP header and the CBOR payload; the sequence number tells the answers apart. */
    private byte[] buildPacket(int op, int commandId, Map<String, Object> payload) {
        byte[] data = Cbor.encode(payload == null ? new java.util.HashMap<String, Object>() : payload);
        byte[] packet = new byte[HEADER_SIZE + data.length];
        packet[0] = (byte) (op & 0x07);
        packet[1] = 0;
        packet[2] = (byte) (data.length >> 8);
        packet[3] = (byte) data.length;
        packet[4] = (byte) (groupId >> 8);
        packet[5] = (byte) groupId;
        packet[6] = (byte) nextSequence();
        packet[7] = (byte) commandId;
        System.arraycopy(data, 0, packet, HEADER_SIZE, data.length);
        return packet;
    }

    private static synchronized int nextSequence() {
        int seq = sequenceNumber;
        sequenceNumber = (sequenceNumber + 1) & 0xFF;
        return seq;
    }
}

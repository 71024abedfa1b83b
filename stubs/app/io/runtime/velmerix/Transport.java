/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrTransport: what carries SMP packets to the device.
 */
package io.runtime.velmerix;

import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.response.McuMgrResponse;

public interface Transport {
    /** Sends one SMP packet (8-byte header and CBOR payload) and waits for the answer. */
    <T extends McuMgrResponse> T send(byte[] payload, long timeout, Class<T> responseType) throws VelmeRixException;

    /** Sends one SMP packet; the answer or the error goes to the callback. */
    <T extends McuMgrResponse> void send(byte[] payload, long timeout, Class<T> responseType, McuMgrCallback<T> callback);

    void close();
}

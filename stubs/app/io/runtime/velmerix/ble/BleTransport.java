/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrBleTransport: SMP over the GATT SMP service, on Nordic's BleManager. Packets are
 * written without response (split to the MTU), answers come as notifications and are put together
 * by the length in their SMP header and matched to their request by its sequence number. A send
 * while the link is down connects first, as mcumgr does.
 */
package io.runtime.velmerix.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.runtime.velmerix.Cbor;
import io.runtime.velmerix.McuMgrCallback;
import io.runtime.velmerix.Transport;
import io.runtime.velmerix.exception.VelmeRixException;
import io.runtime.velmerix.response.McuMgrResponse;
import no.nordicsemi.android.ble.BleManager;

/**
 * Each asynchronous send is posted to a main-looper handler, which writes it at once when the link
 * is ready, or else parks it in waiting and starts a single connect whose outcome writes or fails
 * every parked request. A written request is keyed by the sequence byte at offset 6 and gets a
 * delayed timeout that fails it unless its answer or a write failure removes it first. The
 * blocking send wraps the callback form in a latch, waiting the timeout plus 30 seconds, and
 * refuses the main thread because the answer is handled there. Link loss and close fail every
 * pending and waiting request and drop any partial notification bytes.
 */
public class BleTransport extends BleManager implements Transport {
    /** The SMP service and its one characteristic (write without response, notify). */
    public static final UUID SMP_SERVICE_UUID = UUID.fromString("8D53DC1D-1DB7-4CD3-868B-8A527460AA84");
    public static final UUID SMP_CHAR_UUID = UUID.fromString("DA2E7828-FBCE-4E01-AE9E-261174997C48");
    private static final int HEADER_SIZE = 8;
    private static final int MAX_MTU = 498;

    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGattCharacteristic smpCharacteristic;
    /** Requests on air, by SMP sequence number; touched on the main thread only. */
    private final Map<Integer, Pending<?>> pending = new HashMap<>();
    /** Requests waiting for the link to come up. */
    private final List<Pending<?>> waiting = new ArrayList<>();
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private boolean connecting;

    public BleTransport(Context context, BluetoothDevice device) {
        super(context);
        this.device = device;
    }

    /** The device this transport was made for, also before it connects. */
    @NonNull
    @Override
    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    @Override
    protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(SMP_SERVICE_UUID);
        smpCharacteristic = service == null ? null : service.getCharacteristic(SMP_CHAR_UUID);
        return smpCharacteristic != null;
    }

    @Override
    protected void initialize() {
        requestMtu(MAX_MTU).enqueue();
        setNotificationCallback(smpCharacteristic).with((d, data) -> {
            byte[] value = data.getValue();
            if (value != null) onNotification(value);
        });
        enableNotifications(smpCharacteristic).enqueue();
    }

    @Override
    protected void onServicesInvalidated() {
        smpCharacteristic = null;
        handler.post(() -> failAll(new VelmeRixException("The link to " + device.getAddress() + " was lost")));
    }

    /** Asks for the given connection priority (BluetoothGatt.CONNECTION_PRIORITY_*) and reports the outcome. */
    public void requestConnectionPriority(int priority, HighPrioCallback callback) {
        requestConnectionPriority(priority)
                .done(callback::onRequestGranted)
                .fail(callback::onRequestFailed)
                .enqueue();
    }

    /** Sends one SMP packet and waits for its answer; not on the main thread, which carries the answer. */
    @Override
    public <T extends McuMgrResponse> T send(byte[] packet, long timeout, Class<T> responseType) throws VelmeRixException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new VelmeRixException("An SMP request cannot wait for its answer on the main thread");
        }
        CountDownLatch done = new CountDownLatch(1);
        Object[] outcome = new Object[1];
        send(packet, timeout, responseType, new McuMgrCallback<T>() {
            @Override
            public void onResponse(T response) {
                outcome[0] = response;
                done.countDown();
            }

            @Override
            public void onError(VelmeRixException error) {
                outcome[0] = error;
                done.countDown();
            }
        });
        try {
            if (!done.await(timeout + 30_000, TimeUnit.MILLISECONDS)) {
                throw new VelmeRixException("No answer within " + timeout + " ms");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new VelmeRixException("Interrupted while waiting for the answer", e);
        }
        if (outcome[0] instanceof VelmeRixException) throw (VelmeRixException) outcome[0];
        return responseType.cast(outcome[0]);
    }

    @Override
    public <T extends McuMgrResponse> void send(byte[] packet, long timeout, Class<T> responseType, McuMgrCallback<T> callback) {
        Pending<T> request = new Pending<>(packet, timeout, responseType, callback);
        handler.post(() -> {
            if (isReady() && smpCharacteristic != null) {
                write(request);
            } else {
                waiting.add(request);
                connectForSend();
            }
        });
    }

    private void connectForSend() {
        if (connecting) return;
        connecting = true;
        connect(device)
                .useAutoConnect(false)
                .done(d -> handler.post(() -> {
                    connecting = false;
                    List<Pending<?>> ready = new ArrayList<>(waiting);
                    waiting.clear();
                    for (Pending<?> request : ready) write(request);
                }))
                .fail((d, status) -> handler.post(() -> {
                    connecting = false;
                    List<Pending<?>> failed = new ArrayList<>(waiting);
                    waiting.clear();
                    for (Pending<?> request : failed) {
                        request.fail(new VelmeRixException("Could not connect to " + device.getAddress() + " (status " + status + ")"));
                    }
                }))
                .enqueue();
    }

    private void write(Pending<?> request) {
        if (smpCharacteristic == null) {
            request.fail(new VelmeRixException("Transport is not connected"));
            return;
        }
        int sequence = request.packet[6] & 0xFF;
        pending.put(sequence, request);
        request.timeoutAction = () -> {
            if (pending.get(sequence) == request) {
                pending.remove(sequence);
                request.fail(new VelmeRixException("No answer within " + request.timeout + " ms"));
            }
        };
        handler.postDelayed(request.timeoutAction, request.timeout);
        writeCharacteristic(smpCharacteristic, request.packet, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                .split()
                .fail((d, status) -> handler.post(() -> {
                    if (pending.get(sequence) == request) {
                        pending.remove(sequence);
                        handler.removeCallbacks(request.timeoutAction);
                        request.fail(new VelmeRixException("Writing the request failed (status " + status + ")"));
                    }
                }))
                .enqueue();
    }

    /** Notifications carry pieces of answers; each whole packet goes to the request with its sequence number. */
    private void onNotification(byte[] value) {
        incoming.write(value, 0, value.length);
        byte[] buffer = incoming.toByteArray();
        int start = 0;
        while (buffer.length - start >= HEADER_SIZE) {
            int length = (buffer[start + 2] & 0xFF) << 8 | (buffer[start + 3] & 0xFF);
            if (buffer.length - start < HEADER_SIZE + length) break;
            Pending<?> request = pending.remove(buffer[start + 6] & 0xFF);
            if (request != null) {
                handler.removeCallbacks(request.timeoutAction);
                request.deliver(buffer, start + HEADER_SIZE, length);
            }
            start += HEADER_SIZE + length;
        }
        incoming.reset();
        incoming.write(buffer, start, buffer.length - start);
    }

    private void failAll(VelmeRixException error) {
        List<Pending<?>> all = new ArrayList<>(pending.values());
        all.addAll(waiting);
        pending.clear();
        waiting.clear();
        incoming.reset();
        for (Pending<?> request : all) {
            handler.removeCallbacks(request.timeoutAction);
            request.fail(error);
        }
    }

    @Override
    public void close() {
        super.close();
        smpCharacteristic = null;
        handler.post(() -> failAll(new VelmeRixException("Transport closed")));
    }

    /** Drops what the transport holds about the link; close() ends the link itself. */
    public void release() {
        smpCharacteristic = null;
    }

    private static final class Pending<T extends McuMgrResponse> {
        final byte[] packet;
        final long timeout;
        final Class<T> type;
        final McuMgrCallback<T> callback;
        Runnable timeoutAction = () -> { };

        Pending(byte[] packet, long timeout, Class<T> type, McuMgrCallback<T> callback) {
            this.packet = packet;
            this.timeout = timeout;
            this.type = type;
            this.callback = callback;
        }

        @SuppressWarnings("unchecked")
        void deliver(byte[] buffer, int offset, int length) {
            T response;
            try {
                Object body = Cbor.decode(buffer, offset, length);
                if (!(body instanceof Map)) throw new VelmeRixException("SMP answer is not a CBOR map");
                response = type.getDeclaredConstructor().newInstance();
                response.setPayload((Map<String, Object>) body);
            } catch (VelmeRixException e) {
                callback.onError(e);
                return;
            } catch (ReflectiveOperationException e) {
                callback.onError(new VelmeRixException("Cannot make a " + type.getSimpleName(), e));
                return;
            }
            callback.onResponse(response);
        }

        void fail(VelmeRixException error) {
            callback.onError(error);
        }

        @Override
        public String toString() {
            return "SMP request " + Arrays.toString(Arrays.copyOf(packet, HEADER_SIZE));
        }
    }
}

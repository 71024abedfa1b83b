/*
 * Client-side base for Binder IPC, to be extended by subclasses. A subclass calls obtainRequest,
 * writes its arguments and then calls transact with a transaction code.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.binder = remote;
        this.descriptor = descriptor;
    }

    /**
     * The interface token written here is the one that RemoteStub.onTransact checks with
     * enforceInterface.
     */
    protected final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The request is recycled in every case. On success the caller owns the returned reply and
     * must recycle it.
     */
    protected final Parcel transact(int transactionCode, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, request, reply, 0);
            // Rethrows an exception written by the remote side, so a failure there reaches the
            // caller here.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

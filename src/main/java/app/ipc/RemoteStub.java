/*
 * Server-side base for Binder IPC, to be extended by subclasses. Incoming calls pass through
 * onTransact, which checks the interface token and then passes user codes to onCustomTransact.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String descriptor) {
        // Registers this object under the descriptor, so a same-process queryLocalInterface for
        // that descriptor returns it directly.
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the user transaction range are handled by the framework
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException if the caller's token differs from this stub's descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }

        if (handled) {
            return true;
        }

        // Also reached for framework codes that super did not handle.
        return this.onCustomTransact(code, data, reply, flags);
    }

    /**
     * Subclasses override this to decode their own codes, and returning false marks a code as
     * unknown.
     */
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

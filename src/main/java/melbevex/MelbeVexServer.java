/*
 * Binder stub for the receiving side, where onTransact sends each incoming transaction code to
 * relayBytes, registerClient or unregisterClient, which subclasses implement. Each case first
 * checks the interface token and then unpacks its argument. It then writes a no-exception marker
 * and the result into the reply. Client binders arrive as strong binders and are wrapped through
 * MelbeVexClient.Stub.asInterface, which gives null for a null binder.
 */
package melbevex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MelbeVexServer extends IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements MelbeVexServer
  {
    public Stub()
    {
      // Registering this object under the descriptor lets queryLocalInterface hand it straight to
      // callers in the same process, skipping Parcel marshalling.
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
    {
      byte[] _param;
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_relayBytes:
          data.enforceInterface(DESCRIPTOR);
          _param = data.createByteArray();
          byte[] _result = relayBytes(_param);
          reply.writeNoException();
          reply.writeByteArray(_result);
          return true;
        case TRANSACTION_registerClient:
          data.enforceInterface(DESCRIPTOR);
          MelbeVexClient _arg0 = MelbeVexClient.Stub.asInterface(
            data.readStrongBinder());
          boolean _result1 = this.registerClient(_arg0);
          reply.writeNoException();
          // Booleans travel as an int, 1 for true and 0 for false.
          reply.writeInt(_result1 ? ((int) 1) : ((int) 0));
          return true;
        case TRANSACTION_unregisterClient:
          data.enforceInterface(DESCRIPTOR);
          MelbeVexClient _arg01 = MelbeVexClient.Stub.asInterface(
            data.readStrongBinder());
          boolean _result2 = this.unregisterClient(_arg01);
          reply.writeNoException();
          reply.writeInt(_result2 ? ((int) 1) : ((int) 0));
          return true;
      }
      // Unknown codes fall through to the base Binder handling.
      return super.onTransact(code, data, reply, flags);
    }

    static final int TRANSACTION_relayBytes = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerClient = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_unregisterClient = (IBinder.FIRST_CALL_TRANSACTION + 2);

    private static final String DESCRIPTOR = "de.valtalor.melbevex.v1.IMelbeVexServer";
  }

  public boolean unregisterClient(MelbeVexClient token);

  public boolean registerClient(MelbeVexClient token);

  public byte[] relayBytes(byte[] clientBytes);
}

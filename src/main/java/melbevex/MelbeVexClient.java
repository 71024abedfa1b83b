/*
 * Binder interface with a single call that sends a byte array to another process and returns the
 * byte array it answers with. asInterface returns the in-process object when the binder has one,
 * and otherwise wraps it in a Proxy. The Proxy writes the interface token and the bytes into a
 * Parcel, transacts as a blocking two-way call and reads the reply. When transact returns false
 * and a static default implementation is set, the Proxy delegates the call to that implementation
 * instead.
 */
package melbevex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MelbeVexClient extends IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements MelbeVexClient
  {
    public static MelbeVexClient asInterface(IBinder obj)
    {
      // A null binder yields null rather than a Proxy, so callers must check the result.
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof MelbeVexClient))) {
        return ((MelbeVexClient) iin);
      }
      return new Proxy(obj);
    }

    private static class Proxy implements MelbeVexClient
    {
      private IBinder mRemote;

      Proxy(IBinder remote)
      {
        mRemote = remote;
      }

      @Override
      public byte[] exchangeBytes(byte[] serverBytes)
      throws RemoteException
      {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        byte[] result;
        try {
          request.writeInterfaceToken(DESCRIPTOR);
          request.writeByteArray(serverBytes);

          boolean status = mRemote.transact(Stub.TRANSACTION_exchangeBytes, request,
                                            response, 0);
          if (!status && getDefaultImpl() != null) {
            return getDefaultImpl().exchangeBytes(serverBytes);
          }
          // Rethrows any exception the remote side wrote into the reply before the result bytes
          // are read.
          response.readException();
          result = response.createByteArray();
        } finally {
          response.recycle();
          request.recycle();
        }
        return result;
      }

      @Override
      public IBinder asBinder()
      {
        return mRemote;
      }

      public static MelbeVexClient sDefaultImpl;
    }

    static final int TRANSACTION_exchangeBytes = IBinder.FIRST_CALL_TRANSACTION;

    public static MelbeVexClient getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }

    private static final String DESCRIPTOR = "de.valtalor.melbevex.v1.IMelbeVexClient";
  }

  public byte[] exchangeBytes(byte[] serverBytes) throws RemoteException;
}

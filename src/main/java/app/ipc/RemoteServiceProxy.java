/*
 * Base for binder proxies. createRequest starts a Parcel stamped with a fixed descriptor, the
 * subclass writes its arguments into it, and transactForResult sends it as transaction code 1 and
 * returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy for remote binder services, handling interface descriptor and transact-for-result boilerplate.
 */
public abstract class RemoteServiceProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    public final Parcel createRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel transactForResult(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags set to 0 make the call synchronous, and readException rethrows any exception
            // the remote side wrote.
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on every path, so callers must not reuse it. The
            // returned reply belongs to the caller to recycle.
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}

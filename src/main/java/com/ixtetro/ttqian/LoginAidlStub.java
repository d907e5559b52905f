package com.ixtetro.ttqian;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The login service of the sibling app that shares its account (AIDL). getToken gives the saved
 * login as User JSON, or null/empty when there is none.
 */
public interface LoginAidlStub extends IInterface {

    String DESCRIPTOR = "com.ixtetro.ttqian.LoginAidlStub";

    int TRANSACTION_getToken = IBinder.FIRST_CALL_TRANSACTION;

    String getToken() throws RemoteException;

    /**
     * The local service itself when bound in this process, else a proxy over the binder.
     */
    static LoginAidlStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof LoginAidlStub) {
            return (LoginAidlStub) local;
        }
        return new Proxy(binder);
    }

    class Proxy implements LoginAidlStub {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getToken() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_getToken, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}

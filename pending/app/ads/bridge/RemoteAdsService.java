package app.ads.bridge;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

/**
 * Binder interface whose calls may throw RemoteException if the remote process fails.
 */
public interface RemoteAdsService extends IInterface {
    void notifyInit(ObjectWrapper ownerData) throws RemoteException;

    boolean isEnabledFor(ObjectWrapper context, String name, String type) throws RemoteException;
}

/*
 * Binder interface whose calls can fail with RemoteException when the remote side cannot be
 * reached. RemoteAdsProxy is its client-side implementation.
 */
package app.ads.bridge;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteAdsService extends IInterface {
    void notifyInit(IObjectWrapper ownerData) throws RemoteException;

    boolean isEnabledFor(IObjectWrapper context, String name, String type) throws RemoteException;
}

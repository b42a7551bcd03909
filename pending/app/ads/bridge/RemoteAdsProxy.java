/*
 * Client-side Binder proxy for RemoteAdsService. Each method takes a Parcel from zza() and writes
 * the wrapper through zzauo.zzf, followed by any strings in the order the remote side reads them.
 * It then transacts with code 1 or 2.
 */
package app.ads.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaum;
import com.google.android.gms.internal.ads.zzauo;

import dynamic.ObjectWrapper;

public final class RemoteAdsProxy extends zzaum implements RemoteAdsService {
    @Override
    public final boolean isEnabledFor(ObjectWrapper obtainParcel, String str, String str2) throws RemoteException {
        Parcel obtainParcel2 = zza();
        zzauo.zzf(obtainParcel2, obtainParcel);
        obtainParcel2.writeString(str);
        obtainParcel2.writeString(str2);
        // Code 1 expects a reply. The boolean is read through zzauo.zzg, and the reply parcel is
        // recycled only after it has been read.
        Parcel transactAndReadException2 = zzbg(1, obtainParcel2);
        boolean val = zzauo.zzg(transactAndReadException2);
        transactAndReadException2.recycle();
        return val;
    }

    @Override
    public final void notifyInit(ObjectWrapper obtainParcel) throws RemoteException {
        Parcel obtainParcel2 = zza();
        zzauo.zzf(obtainParcel2, obtainParcel);
        // Code 2 is sent through zzbh, and no reply is read.
        zzbh(2, obtainParcel2);
    }

    public RemoteAdsProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}

/*
 * Client proxy that turns warmup, newSession and mayLaunchUrl into synchronous binder transactions
 * on the remote service object. Each call writes the interface token and its arguments into a
 * fresh data parcel and sends them under a fixed code (2, 3 or 4). It then rethrows any remote
 * exception and reads an int, where non-zero means success. Both parcels are recycled on every
 * path, including when transact or readException throws.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.support.customtabs.ICustomTabsCallback;


public final class CustomTabsServiceProxy implements CustomTabsService {
   /**
    * Must be set before any call; asBinder returns this object.
    */
   public IBinder remote;

   public final boolean newSession(ICustomTabsCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      // A non-zero reply breaks out of the labeled block and reaches the true return. A thrown
      // exception recycles both parcels and is rethrown.
      accepted: {
         try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(callback);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
               break accepted;
            }
         } catch (Throwable e) {
            reply.recycle();
            data.recycle();
            throw e;
         }

         result = false;
         reply.recycle();
         data.recycle();
         return result;
      }

      result = true;
      reply.recycle();
      data.recycle();
      return result;
   }

   public final boolean warmup() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      accepted: {
         try {
            data.writeInterfaceToken(DESCRIPTOR);
            // warmup's only argument is the long 0.
            data.writeLong(0L);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
               break accepted;
            }
         } catch (Throwable e) {
            reply.recycle();
            data.recycle();
            throw e;
         }

         result = false;
         reply.recycle();
         data.recycle();
         return result;
      }

      result = true;
      reply.recycle();
      data.recycle();
      return result;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      accepted: {
         try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeTypedObject(url, 0);
            data.writeTypedObject(extras, 0);
            // The -1 is written after the two typed objects, and this argument order must match
            // what the service reads.
            data.writeInt(-1);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
               break accepted;
            }
         } catch (Throwable e) {
            reply.recycle();
            data.recycle();
            throw e;
         }

         result = false;
         reply.recycle();
         data.recycle();
         return result;
      }

      result = true;
      reply.recycle();
      data.recycle();
      return result;
   }
}

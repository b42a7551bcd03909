/*
 * Receiving side of the callback binder interface. It answers the descriptor query and reads, then
 * discards, the arguments of calls 2 to 12, writing a reply header only for some of them.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
   @Override
   public final IBinder asBinder() {
      // The stub is itself the local binder object.
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
      String descriptor = DESCRIPTOR;
      // Only codes in the user call range 1 to 16777215 are checked for the interface token, so
      // system codes such as the descriptor query are not.
      if (code >= 1 && code <= 16777215) {
         in.enforceInterface(descriptor);
      }

      // 1598968902 is the interface transaction code
      if (code == 1598968902) {
         out.writeString(descriptor);
         return true;
      } else {
         Bundle extras;
         switch (code) {
            // Each case reads arguments in the order the sender wrote them, so the parcel is
            // consumed consistently; none of the values are used.
            case 2:
               in.readInt();
               extras = in.readTypedObject(Bundle.CREATOR);
               return true;
            case 3:
               in.readString();
               extras = in.readTypedObject(Bundle.CREATOR);
               return true;
            // Cases 4, 5 and 7 write a no-exception header so the caller's reply reads as a normal
            // return, and case 7 also replies with 0.
            case 4:
               extras = in.readTypedObject(Bundle.CREATOR);
               out.writeNoException();
               return true;
            case 5:
               in.readString();
               extras = in.readTypedObject(Bundle.CREATOR);
               out.writeNoException();
               return true;
            case 6:
               in.readInt();
               Uri url = in.readTypedObject(Uri.CREATOR);
               in.readInt();
               extras = in.readTypedObject(Bundle.CREATOR);
               return true;
            case 7:
               in.readString();
               extras = in.readTypedObject(Bundle.CREATOR);
               out.writeNoException();
               out.writeInt(0);
               return true;
            case 8:
               in.readInt();
               in.readInt();
               extras = in.readTypedObject(Bundle.CREATOR);
               return true;
            case 9:
               extras = in.readTypedObject(Bundle.CREATOR);
               return true;
            case 10:
               in.readInt();
               in.readInt();
               in.readInt();
               in.readInt();
               in.readInt();
               extras = in.readTypedObject(Bundle.CREATOR);
               return true;
            case 11:
               extras = in.readTypedObject(Bundle.CREATOR);
               return true;
            case 12:
               extras = in.readTypedObject(Bundle.CREATOR);
               return true;
            // Any other code falls back to Binder's default handling.
            default:
               return super.onTransact(code, in, out, flags);
         }
      }
   }
}

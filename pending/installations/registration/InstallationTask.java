/*
 * Runs one of three jobs on target, chosen by type. Type 0 calls b(force) on target cast to
 * com.google.firebase.installations.a. Type 1 reads the stored entry under locks, advances it
 * through i or c depending on its status, and passes the result on to f, m, l, k or j. Every other
 * type treats target as a View and shows the soft keyboard, through a controller when force is set
 * and through InputMethodManager otherwise.
 */
package installations.registration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.b1_2;
import androidx.core.view.v2_2;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.WeakHashMap;

public final class InstallationTask implements Runnable {
    public final int type;
    /**
     * Its class must match type, because each case casts it without a check; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Means something different per type: the argument to b, the forceRefresh flag that sends an
     * otherwise current entry through c, or the choice of the controller path for a View.
     */
    public final boolean force;

    public InstallationTask(int type, Object target, boolean force) {
        super();
        this.type = type;
        this.target = target;
        this.force = force;
    }

    @Override
    public void run() {
        switch(this.type) {
            case 0: {
                ((com.google.firebase.installations.a)this.target).b(this.force);
                return;
            }
            case 1: {
                com.google.firebase.installations.a firebase_installations = (com.google.firebase.installations.a)this.target;
                boolean forceRefresh = this.force;
                PersistedInstallationEntry entry;
                // The read happens while holding both the static monitor m and the lock from
                // e_2.b. The finally block releases that lock only when one was returned, and
                // releases it even if l throws.
                synchronized(com.google.firebase.installations.a.m) {
                    com.google.firebase.g_2 app = firebase_installations.a_3;
                    app.a();
                    androidx.work.impl.model.e_2 lock = androidx.work.impl.model.e_2.b(app.a);
                    try {
                        entry = firebase_installations.c.l();
                    }
                    finally {
                        if(lock != null) {
                            lock.j();
                        }
                    }
                }
                PersistedInstallationEntry updatedEntry;
                try {
                    PersistedInstallation$RegistrationStatus status = entry.registrationStatus;
                    // Entries in REGISTER_ERROR or UNREGISTERED always go through i. Other
                    // statuses go through c only when forced or when d.b(entry) is true; otherwise
                    // the run ends with no further call.
                    if(status == PersistedInstallation$RegistrationStatus.REGISTER_ERROR || status == PersistedInstallation$RegistrationStatus.UNREGISTERED) {
                        updatedEntry = firebase_installations.i(entry);
                    }
                    else if(forceRefresh || firebase_installations.d.b(entry)) {
                        updatedEntry = firebase_installations.c(entry);
                    }
                    else {
                        return;
                    }
                }
                catch(FirebaseInstallationsException firebaseInstallationsException) {
                    firebase_installations.j(firebaseInstallationsException);
                    return;
                }
                // f and m run before any status check, so they receive updatedEntry even when it
                // ends in REGISTER_ERROR or NOT_GENERATED.
                firebase_installations.f(updatedEntry);
                firebase_installations.m(entry, updatedEntry);
                if(updatedEntry.registrationStatus == PersistedInstallation$RegistrationStatus.REGISTERED) {
                    firebase_installations.l(updatedEntry.firebaseInstallationId);
                }
                if(updatedEntry.registrationStatus == PersistedInstallation$RegistrationStatus.REGISTER_ERROR) {
                    firebase_installations.j(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                    return;
                }
                // A NOT_GENERATED or ATTEMPT_MIGRATION result sends an IOException to j instead of
                // calling k. For example, a forced refresh whose c returns NOT_GENERATED calls f,
                // then m, then j, and never k.
                if(updatedEntry.registrationStatus != PersistedInstallation$RegistrationStatus.NOT_GENERATED && updatedEntry.registrationStatus != PersistedInstallation$RegistrationStatus.ATTEMPT_MIGRATION) {
                    firebase_installations.k(updatedEntry);
                }
                else {
                    firebase_installations.j(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                return;
            }
        }
        // Reached only for types other than 0 and 1, since both of those cases return.
        View view = (View)this.target;
        if(this.force) {
            v2_2 controller;
            if(Build.VERSION.SDK_INT < 30) {
                // Below API 30 the controller is built from the window of the hosting Activity
                Context context = view.getContext();
                // Follows getBaseContext through ContextWrapper layers until an Activity is found.
                // A context that is not a wrapper, or an Activity without a window, leaves
                // controller null.
                while(true) {
                    if(context instanceof ContextWrapper) {
                        if(!(context instanceof Activity)) {
                            context = ((ContextWrapper)context).getBaseContext();
                            continue;
                        }
                        Window window = ((Activity)context).getWindow();
                        if(window != null) {
                            controller = new v2_2(window, view);
                            break;
                        }
                    }
                    controller = null;
                    break;
                }
            }
            else {
                controller = b1_2.c(view);
            }
            if(controller != null) {
                controller.a.x();
                return;
            }
        }
        // Used when force is false or no controller was obtained; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);

    }
}

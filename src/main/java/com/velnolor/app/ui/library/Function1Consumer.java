/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each emitted value, unchanged, to
 * the stored callback and drops whatever the callback returns. The caseIndex given at construction
 * picks a branch of the switch, but every branch ends in the same invoke-and-return, so the index
 * changes which static field is read first, not what reaches the callback. The object holds no
 * mutable state; both fields are final and set once.
 */
package com.velnolor.app.ui.library;

import com.velnolor.app.ui.library.dialog.LibraryRecommendDialog;
import com.velnolor.app.ui.library.folder.MoveFolderDialog;
import com.velnolor.app.ui.login.LoginFragment;
import com.velnolor.app.ui.login.email.LoginEmailFragment;
import com.velnolor.app.ui.login.email.LoginEmailVerifyCodeFragment;
import com.velnolor.app.ui.message.NotificationFragment;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class Function1Consumer implements Consumer {
    /**
     * Selects the switch branch; 0 through 28 have their own cases, and any other value, negative
     * or larger, falls to default, which behaves like 26 to 28.
     */
    public final int caseIndex;
    /**
     * Receives every value passed to accept; a null callback makes accept throw
     * NullPointerException at the invoke call.
     */
    public final Function1 callback;

    /**
     * Stores both arguments as given, with no range or null check, so a bad index or a null
     * callback surfaces only on the first accept.
     */
    public Function1Consumer(int caseIndex, Function1 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // Copies the fields to locals before branching; each branch returns right after invoking,
        // so exactly one invoke runs per accept.
        int caseIndex = this.caseIndex;
        Function1 callback = this.callback;

        // Some cases read a screen's static field before forwarding the value.
        switch (caseIndex) {
            // Cases 0 to 3 and 10 to 17 forward without reading any field; an exception thrown by
            // the callback propagates out of accept to the RxJava caller.
            case 0: {
                callback.invoke(value);
                return;
            }
            case 1: {
                callback.invoke(value);
                return;
            }
            case 2: {
                callback.invoke(value);
                return;
            }
            case 3: {
                callback.invoke(value);
                return;
            }
            case 4: {
                // Cases 4 and 5 read the same field and then forward the value exactly as case 0
                // does; for example accept("x") with index 4 calls callback.invoke("x").
                int i = LibraryRecommendDialog.DEFAULT_FLAG;
                callback.invoke(value);
                return;
            }
            case 5: {
                int i = LibraryRecommendDialog.DEFAULT_FLAG;
                callback.invoke(value);
                return;
            }
            case 6: {
                int i = MoveFolderDialog.INITIAL_INDEX;
                callback.invoke(value);
                return;
            }
            case 7: {
                int i = MoveFolderDialog.INITIAL_INDEX;
                callback.invoke(value);
                return;
            }
            case 8: {
                int i = LoginFragment.DEFAULT_INDEX;
                callback.invoke(value);
                return;
            }
            case 9: {
                int i = LoginFragment.DEFAULT_INDEX;
                callback.invoke(value);
                return;
            }
            case 10: {
                callback.invoke(value);
                return;
            }
            case 11: {
                callback.invoke(value);
                return;
            }
            case 12: {
                callback.invoke(value);
                return;
            }
            case 13: {
                callback.invoke(value);
                return;
            }
            case 14: {
                callback.invoke(value);
                return;
            }
            case 15: {
                callback.invoke(value);
                return;
            }
            case 16: {
                callback.invoke(value);
                return;
            }
            case 17: {
                callback.invoke(value);
                return;
            }
            case 18: {
                // Cases 18 to 21 share one field read and 22 to 25 another, with identical
                // forwarding within each group.
                int i = LoginEmailFragment.DEFAULT_VALUE;
                callback.invoke(value);
                return;
            }
            case 19: {
                int i = LoginEmailFragment.DEFAULT_VALUE;
                callback.invoke(value);
                return;
            }
            case 20: {
                int i = LoginEmailFragment.DEFAULT_VALUE;
                callback.invoke(value);
                return;
            }
            case 21: {
                int i = LoginEmailFragment.DEFAULT_VALUE;
                callback.invoke(value);
                return;
            }
            case 22: {
                int i = LoginEmailVerifyCodeFragment.DEFAULT_COUNT;
                callback.invoke(value);
                return;
            }
            case 23: {
                int i = LoginEmailVerifyCodeFragment.DEFAULT_COUNT;
                callback.invoke(value);
                return;
            }
            case 24: {
                int i = LoginEmailVerifyCodeFragment.DEFAULT_COUNT;
                callback.invoke(value);
                return;
            }
            case 25: {
                int i = LoginEmailVerifyCodeFragment.DEFAULT_COUNT;
                callback.invoke(value);
                return;
            }
            case 26: {
                int i = NotificationFragment.defaultInt;
                callback.invoke(value);
                return;
            }
            case 27: {
                int i = NotificationFragment.defaultInt;
                callback.invoke(value);
                return;
            }
            case 28: {
                int i = NotificationFragment.defaultInt;
                callback.invoke(value);
                return;
            }
            // Catches every index not listed, such as 29 or -1, and forwards the value the same
            // way as cases 26 to 28.
            default: {
                int i = NotificationFragment.defaultInt;
                callback.invoke(value);
                return;
            }
        }
    }
}

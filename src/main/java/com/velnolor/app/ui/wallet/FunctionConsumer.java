/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a callback can be handed to operators such
 * as doOnNext. The kind chosen at construction picks a switch branch, and every branch passes the
 * received value unchanged to the callback once and returns. Some branches first read a static
 * field of another class. Kinds outside 0 to 28, negatives included, take the default branch, and
 * a null callback fails with a NullPointerException on the first accept.
 */
package com.velnolor.app.ui.wallet;

import com.velnolor.app.ui.web.WebReportDialog;
import com.velnolor.app.view.actiondialog.DialogType6;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.RxStore;

import group.deny.ad.admob.AdDelegateFragment;
import group.deny.ad.admob.AdManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    public final Function1 callback;
    /**
     * Fixed for the object's life, so every accept takes the same branch; WalletViewModel uses 3
     * and 4, which call the callback with no static read.
     */
    public final int kind;

    public FunctionConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // The static reads make sure the owning classes are initialized.
        switch (this.kind) {
            // Kinds 0 to 2 read WalletFragment.DEFAULT_TAB first; the local copy is never used,
            // and only the read itself matters.
            case 0: {
                int defaultTab = WalletFragment.DEFAULT_TAB;
                this.callback.invoke(value);
                return;
            }
            case 1: {
                int defaultTab = WalletFragment.DEFAULT_TAB;
                this.callback.invoke(value);
                return;
            }
            case 2: {
                int defaultTab = WalletFragment.DEFAULT_TAB;
                this.callback.invoke(value);
                return;
            }
            // Kinds 3 to 5 go straight to the callback.
            case 3:
                this.callback.invoke(value);
                return;
            case 4:
                this.callback.invoke(value);
                return;
            case 5:
                this.callback.invoke(value);
                return;
            // Kinds 6 to 11 behave the same way: a WebReportDialog static read, then the callback;
            // kinds 12 and 13 do the same with DialogType6.
            case 6: {
                int defaultFlag = WebReportDialog.DEFAULT_FLAG;
                this.callback.invoke(value);
                return;
            }
            case 7: {
                int defaultFlag = WebReportDialog.DEFAULT_FLAG;
                this.callback.invoke(value);
                return;
            }
            case 8: {
                int defaultFlag = WebReportDialog.DEFAULT_FLAG;
                this.callback.invoke(value);
                return;
            }
            case 9: {
                int defaultFlag = WebReportDialog.DEFAULT_FLAG;
                this.callback.invoke(value);
                return;
            }
            case 10: {
                int defaultFlag = WebReportDialog.DEFAULT_FLAG;
                this.callback.invoke(value);
                return;
            }
            case 11: {
                int defaultFlag = WebReportDialog.DEFAULT_FLAG;
                this.callback.invoke(value);
                return;
            }
            case 12: {
                int defaultId = DialogType6.DEFAULT_ID;
                this.callback.invoke(value);
                return;
            }
            case 13: {
                int defaultId = DialogType6.DEFAULT_ID;
                this.callback.invoke(value);
                return;
            }
            // Kinds 14 to 16, 19, 20 and 24 to 28 do no static read.
            case 14:
                this.callback.invoke(value);
                return;
            case 15:
                this.callback.invoke(value);
                return;
            case 16:
                this.callback.invoke(value);
                return;
            // Kind 17 reads a Lazy field without calling its value, and kind 18 reads a lock
            // object without locking on it.
            case 17: {
                Lazy serializer = ExceptionTransform.serializer;
                this.callback.invoke(value);
                return;
            }
            case 18: {
                Object lock = RxStore.lock;
                this.callback.invoke(value);
                return;
            }
            case 19:
                this.callback.invoke(value);
                return;
            case 20:
                this.callback.invoke(value);
                return;
            // Kinds 21 and 22 read the same AdDelegateFragment field; kind 23 reads an AdManager
            // class other than the one in the default branch.
            case 21: {
                int defaultInt = AdDelegateFragment.DEFAULT_INT;
                this.callback.invoke(value);
                return;
            }
            case 22: {
                int defaultInt = AdDelegateFragment.DEFAULT_INT;
                this.callback.invoke(value);
                return;
            }
            case 23: {
                int initialState = AdManager.INITIAL_STATE;
                this.callback.invoke(value);
                return;
            }
            case 24:
                this.callback.invoke(value);
                return;
            case 25:
                this.callback.invoke(value);
                return;
            case 26:
                this.callback.invoke(value);
                return;
            case 27:
                this.callback.invoke(value);
                return;
            case 28:
                this.callback.invoke(value);
                return;
            // Any kind not listed, e.g. 29 or -1, lands here and reads the instance of the manager
            // package's AdManager before invoking the callback.
            default: {
                group.deny.ad.manager.AdManager adsManager = group.deny.ad.manager.AdManager.INSTANCE;
                this.callback.invoke(value);
                return;
            }
        }
    }
}

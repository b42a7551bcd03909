/*
 * Serves two roles: as an Rx function it runs the wrapped Kotlin function and casts the result to
 * the type its call site expects, and as a toolbar listener it starts a bill restore. target must
 * be a Function1 for apply and a PaymentFragment for onMenuItemClick.
 */
package com.velnolor.app.ui.payment;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.velnolor.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import resource.Resource;

import io.reactivex.SingleSource;
import io.reactivex.ObservableSource;

public final class PaymentFunctionListener implements Function, Toolbar.OnMenuItemClickListener {

    // selects the call site this function was created for
    public final int type;

    public final Object target;

    public PaymentFunctionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        int type = this.type;
        Object target = this.target;
        // The cast checks the result: types 0 and 10 expect a SingleSource, 2, 3, 4 and 7 an
        // ObservableSource, 12 a List, the rest a Resource. PaymentViewModel uses 10 inside
        // flatMapSingle and 12 for the product list map, so a function returning anything else
        // there fails with ClassCastException.
        switch (type) {
            case 0:
                return (SingleSource) ((Function1) target).invoke(object);
            case 1:
                return (Resource) ((Function1) target).invoke(object);
            case 2:
                return (ObservableSource) ((Function1) target).invoke(object);
            case 3:
                return (ObservableSource) ((Function1) target).invoke(object);
            case 4:
                return (ObservableSource) ((Function1) target).invoke(object);
            case 5:
                return (Resource) ((Function1) target).invoke(object);
            case 6:
                return (Resource) ((Function1) target).invoke(object);
            case 7:
                return (ObservableSource) ((Function1) target).invoke(object);
            case 8:
                return (Resource) ((Function1) target).invoke(object);
            case 9:
                return (Resource) ((Function1) target).invoke(object);
            case 10:
                return (SingleSource) ((Function1) target).invoke(object);
            case 11:
                return (Resource) ((Function1) target).invoke(object);
            case 12:
                return (List) ((Function1) target).invoke(object);
            default:
                return (Resource) ((Function1) target).invoke(object);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PaymentFragment fragment = (PaymentFragment) this.target;
        int zero = PaymentFragment.ZERO;
        if (item.getItemId() == R.id.gp_menu_restore) {
            // The flag is set before restoreBills is called, so it is already up when any restore
            // result arrives.
            fragment.restoreRequested = true;
            fragment.getViewModel().restoreBills();
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item);
        // Every item click counts as handled, including items other than restore.
        return true;
    }
}

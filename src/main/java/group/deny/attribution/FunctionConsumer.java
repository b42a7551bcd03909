/*
 * RxJava Consumer that forwards each emitted value to a Kotlin one-argument function. The integer
 * id chosen at construction selects a branch, and every branch invokes the same function once. Id
 * 3 first reads AppInjection.coreStore, and any id outside 0–3 first reads a static field of
 * ActionDialog; both reads force those classes to initialize before the call.
 */
package group.deny.attribution;

import com.elritix.data.CoreStore;

import group.deny.velnolor.injection.AppInjection;

import kotlin.jvm.functions.Function1;

import operation.dialog.lib.view.actiondialog.ActionDialog;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    public final int $r8$classId;
    public final Function1 action;

    @Override
    public final void accept(Object value) {
        int i = $r8$classId;
        Function1 action = this.action;
        switch (i) {
            case 0:
                action.invoke(value);
                return;
            case 1:
                action.invoke(value);
                return;
            case 2:
                action.invoke(value);
                return;
            case 3:
                // Triggers class initialization.
                CoreStore coreStore = AppInjection.coreStore;
                action.invoke(value);
                return;
            default:
                // Triggers class initialization.
                int clinit = ActionDialog.$r8$clinit;
                action.invoke(value);
                return;
        }
    }

    public FunctionConsumer(int i, Function1 function1) {
        this.$r8$classId = i;
        this.action = function1;
    }
}

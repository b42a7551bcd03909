/*
 * Adapts a Kotlin Function1 to an RxJava Consumer by passing each item it receives to the
 * function.
 */
package app.framework.common.ui.reader_group;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer2 implements Consumer {
    public final Function1 function;
    /**
     * switchID is read only by the switch in accept.
     */
    public final int switchID;

    public FunctionConsumer2(int i, Function1 function1) {
        this.switchID = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Every case, default included, makes the same call, so any switchID value gives the same
        // result.
        switch (this.switchID) {
            case 0:
                function.invoke(obj);
                return;
            case 1:
                function.invoke(obj);
                return;
            case 2:
                function.invoke(obj);
                return;
            case 3:
                function.invoke(obj);
                return;
            case 4:
                function.invoke(obj);
                return;
            case 5:
                function.invoke(obj);
                return;
            case 6:
                function.invoke(obj);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }
}

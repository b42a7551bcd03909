/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. accept passes each received value to action
 * after requireParameterNotNull is called on it. kind picks one of six branches, and every branch
 * ends in that same invoke.
 */
package com.velnolor.app.ui.home.tag;

import kotlin.jvm.functions.Function1;

public final class TagBookListConsumer implements io.reactivex.functions.Consumer {
    /**
     * Any value outside 0 to 4 takes the default branch. For example, new TagBookListConsumer(7,
     * f).accept(x) calls f.invoke(x), so no kind drops a value.
     */
    public final int kind;
    public final Function1 action;

    public TagBookListConsumer(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }
    @Override
    public final void accept(Object obj) {
        // Nothing thrown by action is caught here; it returns to the RxJava operator that called
        // accept.
        switch(kind) {
            case 0:
                // Kinds 0 to 2 also read TagBookListFragment.DEFAULT_VALUE before the call; kinds
                // 3, 4 and default do not.
                int defaultValue = TagBookListFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            case 1:
                int defaultValue2 = TagBookListFragment.DEFAULT_VALUE;
                Function1 tmp02 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp02, "$tmp0");
                tmp02.invoke(obj);
                break;
            case 2:
                int defaultValue3 = TagBookListFragment.DEFAULT_VALUE;
                Function1 tmp03 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp03, "$tmp0");
                tmp03.invoke(obj);
                break;
            case 3:
                Function1 tmp04 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp04, "$tmp0");
                tmp04.invoke(obj);
                break;
            case 4:
                Function1 tmp05 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp05, "$tmp0");
                tmp05.invoke(obj);
                break;
            default:
                Function1 tmp06 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp06, "$tmp0");
                tmp06.invoke(obj);
                break;
        }
    }
}

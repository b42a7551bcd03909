/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so it can be passed where a Consumer is
 * expected, and forwards every accepted event unchanged to the callback. The $id chosen at
 * construction selects a switch branch. Every branch, including default, ends with the same null
 * check of callback and the same invoke(event) call, so forwarding is identical for any $id.
 * Branches differ only in the static field they read first: NotificationFragment.defaultInt for 0
 * and 1, NotificationViewModel.delegatedProperties for 2 to 8, none for 9 to 18, and
 * MineFragment.defaultValue for 19 to 28 and the default.
 */
package com.velnolor.app.ui.message;

import com.velnolor.app.ui.mine.MineFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import io.reactivex.functions.Consumer;

public final class Function1Consumer implements Consumer {
    /**
     * Only picks a branch; it is never passed to the callback.
     */
    public final int $id;
    /**
     * Not checked at construction, so a null callback fails only when accept first runs.
     */
    public final Function1 callback;

    @Override
    public final void accept(final Object event) {
        switch (this.$id) {
            case 0: {
                int defaultInt = NotificationFragment.defaultInt;
                // checkNotNullParameter throws when callback is null and names $tmp0 in the
                // message, so invoke is reached only with a non-null callback.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 1: {
                int defaultInt = NotificationFragment.defaultInt;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 2: {
                // Cases 2 to 8 forward exactly as cases 0 and 1 do.
                KProperty[] delegatedProperties = NotificationViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 3: {
                KProperty[] delegatedProperties = NotificationViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 4: {
                KProperty[] delegatedProperties = NotificationViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 5: {
                KProperty[] delegatedProperties = NotificationViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 6: {
                KProperty[] delegatedProperties = NotificationViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 7: {
                KProperty[] delegatedProperties = NotificationViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 8: {
                KProperty[] delegatedProperties = NotificationViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 9: {
                // Cases 9 to 18 go straight to the same check and call.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 10: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 11: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 12: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 13: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 14: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 15: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 16: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 17: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 18: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 19: {
                // Cases 19 to 28 forward the same way as every earlier case.
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 20: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 21: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 22: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 23: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 24: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 25: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 26: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 27: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            case 28: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
            // Catches negative ids and any id above 28, again with the same forwarding, so no $id
            // value can skip the callback.
            default: {
                int defaultValue = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(event);
            }
            break;
        }
    }

    /**
     * Stores both values as given; $id comes first here, as in NotificationItemClickListener.
     */
    public Function1Consumer(final int $id, final Function1 callback) {
        this.$id = $id;
        this.callback = callback;
    }
}

/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so a lambda can be handed to operators such as
 * doOnNext. accept passes each value, unchanged, to the wrapped function, and does so for every
 * id: each switch branch ends in the same invoke and return, and the branches differ only in a
 * static field some of them read into a local. Whatever the function throws leaves accept as is,
 * and inside doOnNext RxJava turns it into an error signal of the stream.
 */
package com.velnolor.app.ui.mine;

import com.velnolor.app.ui.payment.log.PaymentLogFragment;
import com.velnolor.app.ui.payment.premium.PremiumListFragment;
import com.velnolor.app.ui.profile.ProfileFragment;
import com.velnolor.app.ui.ranking.HomeRankingFragment;
import com.velnolor.app.ui.ranking.RankingFragment;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that forwards every value to a Kotlin function; the id only tells the call sites apart.
 */
public final class Function1Consumer implements io.reactivex.functions.Consumer {
    /**
     * Picks the switch branch; ids 0 to 28 have their own case and any other value, negative
     * included, falls to default with the same effect.
     */
    public final int id;
    /**
     * Called once per accepted value, on whatever thread the upstream delivers on; its return
     * value is ignored.
     */
    public final Function1 function;

    public Function1Consumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    /**
     * The value reaches the function untouched, with no cast or null check; RxJava 2 streams never
     * emit null, so within a stream obj is non-null.
     */
    @Override
    public final void accept(Object obj) {
        // Checked case by case, all 29 cases and default make exactly one invoke call and return,
        // so behaviour never depends on id; a new call site can use any id without adding a case.
        switch (this.id) {
            case 0: {
                // Reads MineFragment.defaultValue into a local before the call; cases 0 to 12 all
                // begin this way.
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 1: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 2: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 3: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 4: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 5: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 6: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 7: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 8: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 9: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 10: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 11: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            case 12: {
                int defaultValue = MineFragment.defaultValue;
                this.function.invoke(obj);
                return;
            }
            // Case 13, used by VipInfoViewModel for the VIP-detail stream, calls the function with
            // no preceding read.
            case 13: {
                this.function.invoke(obj);
                return;
            }
            case 14: {
                // Cases 14 to 25 read a constant of the payment-log, premium-list, profile or
                // ranking fragment first, then call the function the same way.
                int initialPage = PaymentLogFragment.INITIAL_PAGE;
                this.function.invoke(obj);
                return;
            }
            case 15: {
                this.function.invoke(obj);
                return;
            }
            case 16: {
                int firstPage = PremiumListFragment.FIRST_PAGE;
                this.function.invoke(obj);
                return;
            }
            case 17: {
                this.function.invoke(obj);
                return;
            }
            case 18: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                this.function.invoke(obj);
                return;
            }
            case 19: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                this.function.invoke(obj);
                return;
            }
            case 20: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                this.function.invoke(obj);
                return;
            }
            case 21: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                this.function.invoke(obj);
                return;
            }
            case 22: {
                int initialPosition = HomeRankingFragment.INITIAL_POSITION;
                this.function.invoke(obj);
                return;
            }
            case 23: {
                int noTabId = RankingFragment.NO_TAB_ID;
                this.function.invoke(obj);
                return;
            }
            case 24: {
                int noTabId = RankingFragment.NO_TAB_ID;
                this.function.invoke(obj);
                return;
            }
            case 25: {
                int noTabId = RankingFragment.NO_TAB_ID;
                this.function.invoke(obj);
                return;
            }
            // Cases 26 to 28 and default invoke directly, exactly like case 13.
            case 26: {
                this.function.invoke(obj);
                return;
            }
            case 27: {
                this.function.invoke(obj);
                return;
            }
            case 28: {
                this.function.invoke(obj);
                return;
            }
            default: {
                this.function.invoke(obj);
                return;
            }
        }
    }
}

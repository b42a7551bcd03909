/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so a callback can be passed to doOnNext or
 * doOnSuccess. accept checks that the stored callback is non-null and invokes it with the emitted
 * value; every case of the switch on callbackId, including the default, ends in that same check
 * and call, so the id does not change what is invoked. The value the callback returns is
 * discarded, and both fields are final once the constructor has run.
 */
package com.velnolor.app.ui.reader.dialog.comment;

import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.velnolor.app.ui.reader.dialog.end.ScoreView;
import com.velnolor.app.ui.reading_preference.ReadingPreferenceFragment;
import com.velnolor.app.ui.rewards.dialog.RewardDialog;
import com.velnolor.app.ui.search.SearchActivity;
import com.velnolor.app.ui.search.hint.SearchHintFragment;
import com.velnolor.app.ui.search.result.SearchResultFragment;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Wraps a Function1 so it can be passed where a Consumer consumer is expected, tagged with a
 * callbackId.
 */
public final class FunctionConsumer implements Consumer {
    /**
     * Selects a switch case in accept; CommentsViewModel uses 0 for delete results, 1 for report
     * results, 2 for comment pages and 3 for vote clicks.
     */
    public final int callbackId ;
    /**
     * Called once per value; any exception it throws leaves accept and becomes an error of the
     * stream the consumer is attached to.
     */
    public final Function1 callback ;

    /**
     * Nothing is checked here; a null function1 fails only when accept runs.
     */
    public FunctionConsumer(int callbackId , Function1 function1 ) {
        this.callbackId = callbackId;
        this.callback = function1;
    }



    /**
     * Runs on whichever thread delivers each value and adds no synchronisation of its own.
     */
    @Override
    public final void accept(Object objParam) {
        Function1 obj = this.callback ;


        // No case returns early or skips the call; an id outside 0 to 28 falls to default and
        // behaves the same.
        switch (callbackId) {
                        // Delete results from CommentsViewModel.deleteComment.
                        case 0:
                // checkNotNullParameter throws when the callback is null, naming it $tmp0, before
                // invoke can run; the emitted value is passed through unchanged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 1:
                // Report results from CommentsViewModel.reportComment.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 2:
                // Comment pages from getAllComments, which arrive on the computation scheduler.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);

                break;
                        case 3:
                // Throttled vote clicks from the CommentsViewModel constructor's chain.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        // Cases 4 to 28 do the same check and call as the cases above.
                        case 4:
                int i = ScoreView.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 5:
                int j = ScoreView.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 6:

                    int k = ScoreView.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 8:
                int l = ReadingPreferenceFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 11:
        int rewardState = RewardDialog.DEFAULT_STATE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
        obj.invoke(objParam);
        break;
                        case 12:
    EmailLoginCompanion companion = SearchActivity.Companion;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    break;
                        case 13:
    companion = SearchActivity.Companion;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    break;
                        case 14:
    companion = SearchActivity.Companion;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    break;
                        case 15:
    companion = SearchActivity.Companion;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    
    break;
                        case 16:
    int defaultPosition = SearchHintFragment.DEFAULT_POSITION;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    break;
                        case 17:
    defaultPosition = SearchHintFragment.DEFAULT_POSITION;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    break;
                        case 18:
    defaultPosition = SearchHintFragment.DEFAULT_POSITION;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    
    break;
                        case 19:
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    break;
                        case 20:
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    break;
                        case 21:
    
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    break;

                        case 22:
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
    obj.invoke(objParam);
    
    break;
                        case 23:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 24:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 25:
                int resultIndex = SearchResultFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 26:
                resultIndex = SearchResultFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 27:
                resultIndex = SearchResultFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
                        case 28:
                resultIndex = SearchResultFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);
                break;
            // Reached for negative ids and ids above 28; behaviour matches every named case.
            default:
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj , "$tmp0");
                obj.invoke(objParam);

                break;
        }
    }

}

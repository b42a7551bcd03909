/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a Kotlin callback can be passed where
 * subscribe or doOnNext expects a Consumer. The index is fixed at construction and selects a
 * switch case. Every case, default included, ends by invoking callback with the value unchanged,
 * so all indices behave alike for the callback.
 */
package com.velnolor.app.ui.download.manage;

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.feedback.detail.FeedBackDetailFragment;
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackFragment;
import com.velnolor.app.ui.feedback.user.UserFeedBackFragment;
import com.velnolor.app.ui.genre.GenreFragment;
import com.velnolor.app.ui.genre.more.GenreMoreFragment;
import com.velnolor.app.ui.gift.GiftsPackVoteFragmentDialog;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Passes each value to a Kotlin function; the index tells the call sites apart.
 */
public final class Function1Consumer implements Consumer {
    public final int index;
    /**
     * Its return value is discarded by accept.
     */
    public final Function1 callback;

    /**
     * Neither argument is checked, so a null function1 fails only when accept is first called.
     */
    public Function1Consumer(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // An index outside 0 to 28 reaches default, which also forwards the value.
        switch (index) {
            case 0:
                callback.invoke(obj);
                return;
            case 1:
                FeedBackDetailFragment.Companion chapterNavigator = FeedBackDetailFragment.Companion;
                callback.invoke(obj);
                return;
            case 2:
                FeedBackDetailFragment.Companion chapterNavigator2 = FeedBackDetailFragment.Companion;
                callback.invoke(obj);
                return;
            case 3:
                callback.invoke(obj);
                return;
            case 4:
                int placeholderCode = SubmitFeedBackFragment.placeholderCode;
                callback.invoke(obj);
                return;
            case 5:
                int placeholderCode2 = SubmitFeedBackFragment.placeholderCode;
                callback.invoke(obj);
                return;
            case 6:
                int placeholderCode3 = SubmitFeedBackFragment.placeholderCode;
                callback.invoke(obj);
                return;
            case 7:
                int placeholderCode4 = SubmitFeedBackFragment.placeholderCode;
                callback.invoke(obj);
                return;
            case 8:
                callback.invoke(obj);
                return;
            case 9:
                int feedBackValue = UserFeedBackFragment.feedBackValue;
                callback.invoke(obj);
                return;
            case 10:
                int feedBackValue2 = UserFeedBackFragment.feedBackValue;
                callback.invoke(obj);
                return;
            case 11:
                callback.invoke(obj);
                return;
            case 12:
                int initialPosition = GenreFragment.INITIAL_POSITION;
                callback.invoke(obj);
                return;
            case 13:
                int initialPosition2 = GenreFragment.INITIAL_POSITION;
                callback.invoke(obj);
                return;
            case 14:
                int initialPosition3 = GenreFragment.INITIAL_POSITION;
                callback.invoke(obj);
                return;
            case 15:
                callback.invoke(obj);
                return;
            case 16:
                int defaultCode = GenreMoreFragment.defaultCode;
                callback.invoke(obj);
                return;
            case 17:
                int defaultCode2 = GenreMoreFragment.defaultCode;
                callback.invoke(obj);
                return;
            case 18:
                int defaultCode3 = GenreMoreFragment.defaultCode;
                callback.invoke(obj);
                return;
            case 19:
                callback.invoke(obj);
                return;
            case 20:
                callback.invoke(obj);
                return;
            case 21:
                callback.invoke(obj);
                return;
            case 22:
                int defaultValue = GiftsPackVoteFragmentDialog.DEFAULT_VALUE;
                callback.invoke(obj);
                return;
            case 23:
                int defaultValue2 = GiftsPackVoteFragmentDialog.DEFAULT_VALUE;
                callback.invoke(obj);
                return;
            case 24:
                int defaultValue3 = GiftsPackVoteFragmentDialog.DEFAULT_VALUE;
                callback.invoke(obj);
                return;
            case 25:
                int defaultValue4 = GiftsPackVoteFragmentDialog.DEFAULT_VALUE;
                callback.invoke(obj);
                return;
            case 26:
                int defaultValue5 = GiftsPackVoteFragmentDialog.DEFAULT_VALUE;
                callback.invoke(obj);
                return;
            case 27:
                int defaultValue6 = GiftsPackVoteFragmentDialog.DEFAULT_VALUE;
                callback.invoke(obj);
                return;
            case 28:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }
}

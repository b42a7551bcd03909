/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept hands each value to action unchanged,
 * after action has been passed to requireParameterNotNull. The kind fixed at construction picks
 * one of thirty branches, cases 0 through 28 plus default. The branches differ only in which
 * static field, if any, they read first, and all of them end in the same invoke.
 * SubRecommendViewModel builds kind 1 to deliver the result of its sub-recommend request.
 */
package com.velnolor.app.ui.home.recommend;

import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion;
import com.velnolor.app.ui.library.LibraryFragment;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class RecommendConsumer implements Consumer {
    /**
     * Only picks a branch; the value given to action and the call made do not depend on it.
     */
    public final int kind;
    /**
     * The function that receives every accepted value. The constructor stores it as given, so its
     * first check is the requireParameterNotNull call inside accept.
     */
    public final Function1 action;

    public RecommendConsumer(int kind , Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        switch(kind) {
            case 0: {
                // Kind 0 reads SubRecommendFragment.Companion first; reading that static field
                // initializes the SubRecommendFragment class if nothing has done so yet.
                CommentDialogCompanion companion = SubRecommendFragment.Companion;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 1: {
                // Kind 1 is the branch SubRecommendViewModel uses, so here action is a
                // SubRecommendResultForwarder and obj is the mapped result or the onErrorReturn
                // fallback. For example, new RecommendConsumer(1, forwarder).accept(r) ends in
                // forwarder.invoke(r).
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 2: {
                // Kinds 2 through 23 share one shape: a read of LibraryFragment.DEFAULT_VALUE,
                // then the same requirement on action and the same invoke as every other kind.
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 3: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 4: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 5: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 6: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 7: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 8: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 9: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 10: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 11: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 12: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 13: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 14: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 15: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 16: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 17: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 18: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 19: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 20: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 21: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 22: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 23: {
                int defaultValue = LibraryFragment.DEFAULT_VALUE;
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 24: {
                // Kinds 24 through 28 read no static field and go straight to the requirement and
                // the call.
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 25: {
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 26: {
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 27: {
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            case 28: {
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
            default: {
                // Any kind below 0 or above 28, such as -1 or 29, lands here and still calls
                // action.invoke(obj), so no int value makes accept drop the value.
                Function1 tmp0 = action;
                app.util.ModelMappersKt.requireParameterNotNull(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            }
        }
    }
}

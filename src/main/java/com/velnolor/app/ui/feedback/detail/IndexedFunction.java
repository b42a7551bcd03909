/*
 * Packs two unrelated callbacks behind one integer kind that is set at construction. As an Epoxy
 * span size callback, it forwards the grid arguments to static span helpers on GenreController or
 * HomeController. As an RxJava Function, it turns its input into an error value, in most kinds a
 * Resource.error built from the code and description that ModelMappersKt.toResolvedError resolves.
 * Every kind reaches both switches and falls to a default when it is not listed. The feedback
 * detail view model uses kind 0 as its onErrorReturn fallback.
 */
package com.velnolor.app.ui.feedback.detail;

import com.airbnb.epoxy.EpoxyModel;
import resource.Resource;
import com.velnolor.app.ui.genre.GenreController;
import com.velnolor.app.ui.home.HomeController;

import io.reactivex.functions.Function;

import app.model.Message2;

import app.util.ModelMappersKt;

// Shared callback: span size lookups and error fallbacks, chosen by kind.
public final class IndexedFunction implements EpoxyModel.SpanSizeOverrideCallback, Function {
    /**
     * Selects the branch in both methods; it never changes after construction, so each instance
     * behaves one fixed way.
     */
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Passes the three arguments through unchanged, so the helper decides the width in spans.
     * Kinds 3 and 4 use GenreController, and 8 through 13 each have their own HomeController
     * helper.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        switch (kind) {
            case 3:
                return GenreController.spanSizeForKind3(totalSpanCount, position, itemCount);
            case 4:
                return GenreController.spanSizeForKind4(totalSpanCount, position, itemCount);
            case 8:
                return HomeController.spanSizeForKind8(totalSpanCount, position, itemCount);
            case 9:
                return HomeController.spanSizeForKind9(totalSpanCount, position, itemCount);
            case 10:
                return HomeController.spanSizeForKind10(totalSpanCount, position, itemCount);
            case 11:
                return HomeController.spanSizeForKind11(totalSpanCount, position, itemCount);
            case 12:
                return HomeController.spanSizeForKind12(totalSpanCount, position, itemCount);
            case 13:
                return HomeController.spanSizeForKind13(totalSpanCount, position, itemCount);
            // Every other kind lands here, including ones used only as error fallbacks, such as 0
            // and 15.
            default:
                return HomeController.defaultSpanSize(totalSpanCount, position, itemCount);
        }
    }

    /**
     * Every branch except kind 15 casts its argument to Throwable, so those kinds suit only places
     * where a Throwable arrives, such as onErrorReturn; any other argument raises
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            // Kind 1 alone yields a Message2 instead of a Resource, carrying the same code and
            // description, so its caller receives a Message2.
            case 1: {
                Throwable it = (Throwable) obj;
                return new Message2(ModelMappersKt.toResolvedError(it).getCode(),
                        ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 2: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 5: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 6: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 7: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            // Kind 15 ignores its argument and returns a fixed error with code 0, so it accepts
            // any value, not just a Throwable.
            case 15:
                return Resource.error(0, "");
            case 16: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 17: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 18: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 19: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 20: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 21: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 22: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 23: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 24: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 25: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 26: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 27: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            case 28: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
            // Unlisted kinds, including the span-only ones 3, 4 and 8 to 13, end here, and the
            // listed Resource.error cases give the same result as this default.
            default: {
                Throwable it = (Throwable) obj;
                return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
            }
        }
    }
}

/*
 * Builds analytics parameter maps for dialog clicks and conversions. It also packs dialog,
 * retain-payment and book models into a DialogFragment's arguments and adds that fragment to the
 * hosting activity. trackEvent and the "book_premium" branch of showDialog both end by throwing.
 */
package operation.dialog.lib;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import operation.dialog.lib.model.DialogDataBookModel;
import operation.dialog.lib.model.DialogDataModel;
import operation.dialog.lib.model.RetainPaymentModel;

public final class DialogUtils {
    /**
     * Blank final set to 0 in the static initializer, so callers read it from this class at run
     * time rather than holding their own copy.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        kotlin.LazyKt.lazy(MoshiFactory.INSTANCE);
    }

    /** DEFAULT_FLAG under the name the dialogs read; reading it also loads this class first. */
    public static final int state = DEFAULT_FLAG;

    /**
     * Returns a new insertion-ordered map with global_push_type fixed to "global_push_click", then
     * id, layout_type and action_type as passed. LinkedHashMap accepts null values, so a null
     * argument is stored rather than rejected.
     */
    public static LinkedHashMap buildClickParams(String id, String layoutType, String actionType) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("global_push_type", "global_push_click");
        map.put("id", id);
        map.put("layout_type", layoutType);
        map.put("action_type", actionType);
        return map;
    }

    /**
     * Same keys as buildClickParams with type "global_push_conversion", plus success as text: true
     * gives "true", false gives "false".
     */
    public static LinkedHashMap buildConversionParams(String id, String layoutType, boolean success, String actionType) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("global_push_type", "global_push_conversion");
        map.put("id", id);
        map.put("layout_type", layoutType);
        map.put("action_type", actionType);
        map.put("success", String.valueOf(success));
        return map;
    }

    // The "store" property is never set at this point, so this always fails.
    public static void trackEvent(LinkedHashMap params) {
        Intrinsics.throwUninitializedPropertyAccessException("store");
        throw null;
    }

    public static void showDialog(Context context, DialogFragment dialogFragment, DialogDataModel dialogData, RetainPaymentModel retainPaymentModel, DialogDataBookModel dialogDataBookModel, int mask) {
        // Bit 8 of mask discards retainPaymentModel and bit 16 discards dialogDataBookModel; other
        // bits have no effect. Mask 24 nulls both, mask 8 only the first.
        if ((mask & 8) != 0) {
            retainPaymentModel = null;
        }
        if ((mask & 16) != 0) {
            dialogDataBookModel = null;
        }
        // dialogData must be non-null or getActionType fails first; a "book_premium" action throws
        // before any argument is set.
        if (Intrinsics.areEqual(dialogData.getActionType(), "book_premium")) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_dialog", dialogData);
        bundle.putSerializable("data_retain", retainPaymentModel);
        bundle.putSerializable("data_book", dialogDataBookModel);
        dialogFragment.setArguments(bundle);
        // With any other Context the arguments are attached but the fragment is never added, so
        // nothing shows.
        if (context instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Tag joins action and layout type, e.g. action "a" and layout "b" give
            // "AbsDialoga-b".
            transaction.add(dialogFragment, "AbsDialog" + dialogData.getActionType() + "-" + dialogData.getLayoutType());
            // Commits even after the activity saved its state; the addition may then be lost when
            // that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }
}

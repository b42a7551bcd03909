/*
 * Binds a rules dialog layout rooted in a LinearLayout, holding a title, a description and a close
 * image. bind finds rule_desc, rule_title and rules_close in that order. It keeps all three and
 * throws a NullPointerException naming the first absent one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBinding;

public final class RulesDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView ruleDesc;

    @NonNull
    public final TextView ruleTitle;

    @NonNull
    public final AppCompatImageView rulesClose;

    public RulesDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ruleDesc,
            @NonNull TextView ruleTitle, @NonNull AppCompatImageView rulesClose) {
        this.rootView = rootView;
        this.ruleDesc = ruleDesc;
        this.ruleTitle = ruleTitle;
        this.rulesClose = rulesClose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RulesDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The description is looked up before the title, so a layout missing both reports
            // rule_desc.
            id = R.id.rule_desc;
            TextView ruleDesc = ViewBindings.findChildViewById(rootView, id);
            if (ruleDesc == null) {
                break missingId;
            }

            id = R.id.rule_title;
            TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
            if (ruleTitle == null) {
                break missingId;
            }

            id = R.id.rules_close;
            // Must be an AppCompatImageView. Any other view type under rules_close fails the
            // assignment cast with ClassCastException rather than the missing-view message.
            AppCompatImageView rulesClose = ViewBindings.findChildViewById(rootView, id);
            if (rulesClose == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the other
            // dialog bindings here.
            return new RulesDialogBinding((LinearLayout) rootView, ruleDesc, ruleTitle, rulesClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

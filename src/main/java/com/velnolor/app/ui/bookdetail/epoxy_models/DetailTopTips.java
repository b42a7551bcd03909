/*
 * Abstract Epoxy model that fills a text view with a tip title followed by a message chosen by
 * isOrigin. It colors the title and makes the report text tappable.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ui.banner.TextTouchHelper;
import androidx.viewbinding.ViewBinding;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;
import app.databinding.TextViewBinding;
import touch.TouchPressListener;

import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public abstract class DetailTopTips extends ViewBindingEpoxyModelWithHolder {
    /**
     * Chooses between the origin and not-origin message strings in bind.
     */
    public final boolean isOrigin;
    /**
     * Set through the subclass's callback method, which calls onMutation first. bind passes this
     * model, not the callback itself, to the clickable span.
     */
    public Function0 callback;

    public DetailTopTips(boolean isOrigin) {
        this.isOrigin = isOrigin;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        TextViewBinding binding = (TextViewBinding) viewBinding;

        AppCompatTextView text = binding.text;

        String tip = text.getContext().getResources().getString(R.string.book_detail_content_tip_title);

        String s = text.getContext().getResources().getString(isOrigin ? R.string
                .book_detail_content_tip_origin : R.string.book_detail_content_tip_not_origin);
        String sb = tip +
                s;
        SpannableString spannableString = new SpannableString(sb);
        // Colors only the title, since the range is 0 to tip.length(). With a 6-character title,
        // the first 6 characters of the combined string are colored.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(text.getContext(), R.color
                .color_22162E)), 0, tip.length(), 18);
        // The report link runs from the report text to the end of the tip
        String s1 = text.getContext().getResources().getString(R.string.detail_report_small);
        // Case-sensitive search from the start. If the report text is absent, the result is -1 and
        // no clickable span is added, so the tip shows no link.
        int indexOf = kotlin.text.StringsKt.indexOf(sb, s1, 0, false);
        if (indexOf != -1) {
            int parseColor = Color.parseColor("#A3A1A6");
            int i = Color.parseColor("#FFA9BEE2");
            spannableString.setSpan(
                    new DetailTopTipsClickableSpan(this, parseColor, i),
                    indexOf,
                    sb.length(),
                    17);
        }
        text.setText(spannableString);
        TextTouchHelper helper = new TextTouchHelper(text);
        // Installed on every bind, replacing any touch listener that an earlier bind left on this
        // view.
        text.setOnTouchListener(new TouchPressListener(helper, 1));
    }
}

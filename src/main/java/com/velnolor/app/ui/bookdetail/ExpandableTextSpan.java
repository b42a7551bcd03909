/*
 * Makes a text span that, when tapped, toggles a FolderTextView between folded and expanded, shows
 * the new state on the intro item's fold indicator and redraws the view.
 */
package com.velnolor.app.ui.bookdetail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velnolor.app.ui.bookdetail.epoxy_models.DetailBookIntroItem;
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailBookIntroHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ExpandableTextSpan extends ClickableSpan {
    public final FolderTextView textView;

    public ExpandableTextSpan(FolderTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View widget) {
        FolderTextView view = textView;
        // XOR with true flips the flag, e.g. false becomes true, and the new value is also kept
        // for the indicator.
        boolean expanded = view.expanded ^= true;
        IntroExpandListener listener = view.foldListener;
        if (listener != null) {
            // The listener is cast to DetailBookIntroHolder, so any other IntroExpandListener
            // implementation throws ClassCastException here.
            DetailBookIntroItem.getBinding(((DetailBookIntroHolder) listener).item).foldIndicator.setSelected(expanded);
        }
        view.needsMeasure = false;
        view.invalidate();
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Turns off the underline that ClickableSpan draws by default.
        ds.setUnderlineText(false);
    }
}

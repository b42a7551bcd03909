/*
 * Epoxy model for the VIP footer. bind takes the text already in helpTip4, runs it through
 * RichTextParser, attaches a LinkCallback listener and puts the built spannable back into the same
 * view.
 */
package com.velnolor.app.ui.vip.epoxy_models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.LinkMovementMethod;

import group.deny.app.util.LinkCallback;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;
import com.velnolor.app.widgets.SpecialTextView;

import app.databinding.HelpTipBinding;

import group.deny.app.util.RichTextParser;

@SuppressLint({"NonConstantResourceId"})
public abstract class VipFooterItem extends ViewBindingEpoxyModelWithHolder<HelpTipBinding> {
    @Override
    public void bind(HelpTipBinding binding) {
        SpecialTextView singleLine = binding.helpTip4;
        String s = binding.helpTip4.getText().toString();

        RichTextParser parser = new RichTextParser(s);

        parser.parse();
        parser.listener = new LinkCallback(binding, 3);
        // LinkMovementMethod lets the clickable spans in the built text receive taps.
        singleLine.setMovementMethod(LinkMovementMethod.getInstance());
        Context context = binding.rootView.getContext();
        singleLine.setText(parser.buildSpannable(context, 0));
    }

}

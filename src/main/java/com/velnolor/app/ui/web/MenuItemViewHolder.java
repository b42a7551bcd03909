/*
 * Row holder for MenuAdapter. It looks up the icon and title views once at creation and keeps the
 * Bundle last bound by the adapter in item. The whole row gets an ItemClickListener built from
 * this holder. item stays null until the first bind.
 */
package com.velnolor.app.ui.web;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnolor.app.R;
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_ID = 0;
    public Bundle item;
    public final Function1 onClick;
    public final ImageView iconView;
    public final TextView titleView;

    public MenuItemViewHolder(View view, Function1 onClick) {
        super(view);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = onClick;
        View findViewById = view.findViewById(R.id.icon);
        // Both ids must exist in the row layout, otherwise the not-null check fails construction.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        view.setOnClickListener(new ItemClickListener(this, 29));
    }
}

/*
 * Finds the name, VIP and line views of one reader index row once, when the holder is created, so
 * callers can reuse the references instead of searching the row again.
 */
package com.velnolor.app.ui.reader;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import app.util.ModelMappersKt;

import com.velnolor.app.R;

public final class ReaderIndexViewHolder {
    public final CheckedTextView nameView;
    public final ImageView vipView;
    public final View lineView;

    public ReaderIndexViewHolder(View view) {
        View nameFound = view.findViewById(R.id.reader_index_name);
        ModelMappersKt.requireNotNullNamed(nameFound, "findViewById(...)");
        // The casts assume the row layout's view types; a view of a different type throws
        // ClassCastException here.
        this.nameView = (CheckedTextView) nameFound;
        View vipFound = view.findViewById(R.id.reader_index_vip);
        ModelMappersKt.requireNotNullNamed(vipFound, "findViewById(...)");
        this.vipView = (ImageView) vipFound;
        View lineFound = view.findViewById(R.id.reader_index_line);
        ModelMappersKt.requireNotNullNamed(lineFound, "findViewById(...)");
        this.lineView = lineFound;
    }
}

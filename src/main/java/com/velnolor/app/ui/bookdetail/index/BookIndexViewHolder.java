/*
 * Holds the three views of one catalog row: the chapter name and the locked and unlocked icons.
 * They are looked up once so a row can be rebound without repeating findViewById.
 */
package com.velnolor.app.ui.bookdetail.index;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velnolor.app.R;

public final class BookIndexViewHolder {
    public final TextView nameView;
    public final AppCompatImageView lockView;
    public final AppCompatImageView unlockView;

    public BookIndexViewHolder(View view) {
        // Each cast throws if the row layout changes one of these views to another type.
        View findViewById = view.findViewById(R.id.item_index_name);
        this.nameView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.item_vip_lock);
        this.lockView = (AppCompatImageView) findViewById;
        findViewById = view.findViewById(R.id.item_vip_unlock);
        this.unlockView = (AppCompatImageView) findViewById;
    }
}

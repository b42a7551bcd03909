/*
 * Binds each Prefer into a row showing its class name and a selected or unselected icon.
 */
package com.velnolor.app.ui.reading_preference;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import preference.Prefer;

public final class ReadingPrefersAdapter extends BaseQuickAdapter<Prefer, BaseViewHolder> {

    public ReadingPrefersAdapter() {
        super(R.layout.item_reading_prefer_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, Prefer item) {
        // Registers the icon as a child-click target so the adapter's item-child-click listener
        // gets its taps; isChecked of 1 shows the selected icon, any other value the unselected
        // one.
        helper.addOnClickListener(R.id.iv_preferred)
                .setImageResource(R.id.iv_preferred, item.isChecked == 1 ? R.drawable.ic_reading_preferred_selected : R.drawable.ic_reading_preferred_unselected)
                .setText(R.id.tv_class_name, item.className);
    }
}

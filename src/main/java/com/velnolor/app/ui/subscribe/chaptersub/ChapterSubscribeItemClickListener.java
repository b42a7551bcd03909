/*
 * An item click listener whose simple click callback does nothing, so tapping a row body has no
 * effect.
 */
package com.velnolor.app.ui.subscribe.chaptersub;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ChapterSubscribeItemClickListener extends OnItemClickListener {
    @Override
    public final void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}

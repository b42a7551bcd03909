/*
 * Click listener for carousel items: on a simple item click it only checks, through
 * ModelMappersKt, that the clicked view is not null.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.ModelMappersKt;

public final class CarouselItemClickListener extends OnItemClickListener {
    @Override
    public final void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        ModelMappersKt.requireParameterNotNull(view, "view");
        throw null;
    }
}

/*
 * Item-click listener for BaseQuickAdapter lists whose onSimpleItemClick throws a
 * NullPointerException whenever it is called.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class EmptyItemClickListener extends OnItemClickListener {

    @Override
    public final void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        throw new NullPointerException();
    }

}

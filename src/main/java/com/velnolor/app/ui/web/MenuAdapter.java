/*
 * RecyclerView adapter that shows menu entries. Each entry is a Bundle with "icon" and "title"
 * strings, displayed in a MenuItemViewHolder row inflated from external_web_menu_item. The click
 * callback given at construction is handed to every holder. The Bundle being bound is stored on
 * that holder's item field. The adapter never adds to items itself; callers fill the list.
 */
package com.velnolor.app.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velnolor.app.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends RecyclerView.Adapter {
    public final Function1<android.os.Bundle, kotlin.Unit> onItemClick;
    public final ArrayList<android.os.Bundle> items = new ArrayList<>();

    public MenuAdapter(Function1<android.os.Bundle, kotlin.Unit> function1) {
        this.onItemClick = function1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(menuHolder, "holder");
        // position must lie within items. Recycled holders are rebound, so their item is
        // overwritten on every bind.
        Bundle item = (Bundle) this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        menuHolder.item = item;
        ImageView imageView = menuHolder.iconView;
        // Glide ties the request to the ImageView, so rebinding a recycled row replaces that row's
        // earlier image request.
        Glide.with(imageView).load(item.getString("icon")).into(imageView);
        String string = item.getString("title");
        menuHolder.titleView.setText(string);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.external_web_menu_item, parent, false);
        Intrinsics.checkNotNull(root);
        return new MenuItemViewHolder(root, this.onItemClick);
    }
}

package ui.banner;

import android.view.View;

import com.velnolor.app.ui.library.LibraryItem;

/**
 * A banner page's click: the item under the holder's position (mapped back with % items.size(),
 * as the adapter binds it) is handed to the adapter's click listener, if one is set.
 */
public final class BannerItemClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final BannerViewHolder holder;

    public BannerItemClickListener(BannerAdapter adapter, BannerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        BannerClickListener listener = adapter.clickListener;
        int position = holder.getAdapterPosition();
        if (listener == null || position == -1 || adapter.items.isEmpty()) {
            return;
        }
        LibraryItem item = (LibraryItem) adapter.items.get(position % adapter.items.size());
        listener.onBannerClick(item.act);
    }
}

/*
 * Holds a banner's view; the adapter assigns imageView after construction.
 */
package ui.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}

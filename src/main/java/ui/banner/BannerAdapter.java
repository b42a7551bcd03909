/*
 * Supplies banner images to a RecyclerView as an endless loop. While the list is non-empty the
 * adapter reports Integer.MAX_VALUE positions and maps each one back onto the list by position
 * modulo its size, so scrolling wraps around. Each entry's image string comes from its
 * ActOperation and serves both as the Glide load target and as the source of the item ID. Views
 * are full-size, centre-cropped ImageViews whose clicks go to a BannerItemClickListener built with
 * this adapter and the holder.
 */
package ui.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnolor.app.ui.library.LibraryItem;
import banner.BannerItem;
import com.elritix.domain.model.ActOperation;

import java.util.ArrayList;

public final class BannerAdapter extends RecyclerView.Adapter {

    /**
     * Each entry is cast to BannerItem and then to LibraryItem, so an entry of any other type
     * throws ClassCastException when its ID is asked for or it is bound.
     */
    public ArrayList items;
    public BannerClickListener clickListener;
    public int placeholderColor;
    public int errorColor;

    @Override
    public int getItemCount() {
        // An empty list reports zero positions, so the modulo by items.size() below is never
        // reached with a size of 0.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        // Example: with 3 items, position 7 maps to entry 7 % 3 = 1.
        LibraryItem item = (LibraryItem) (BannerItem) items.get(position % items.size());
        int type = item.type;
        ActOperation operation = item.operation;
        String image;
        switch (type) {
            case 0:
                image = operation.getImage();
                break;
            default:
                image = operation.getImage();
                break;
        }
        // The ID is the image string's hash, so two banners with the same image share an ID, and a
        // null image throws NullPointerException here.
        return image.hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        if (!items.isEmpty()) {
            // Same modulo wrap as getItemId, so a position and its ID refer to the same entry.
            BannerItem item = (BannerItem) items.get(position % items.size());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide
                    .with(viewHolder.itemView.getContext());
            LibraryItem libraryItem = (LibraryItem) item;
            int type = libraryItem.type;
            ActOperation operation = libraryItem.operation;
            String image;
            switch (type) {
                case 0:
                    image = operation.getImage();
                    break;
                default:
                    image = operation.getImage();
                    break;
            }
            // -1 (the BannerView's default) falls back to the fixed light grey; any other value is
            // the drawable its caller sets (the shelf's ActOperationListener: banner_placeholder).
            com.bumptech.glide.RequestBuilder withPlaceholder = (com.bumptech.glide.RequestBuilder) requestManager
                    .load(image)
                    .placeholder(placeholderColor == -1 ? new android.graphics.drawable.ColorDrawable(Color.parseColor("#FFEEEEEE")) : androidx.core.content.ContextCompat.getDrawable(viewHolder.itemView.getContext(), placeholderColor));
            ((com.bumptech.glide.RequestBuilder) withPlaceholder
                    .error(errorColor == -1 ? new android.graphics.drawable.ColorDrawable(Color.parseColor("#FFEEEEEE")) : androidx.core.content.ContextCompat.getDrawable(viewHolder.itemView.getContext(), errorColor)))
                    .into(viewHolder.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT for both width and height, so the image fills the page.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        final BannerViewHolder holder = new BannerViewHolder(imageView);
        holder.imageView = imageView;
        // The click listener is attached once, when the holder is created, not on each bind.
        holder.itemView.setOnClickListener(new BannerItemClickListener(this, holder));
        return holder;
    }
}

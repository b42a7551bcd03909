/*
 * Binds bulk-unlock options into list rows whose text, background and colors follow the reader's
 * current theme and the selected row. Each row gets a title (an "all" label for type 4, otherwise
 * a chapter-count title), a singular or plural chapter label, and a discount description whose
 * visibility depends on price versus originalPrice. themeSettings and selectedPosition are read on
 * every bind, so a row shows their changes only after it is rebound.
 */
package app.framework.common.ui.reader_group.unlock;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import app.model.BulkUnlockItem;

import layout.PageLayout;

import app.util.ModelMappersKt;

public final class ReaderUnlockBulkAdapter extends BaseQuickAdapter<BulkUnlockItem, BaseViewHolder> {
    
    /**
     * Must be set before the first bind; its config.theme supplies the theme key and the text
     * colors.
     */
    public PageLayout themeSettings;
    
    /**
     * Compared with each row's getBindingAdapterPosition to decide which row gets the selected
     * look.
     */
    public int selectedPosition;
    
    public ReaderUnlockBulkAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, BulkUnlockItem item) {
        ModelMappersKt.requireParameterNotNull(baseViewHolder, "helper");
        ModelMappersKt.requireParameterNotNull(item, "item");
        
        // type 4 is the entry that unlocks all chapters
        boolean isAllUnlock = item.type == 4;
        
        baseViewHolder.setText(R.id.download_title, isAllUnlock ? this.mContext.getString(R.string.search_filter_all) : this.mContext.getString(R.string.reader_unlock_bulk_list_title, Integer.valueOf(item.chapterCount)))
                .setText(R.id.chapter, this.mContext.getString(item.chapterCount == 1 ? R.string.reader_unlock_bulk_chapter : R.string.reader_unlock_bulk_chapters))
                .setText(R.id.download_discount, item.getDiscountDesc())
                .setGone(R.id.download_discount, item.price != item.originalPrice);
        // Themes "theme.4" and "night_theme" each get their own background drawable, and every
        // other theme shares a third.
        String themeName = this.themeSettings.config.theme.getKey();
        // A selected title gets a fixed color in the night theme and the theme text color
        // otherwise, and an unselected title always gets the theme text color. The chapter label
        // follows the title's rule when selected and uses the secondary text color when not.
        baseViewHolder.setBackgroundRes(R.id.download_item,
                        ModelMappersKt.equalsNullSafe(themeName, "theme.4") ? R.drawable.bg_unlock_bulk_item_8dp
                        : ModelMappersKt.equalsNullSafe(themeName, "night_theme") ? R.drawable.bg_unlock_bulk_black_item : R.drawable.bg_unlock_bulk_other_item)
                .setTextColor(R.id.download_title, this.selectedPosition == baseViewHolder.getBindingAdapterPosition() && ModelMappersKt.equalsNullSafe(this.themeSettings.config.theme.getKey(), "night_theme") ? Color.parseColor("#E6FFFFFF") : this.themeSettings.config.theme.getTextColor())
                .setTextColor(R.id.chapter, this.selectedPosition == baseViewHolder.getBindingAdapterPosition() ? ModelMappersKt.equalsNullSafe(this.themeSettings.config.theme.getKey(), "night_theme") ? Color.parseColor("#E6FFFFFF") : this.themeSettings.config.theme.getTextColor() : this.themeSettings.config.theme.getSecondaryTextColor());
        // The container's selected flag uses the same position check as the colors.
        baseViewHolder.getView(R.id.download_item).setSelected(this.selectedPosition == baseViewHolder.getBindingAdapterPosition());
    }
}

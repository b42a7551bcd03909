/*
 * Fills each bookmark row with its title, its content trimmed of outer whitespace and its time
 * formatted in the app's current locale, then picks the description color from nightMode and the
 * divider background from highlightLine.
 */
package com.velnolor.app.ui.reader.mark;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import group.deny.velnolor.injection.AppInjection;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;


import app.model.BookmarkItem;

public final class BookmarkAdapter extends BaseQuickAdapter<BookmarkItem, BaseViewHolder> {

    /**
     * Chooses the description text color, read only inside convert, so rows already on screen
     * change only after they are bound again.
     */
    public boolean nightMode;
    // Whether the page has a texture background; the rows are drawn the same either way.
    public boolean textureTheme;

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public boolean isTextureTheme() {
        return textureTheme;
    }

    public void setTextureTheme(boolean textureTheme) {
        this.textureTheme = textureTheme;
    }
    /**
     * Picks the background of the line view; like nightMode it has effect only when a row is
     * bound.
     */
    public boolean highlightLine;

    /**
     * The int goes straight to BaseQuickAdapter as the row layout resource.
     */
    public BookmarkAdapter(int i10) {
        super(i10);
    }

    @Override
    public final void convert(BaseViewHolder helper, BookmarkItem item) {
        helper.setText(R.id.title, item.title)
                .setText(R.id.desc, kotlin.text.StringsKt.trim((CharSequence) item.content).toString());
        String pattern = this.mContext.getResources().getString(R.string.datetime_format_minute);
        Locale userLocale = AppInjection.currentLocale;
        // A new formatter is built on each bind from the string resource pattern and
        // AppInjection.currentLocale, so no SimpleDateFormat instance is shared between calls.
        DateFormat timeFormat = new SimpleDateFormat(pattern, userLocale);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.time);
        String format = timeFormat.format(calendar.getTime());
        helper.setText(R.id.time, format)
                .setTextColor(R.id.desc, this.nightMode ? ContextCompat.getColor(this.mContext, R.color.color_A3A1A6) : ContextCompat.getColor(this.mContext, R.color.color_22162E))
                .setBackgroundRes(R.id.line, this.highlightLine ? R.color.color_EDEDED : R.color.color_1Afff);
    }
}

/*
 * Sets up the fixed measurements for a drawable that draws an icon beside a line of text. Every
 * size is converted from dp or sp to pixels once, in the constructor, and the text is measured
 * into textBounds with a 14sp paint. The decoration image is loaded lazily.
 */
package com.velnolor.app.ui.reader;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import app.util.ModelMappersKt;

import com.welvano.app.drawable.IconTextDrawable;

import app.book.db.ScreenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import layout.PageLayout;

public final class ChapterAdDrawable extends IconTextDrawable {
    public final Context context;
    public final Rect textBounds;
    public final Lazy decorationImage$delegate;
    public final RectF bounds;
    public final PageLayout layout;
    public final int stripInset;
    public final float stripHeight;
    public final float iconWidth;
    public final float iconHeight;
    public final int iconTextGap;
    public final int stripPadding;
    public final String text;
    public final TextPaint textPaint;

    public ChapterAdDrawable(Context context, PageLayout layout, String text) {
        super();
        ModelMappersKt.requireParameterNotNull(layout, "layout");
        this.context = context;
        this.layout = layout;
        this.text = text;
        this.textBounds = new Rect();
        // Lazy, so the image is created on first read rather than during construction; the lambda
        // gets this drawable.
        this.decorationImage$delegate = LazyKt.lazy(new DecorationImageLambda(this));
        this.bounds = new RectF();
        this.stripInset = (int) ScreenUtils.dpToPx(42);
        this.stripHeight = ScreenUtils.dpToPx(40.0f);
        this.iconWidth = ScreenUtils.dpToPx(20.0f);
        this.iconHeight = ScreenUtils.dpToPx(20.0f);
        this.iconTextGap = (int) ScreenUtils.dpToPx(4);
        this.stripPadding = (int) ScreenUtils.dpToPx(12);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint paint = new TextPaint(1);
        paint.setTextSize(ScreenUtils.spToPx(14.0f));
        // text is never null-checked, so a null text throws NullPointerException here.
        paint.getTextBounds(text, 0, text.length(), this.textBounds);
        this.textPaint = paint;
    }
}

package com.velnolor.app.ui.reader.drawable;

/**
 * What the reader draws on a locked chapter's unlock page (price, coins, gems, vouchers,
 * auto-unlock box).
 */
public abstract class ChapterUnlockDrawable extends ReaderDrawable {
}

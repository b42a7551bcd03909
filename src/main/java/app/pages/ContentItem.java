/*
 * Immutable value describing a reading position: chapter, position, direction, an auto-flip flag
 * and the provider that supplies the chapter's pages. Equality and hashing cover all five fields.
 */
package app.pages;

import kotlin.jvm.internal.Intrinsics;

public final class ContentItem {
    public final int chapterId;
    public final int position;
    public final int direction;
    public final boolean autoFlip;
    public final PageProvider chapterProvider;
    public ContentItem(int chapterId, int position, int direction, boolean autoFlip, PageProvider chapterProvider) {
        this.chapterId = chapterId;
        this.position = position;
        this.direction = direction;
        this.autoFlip = autoFlip;
        this.chapterProvider = chapterProvider;
    }
    /**
     * Compares each field in declaration order and returns false at the first difference.
     * Intrinsics.areEqual makes the provider comparison null-tolerant.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (! (other instanceof ContentItem)) return false;
        ContentItem o = (ContentItem)other;
        int value = this.chapterId;
        if (value != o.chapterId) return false;
        value = this.position;
        if (value != o.position) return false;
        value = this.direction;
        if (value != o.direction) return false;
        if (this.autoFlip != o.autoFlip) return false;
        if (! Intrinsics.areEqual(this.chapterProvider, o.chapterProvider)) return false;
        return true;
    }
    /**
     * Combines the five field hashes with the usual multiply-by-31 scheme, using 0 for a null
     * provider, which keeps it consistent with equals.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.chapterId);
        result = result * 31 + Integer.hashCode(this.position);
        result = result * 31 + Integer.hashCode(this.direction);
        result = result * 31 + Boolean.hashCode(this.autoFlip);
        result = result * 31 + (chapterProvider == null ? 0 : chapterProvider.hashCode());
        return result;
    }
    public String toString() {
        return "ContentItem(chapterId=" + this.chapterId +
                ", position=" + this.position +
                ", direction=" + this.direction +
                ", autoFlip=" + this.autoFlip +
                ", chapterProvider=" + this.chapterProvider + ")";
    }
}

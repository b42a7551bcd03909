package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a share sends: its text, image, link and title (ShareInfoMapper).
 */
public final class ShareInfo {
    public final String content;
    public final String img;
    public final String link;
    public final String title;

    public ShareInfo(String content, String img, String link, String title) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(title, "title");
        this.content = content;
        this.img = img;
        this.link = link;
        this.title = title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareInfo)) {
            return false;
        }
        ShareInfo that = (ShareInfo) other;
        return Intrinsics.areEqual(this.content, that.content)
                && Intrinsics.areEqual(this.img, that.img)
                && Intrinsics.areEqual(this.link, that.link)
                && Intrinsics.areEqual(this.title, that.title);
    }

    public int hashCode() {
        int result = this.content.hashCode();
        result = result * 31 + this.img.hashCode();
        result = result * 31 + this.link.hashCode();
        result = result * 31 + this.title.hashCode();
        return result;
    }

    public String toString() {
        return "ShareInfo("
                + "content=" + this.content
                + ", img=" + this.img
                + ", link=" + this.link
                + ", title=" + this.title
                + ")";
    }

    /** The share picture (img), under the name the share dialog takes it by. */
    public final String getImageUrl() {
        return img;
    }

    /** The share text (content), under the name the share dialog takes it by. */
    public final String getDescription() {
        return content;
    }
}

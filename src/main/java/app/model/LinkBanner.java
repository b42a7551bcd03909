/*
 * Immutable triple of url, image and floatImage strings, all required non-null, with equality and
 * hashing over the three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class LinkBanner {

    public final String url;
    public final String image;
    public final String floatImage;

    public LinkBanner(String url, String image, String floatImage) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(floatImage, "floatImage");
        this.url = url;
        this.image = image;
        this.floatImage = floatImage;
    }

    /**
     * Strings compare by content through Intrinsics.areEqual, so two banners built from equal text
     * are equal even when the String objects are different instances.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkBanner)) {
            return false;
        }
        LinkBanner linkBanner = (LinkBanner) obj;
        if (!Intrinsics.areEqual(this.url, linkBanner.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, linkBanner.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floatImage, linkBanner.floatImage)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from url's hash times 31 and threads image through ObjectUtils.hashStringSeeded.
     * floatImage's hash is added last with no final multiply. The constructor makes all three
     * strings non-null, so calling hashCode on them directly cannot meet a null.
     */
    @Override
    public final int hashCode() {
        int result = this.url.hashCode() * 31;
        result = ObjectUtils.hashStringSeeded(this.image, result, 31);
        return this.floatImage.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LinkBanner(url=");
        sb.append(this.url);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", floatImage=");
        return ObjectUtils.finishWithString(sb, this.floatImage, ")");
    }
}

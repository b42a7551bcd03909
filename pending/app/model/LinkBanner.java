package app.model;

import app.util.ModelMappersKt;
import util.ObjectUtils;

/**
 * All three strings are required non-null, and all three take part in equality.
 */
public final class LinkBanner {

    public final String url;
    public final String image;
    public final String floatImage;

    public LinkBanner(String url, String image, String floatImage) {
        ModelMappersKt.requireParameterNotNull(url, "url");
        ModelMappersKt.requireParameterNotNull(image, "image");
        ModelMappersKt.requireParameterNotNull(floatImage, "floatImage");
        this.url = url;
        this.image = image;
        this.floatImage = floatImage;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkBanner)) {
            return false;
        }
        LinkBanner linkBanner = (LinkBanner) obj;
        if (!ModelMappersKt.equalsNullSafe(this.url, linkBanner.url)) {
            return false;
        }
        if (!ModelMappersKt.equalsNullSafe(this.image, linkBanner.image)) {
            return false;
        }
        if (!ModelMappersKt.equalsNullSafe(this.floatImage, linkBanner.floatImage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url is hashed with a direct hashCode() call, relying on the constructor's non-null
        // check.
        int result = this.url.hashCode() * 31;
        result = ObjectUtils.hashString(this.image, result, 31);
        // floatImage is hashed directly and added last, with no trailing multiply by 31.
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

package app.model;

import app.util.ModelMappersKt;

/**
 * Value pairing a tag name with its link. Both are required and both decide equality.
 */
public final class TopTag {
    public final String appLink;
    public final String tagName;

    public TopTag(String appLink, String tagName) {
        ModelMappersKt.requireParameterNotNull(appLink, "appLink");
        ModelMappersKt.requireParameterNotNull(tagName, "tagName");
        this.appLink = appLink;
        this.tagName = tagName;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TopTag) {
                if (ModelMappersKt.equalsNullSafe(this.appLink, ((TopTag) other).appLink)) {
                    if (ModelMappersKt.equalsNullSafe(this.tagName, ((TopTag) other).tagName)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // For example, appLink "a" (hash 97) and tagName "b" (hash 98) give 97 * 31 + 98 = 3105.
        return this.appLink.hashCode() * 31 + this.tagName.hashCode();
    }

    public String toString() {
        return (new StringBuilder("TopTag(appLink="))
                .append(this.appLink)
                .append(", tagName=")
                .append(this.tagName)
                .append(")")
                .toString();
    }
}

/*
 * Holds two non-null Strings, appLink and tagName, compared and hashed by value in that order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TopTag {
    public final String appLink;
    public final String tagName;

    /**
     * Both arguments are checked, so hashCode can call hashCode on both fields directly.
     */
    public TopTag(String appLink, String tagName) {
        Intrinsics.checkNotNullParameter(appLink, "appLink");
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        this.appLink = appLink;
        this.tagName = tagName;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TopTag) {
                if (Intrinsics.areEqual(this.appLink, ((TopTag) other).appLink)) {
                    if (Intrinsics.areEqual(this.tagName, ((TopTag) other).tagName)) {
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
        // Order matters: appLink "a" with tagName "b" hashes to 97*31 + 98 = 3105, while the
        // swapped pair gives 98*31 + 97 = 3135.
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

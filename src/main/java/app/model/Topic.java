/*
 * Holds six non-null Strings, with equals, hashCode and toString over all six in declaration
 * order. The constructor rejects null for every field, so hashCode calls each String's hashCode
 * without null guards.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Topic {
    public final String id;
    public final String name;
    public final String desc;
    public final String link;
    public final String image;
    public final String popPosition;

    /**
     * The checks run in parameter order, so when several arguments are null the exception names
     * the first, for example id before name.
     */
    public Topic(String id, String name, String desc, String link, String image, String popPosition) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(popPosition, "popPosition");
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.link = link;
        this.image = image;
        this.popPosition = popPosition;
    }

    public boolean equals(Object other) {
        // Compares field by field with Intrinsics.areEqual and returns false at the first unequal
        // String. A null argument or one that is not a Topic fails instanceof.
        if (this != other) {
            if (other instanceof Topic) {
                if (Intrinsics.areEqual(this.id, ((Topic) other).id)) {
                    if (Intrinsics.areEqual(this.name, ((Topic) other).name)) {
                        if (Intrinsics.areEqual(this.desc, ((Topic) other).desc)) {
                            if (Intrinsics.areEqual(this.link, ((Topic) other).link)) {
                                if (Intrinsics.areEqual(this.image, ((Topic) other).image)) {
                                    if (Intrinsics.areEqual(this.popPosition, ((Topic) other).popPosition)) {
                                        return true;
                                    }

                                    return false;
                                }

                                return false;
                            }

                            return false;
                        }

                        return false;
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
        // Folds the six String hashes with multiplier 31 and lets overflow wrap. Example: with
        // every field "a" (97), the value runs 97, then 97*31 + 97 = 3104, then 3104*31 + 97 =
        // 96321, and so on for the last three fields.
        return (((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.desc.hashCode()) * 31 + this.link.hashCode()) * 31 + this.image.hashCode()) * 31) + this.popPosition.hashCode();
    }

    public String toString() {
        // Strings appear unquoted in declaration order.
        return (new StringBuilder("Topic(id="))
                .append(this.id)
                .append(", name=")
                .append(this.name)
                .append(", desc=")
                .append(this.desc)
                .append(", link=")
                .append(this.link)
                .append(", image=")
                .append(this.image)
                .append(", popPosition=")
                .append(this.popPosition)
                .append(")")
                .toString();
    }
}

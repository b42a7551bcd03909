/*
 * Holds a menu entry in six non-null Strings and two ints. equals, hashCode and toString each go
 * through the eight fields in declaration order, so a new field has to be added to all three
 * together.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class MotionMenu {
    public final String deepLink;
    public final String icon;
    public final int id;
    public final String title;
    public final String position;
    public final int showType;
    public final String showValue;
    public final String showColor;

    /**
     * Every String parameter is checked and throws with its name if null. No field can therefore
     * be null, which lets hashCode call each String's hashCode directly.
     */
    public MotionMenu(String deepLink, String icon, int id, String title, String position, int showType, String showValue, String showColor) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(showValue, "showValue");
        Intrinsics.checkNotNullParameter(showColor, "showColor");
        this.deepLink = deepLink;
        this.icon = icon;
        this.id = id;
        this.title = title;
        this.position = position;
        this.showType = showType;
        this.showValue = showValue;
        this.showColor = showColor;
    }

    public boolean equals(Object other) {
        // The same instance returns true. A null argument or one that is not a MotionMenu fails
        // instanceof and returns false. Otherwise the fields are compared in order and the first
        // mismatch returns false.
        if (this != other) {
            if (other instanceof MotionMenu) {
                if (Intrinsics.areEqual(this.deepLink, ((MotionMenu) other).deepLink)) {
                    if (Intrinsics.areEqual(this.icon, ((MotionMenu) other).icon)) {
                        if (this.id == ((MotionMenu) other).id) {
                            if (Intrinsics.areEqual(this.title, ((MotionMenu) other).title)) {
                                if (Intrinsics.areEqual(this.position, ((MotionMenu) other).position)) {
                                    if (this.showType == ((MotionMenu) other).showType) {
                                        if (Intrinsics.areEqual(this.showValue, ((MotionMenu) other).showValue)) {
                                            if (Intrinsics.areEqual(this.showColor, ((MotionMenu) other).showColor)) {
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
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the eight fields with multiplier 31 and lets overflow wrap. Example: with deepLink
        // "a" (97), icon "b" (98) and id 3, the running value after three fields is (97*31 +
        // 98)*31 + 3 = 96258.
        return ((((((this.deepLink.hashCode() * 31 + this.icon.hashCode()) * 31 + this.id) * 31 + this.title.hashCode()) * 31 + this.position.hashCode()) * 31 + this.showType) * 31 + this.showValue.hashCode()) * 31 + this.showColor.hashCode();
    }

    public String toString() {
        // Fields appear in declaration order, and the Strings are appended without quotes.
        return (new StringBuilder("MotionMenu(deepLink="))
                .append(this.deepLink)
                .append(", icon=")
                .append(this.icon)
                .append(", id=")
                .append(this.id)
                .append(", title=")
                .append(this.title)
                .append(", position=")
                .append(this.position)
                .append(", showType=")
                .append(this.showType)
                .append(", showValue=")
                .append(this.showValue)
                .append(", showColor=")
                .append(this.showColor)
                .append(")")
                .toString();
    }
}

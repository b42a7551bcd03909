package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A ranking tab of the store: its id, name and link. selected marks the tab the screen shows; it
 * is the screen's state, not the server's, so equality leaves it out.
 */
public final class RankTitle {
    public final int rankId;
    public final String rankName;
    public final String deepLink;
    public boolean selected;

    public RankTitle(int rankId, String rankName, String deepLink) {
        Intrinsics.checkNotNullParameter(rankName, "rankName");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        this.rankId = rankId;
        this.rankName = rankName;
        this.deepLink = deepLink;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankTitle)) {
            return false;
        }
        RankTitle that = (RankTitle) other;
        return this.rankId == that.rankId
                && Intrinsics.areEqual(this.rankName, that.rankName)
                && Intrinsics.areEqual(this.deepLink, that.deepLink);
    }

    public int hashCode() {
        int result = Integer.hashCode(this.rankId);
        result = result * 31 + this.rankName.hashCode();
        result = result * 31 + this.deepLink.hashCode();
        return result;
    }

    public String toString() {
        return "RankTitle(rankId=" + this.rankId + ", rankName=" + this.rankName + ", deepLink="
                + this.deepLink + ", selected=" + this.selected + ")";
    }

    /** The ranking id, as the store screen reads it. */
    public int getId() {
        return rankId;
    }

    /** The deep link the tab opens. */
    public String getLink() {
        return deepLink;
    }

    /** The tab's link, under the store title row's name. */
    public final String getUrl() {
        return deepLink;
    }

    /** The tab's name, as the ranking catalog row shows it. */
    public final String getTitle() {
        return rankName;
    }
}

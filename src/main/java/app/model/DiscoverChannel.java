/*
 * Pairs a fixed channelId with a name that can be reassigned, with equality and hashing over both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverChannel {

    public final String channelId;
    /**
     * Mutable but part of equals and hashCode, so renaming a channel stored in a hash set or used
     * as a map key leaves it filed under its old hash.
     */
    public String name;

    public DiscoverChannel(String channelId, String name) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.channelId = channelId;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverChannel)) {
            return false;
        }
        DiscoverChannel discoverChannel = (DiscoverChannel) obj;
        if (!Intrinsics.areEqual(this.channelId, discoverChannel.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, discoverChannel.name)) {
            return false;
        }
        return true;
    }

    /**
     * The constructor makes both strings non-null, so hashCode calls them directly: channelId's
     * hash times 31 plus name's hash.
     */
    @Override
    public final int hashCode() {
        return (this.channelId.hashCode() * 31) + this.name.hashCode();
    }

    @Override
    public final String toString() {
        String name = this.name;
        StringBuilder sb = new StringBuilder("DiscoverChannel(channelId=");
        sb.append(this.channelId);
        sb.append(", name=");
        sb.append(name);

        sb.append(")");
        return sb.toString();
    }
}

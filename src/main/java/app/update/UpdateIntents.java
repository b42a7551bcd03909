/*
 * Holds the update intents and timestamps for one update check and picks the PendingIntent for a
 * requested update type. Type 0 is served by the flexible pair and type 1 by the immediate pair. A
 * fallback intent is used only when the primary one is null, the request allows asset-pack
 * deletion and availableSinceMillis is not after nowMillis.
 */
package app.update;

import android.app.PendingIntent;

public final class UpdateIntents {
    public final int updateType;
    public final int allowedTypes;
    public final long availableSinceMillis;
    public final PendingIntent immediateIntent;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateFallbackIntent;
    public final PendingIntent flexibleFallbackIntent;
    /**
     * The moment fixed at construction that getPendingIntent treats as now, instead of reading the
     * clock.
     */
    public final long nowMillis;

    public boolean launched = false;

    public UpdateIntents(int updateType, int allowedTypes, long availableSinceMillis, long nowMillis, PendingIntent immediateIntent, PendingIntent flexibleIntent, PendingIntent immediateFallbackIntent, PendingIntent flexibleFallbackIntent) {
        this.updateType = updateType;
        this.allowedTypes = allowedTypes;
        this.availableSinceMillis = availableSinceMillis;
        this.nowMillis = nowMillis;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
    }

    /**
     * For example, type 0 with no flexibleIntent, deletion allowed, availableSince 1000 and now
     * 2000 returns flexibleFallbackIntent. Availability at 3000 returns null, as does any type
     * other than 0 or 1.
     */
    public final PendingIntent getPendingIntent(com.google.android.play.core.appupdate.AppUpdateOptions request) {
        long now = this.nowMillis;
        boolean allowFallback = request.allowAssetPackDeletion();
        long availableSince = this.availableSinceMillis;
        if (request.appUpdateType() == 0) {
            PendingIntent pendingIntent = this.flexibleIntent;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            boolean elapsed = availableSince <= now;
            if (allowFallback) {
                if (elapsed) {
                    return this.flexibleFallbackIntent;
                }
                return null;
            }
            return null;
        }
        if (request.appUpdateType() == 1) {
            PendingIntent pendingIntent2 = this.immediateIntent;
            if (pendingIntent2 != null) {
                return pendingIntent2;
            }
            boolean elapsedImmediate = availableSince <= now;
            if (allowFallback && elapsedImmediate) {
                return this.immediateFallbackIntent;
            }
        }
        return null;
    }
}

/*
 * Checks which pending intent UpdateIntents returns for an update request. The primary intent of
 * the requested type comes first. The type's fallback intent is returned only when the options
 * allow it and the update is due.
 */
package app.update

import android.app.PendingIntent
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.google.android.play.core.appupdate.AppUpdateOptions
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which pending intent the in-app update flow launches for a flexible (0) or immediate (1) request. */
@RunWith(RobolectricTestRunner::class)
class UpdateIntentsTest {
    /**
     * Each request code makes a separate PendingIntent object, so assertSame can tell which one
     * was returned.
     */
    private fun intent(code: Int): PendingIntent =
        PendingIntent.getActivity(RuntimeEnvironment.getApplication(), code, Intent(), PendingIntent.FLAG_IMMUTABLE)

    /**
     * The allowFallback flag is passed to setAllowAssetPackDeletion, which the assertions below
     * treat as permission to fall back.
     */
    private fun options(type: Int, allowFallback: Boolean) =
        AppUpdateOptions.newBuilder(type).setAllowAssetPackDeletion(allowFallback).build()

    @Test
    fun primaryFirstThenFallbackOnlyWhenAllowedAndDue() {
        val immediate = intent(1)
        val flexibleFallback = intent(2)
        val immediateFallback = intent(3)
        // No flexible intent; available since 1000, now 1000 (due).
        val due = UpdateIntents(0, 0, 1000L, 1000L, immediate, null, immediateFallback, flexibleFallback)
        assertSame(immediate, due.getPendingIntent(options(1, false)))
        // The flexible primary is null and the update is due, so the allowed flexible fallback is
        // returned.
        assertSame(flexibleFallback, due.getPendingIntent(options(0, true)))
        // With the same null primary but no permission, nothing is returned.
        assertNull(due.getPendingIntent(options(0, false)))
        // Not yet due: no fallback even when allowed.
        val early = UpdateIntents(0, 0, 2000L, 1000L, null, null, immediateFallback, flexibleFallback)
        assertNull(early.getPendingIntent(options(0, true)))
        // The immediate primary is null here too, and the allowed fallback still stays back while
        // the update is not due.
        assertNull(early.getPendingIntent(options(1, true)))
    }
}

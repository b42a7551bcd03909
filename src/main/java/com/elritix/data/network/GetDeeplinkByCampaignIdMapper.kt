/*
 * Reads the "deeplink" entry from a response map, falling back to an empty string.
 */
package com.elritix.data.network

internal object GetDeeplinkByCampaignIdMapper : (Map<String, String>) -> String {
    override fun invoke(it: Map<String, String>) = it["deeplink"] ?: ""
}

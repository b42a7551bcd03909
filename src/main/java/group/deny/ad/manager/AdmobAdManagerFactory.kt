/*
 * Each call builds a new AdManager; nothing is cached or shared.
 */
package group.deny.ad.manager

import group.deny.ad.admob.AdManager

internal object AdmobAdManagerFactory : () -> AdManager {
    override fun invoke(): AdManager = AdManager()
}

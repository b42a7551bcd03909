/*
 * A function object that turns one AdConfigEntity into an AdConfig by handing it to n1_2.p0 and
 * returning the result.
 */
package com.elritix.data

import app.model.AdConfig
import com.google.android.gms.measurement.internal.n1_2
import entity.AdConfigEntity

private object AdsDataRepositoryGetAdConfigByPageFlow1 : ((AdConfigEntity) -> AdConfig) {
    override fun invoke(it: AdConfigEntity): AdConfig {
        return n1_2.p0(it)
    }
}

/*
 * A function object that converts a list of AdConfigEntity to AdConfig with one n1_2.p0 call per
 * element, so order and size are kept and an empty list yields an empty list.
 */
package com.elritix.data

import app.model.AdConfig
import com.google.android.gms.measurement.internal.n1_2
import entity.AdConfigEntity

private object AdsDataRepositoryGetAllConfigFlow1 : ((List<AdConfigEntity>) -> List<AdConfig>) {
    override fun invoke(it: List<AdConfigEntity>): List<AdConfig> {
        return it.map { word -> n1_2.p0(word) }
    }
}

/*
 * Serializable value holder for one ranking choice: ids, title, type and two icon URLs.
 */
package com.elritix.domain.model

import java.io.Serializable

data class RankingSelect(
    val dataType: Int,
    val rankId: Int,
    val rankTitle: String,
    val iconUrl: String,
    val iconUrlActive: String,
    val rankType: String,
) : Serializable

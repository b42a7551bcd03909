package com.elritix.data.network.model

/** A book's three scores: translation quality, story development and story theme. */
data class ScoreInfoModel(
    @JvmField val translationQuality: Int = 0,
    @JvmField val storyDevelopment: Int = 0,
    @JvmField val storyTheme: Int = 0
)

package com.elritix.domain.model

/** Load state of a store section (StoreRecommend.state) as the home screens switch on it. */
enum class State { LOADING, SUCCESS, ERROR, EMPTY }

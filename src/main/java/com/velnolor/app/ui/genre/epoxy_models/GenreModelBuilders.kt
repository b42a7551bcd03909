package com.velnolor.app.ui.genre.epoxy_models

import com.airbnb.epoxy.ModelCollector

/** Builds a genre cell with [init] and adds it to the controller, Epoxy's Kotlin DSL style. */
inline fun ModelCollector.genreItem(init: GenreItemModel.() -> Unit) {
    add(GenreItemModel().apply(init))
}

/** Builds a genre group's title row with [init] and adds it. */
inline fun ModelCollector.genreTitleItem(init: GenreTitleItem_.() -> Unit) {
    add(GenreTitleItem_().apply(init))
}

/** Builds a group tab with [init] and adds it. */
inline fun ModelCollector.genreTopItem(init: GenreTopItemModel.() -> Unit) {
    add(GenreTopItemModel().apply(init))
}

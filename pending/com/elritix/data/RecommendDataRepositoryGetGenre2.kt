/*
 * Maps network genre models to Genre objects, one to one and in order, tagging each with the
 * section ID given at construction.
 */
package com.elritix.data

import app.model.Genre
import com.elritix.data.network.model.GenreModel

internal class RecommendDataRepositoryGetGenre2(private val sectionId: Int) :
    (List<GenreModel>) -> List<Genre> {
    override fun invoke(models: List<GenreModel>): List<Genre> {
        return models.map {
            Genre(it.id, it.name, sectionId, it.tag, it.image)
        }
    }

}

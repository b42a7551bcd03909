/*
 * Acts as the success handler for the user center menu request. It caches the menus for the
 * current user and language, records the current time under a separate key, then hands the list to
 * the Rx emitter and completes it.
 */
package com.elritix.data

import app.framework.common.ui.reader_group.concatStrings
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.elritix.data.network.model.MotionMenuModel
import io.reactivex.Emitter

internal class GetUserCenterMotionMenu11(
    private val repository: UserDataRepository,
    private val emitter: Emitter<List<MotionMenuModel>>
) :
    Function1<List<MotionMenuModel>, Unit> {
    override fun invoke(menus: List<MotionMenuModel>) {

        repository.source.cache.apply {

            val currentTime = System.currentTimeMillis()
            val userId = repository.source.getUserId().toString()
            val language = repository.source.cache.getLanguage()
            val timeKey = concatStrings(
                "motion_menu_time_",
                userId,
                language
            )
            putLong(currentTime, timeKey)

            // Moshi needs the parameterized List<MotionMenuModel> type to build one adapter for
            // the whole list.
            val type = Types.newParameterizedType(List::class.java, MotionMenuModel::class.java)
            val adapter: JsonAdapter<List<MotionMenuModel>> =
                client.serializer.adapter(type)
            // User id and language are joined with no separator, e.g. user 7 with "en" gives the
            // key motion_menu_7en.
            putString("motion_menu_$userId$language", adapter.toJson(menus))
        }

        // Emission happens only after both cache writes return, and onComplete ends the stream
        // after this single list.
        emitter.onNext(menus)
        emitter.onComplete()
    }
}

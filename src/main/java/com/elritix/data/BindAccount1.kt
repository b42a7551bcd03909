/*
 * Saves the bound-account response as JSON in an MMKV store that belongs to the current user.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BindAccountModelJsonAdapter

internal class BindAccount1(private val repository: UserDataRepository) :
    Function1<BindAccountModel, Unit> {
    override fun invoke(model: BindAccountModel) {

        val source = repository.source
        val cache = source.cache
        val userId = source.getUserId()
        // The store id embeds the user id, e.g. user 42 gives "user:42:account", and inside it the
        // entry key is that same id as text.
        val mmkv = MMKV.mmkvWithID("user:$userId:account")
        val json = BindAccountModelJsonAdapter(cache.client.serializer).toJson(model)
        mmkv.encode(userId.toString(), json)
    }
}

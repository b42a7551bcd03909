/*
 * After an avatar upload, writes the returned image URL into the locally stored user.
 */
package com.elritix.data

import com.elritix.data.network.model.UploadAvatarModel

internal class UploadAvatar1(private val repository: UserDataRepository) :
    Function1<UploadAvatarModel, Unit> {
    override fun invoke(model: UploadAvatarModel) {

        val database = repository.source.database
        val url = model.avatarData?.url
        // Nothing changes when the response has no URL or no user is stored.
        if (url != null) {
            val dataHelper = database.database.appDatabase.userDao()
            val user = dataHelper.loadUser()
            if (user != null) {
                user.avatar = url
                // Setting avatar changes only the loaded object; updateUser writes it back to the
                // database.
                dataHelper.updateUser(user)
            }
        }
    }
}

/*
 * Applies a newly received User to CoreStore: stores the token, passes it to the network layer,
 * then sets user info and id and publishes the id on sessionUserIds. Users registered more than
 * seven days ago get "is_new_user" set false in the cache.
 */
package com.elritix.data

import entity.User

internal class CoreStoreListenUpTokenDisposable1(
    private val coreStore: CoreStore
) : Function1<User, Unit> {

    override fun invoke(user: User) {
        coreStore.token = user.token
        // A null token is passed to the network as an empty string, while coreStore.token keeps
        // the null.
        coreStore.network.setToken(user.token ?: "")
        coreStore.apply {
            this.user = user.toUserInfo()
            userId = user.id
            database.sessionUserIds.onNext(user.id)

            /*
            * 如果 7 天前的 ts 大于用户 注册时间 标记为老用户
            * */
            val day7 = (System.currentTimeMillis() - 604800000L) / 1000

            val newUserKey = "is_new_user"

            // Only older registrations write the flag; newer ones leave any stored value
            // untouched.
            if (user.registerTime < day7) {
                cache.putBoolean(newUserKey, false)
            }
        }
    }

}

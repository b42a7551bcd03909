package group.deny.platform_api

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.suspendCoroutine

suspend fun Context.requestPushTokenTo(block: (field: String, value: String) -> Unit) {

    // The Firebase token is reported once for each registered provider key.
    for (key in PushProvider.tokenProviders.keys) {
        // Suspends until the token task completes; a failed task or null token skips block for
        // this key.
        val token = suspendCoroutine<String?> { continuation ->
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { task ->
                    continuation.resumeWith(Result.success(if (task.isSuccessful) task.result else null))
                }
        }
        block(key as String, token ?: continue)
    }
}

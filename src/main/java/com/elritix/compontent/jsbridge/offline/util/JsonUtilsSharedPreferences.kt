/*
 * Returns the private SharedPreferences file named sp_h5_offline, looked up through the context
 * held by DatabaseHolder on each invocation.
 */
package com.elritix.compontent.jsbridge.offline.util

import android.content.Context
import android.content.SharedPreferences
import app.lanvidex.DatabaseHolder

internal object JsonUtilsSharedPreferencesImpl : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        return DatabaseHolder.CONTEXT.getSharedPreferences("sp_h5_offline", Context.MODE_PRIVATE)
    }
}

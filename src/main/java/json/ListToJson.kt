@file:JvmName("ListToJson")

package json

import com.squareup.moshi.Moshi

/** A list of one element class as JSON (MoshiLists does the work). */
fun <T> listToJson(moshi: Moshi, clazz: Class<T>, list: List<T>): String = MoshiLists.toJson(moshi, clazz, list)

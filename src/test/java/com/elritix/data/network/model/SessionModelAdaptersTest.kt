/*
 * Reads and writes session API models through the converters that Retrofit's MoshiConverterFactory
 * supplies, the same path a call's body takes. read wraps a JSON string in a response body and
 * converts it. write converts a value into a request body and reads its bytes back as UTF-8. Each
 * model is checked both ways, and a null required field is checked to fail with its JSON path.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Store channels, the check-in calendar and a share read and written through Retrofit's Moshi converter. */
class SessionModelAdaptersTest {
    /**
     * The base URL is only needed to build Retrofit; no request is ever sent.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()

    private fun <T> read(type: Class<T>, json: String): T =
        retrofit.responseBodyConverter<T>(type, arrayOf()).convert(json.toResponseBody("application/json".toMediaType()))!!

    private fun <T> write(type: Class<T>, value: T): String =
        Buffer().also { retrofit.requestBodyConverter<T>(type, arrayOf(), arrayOf()).convert(value)!!.writeTo(it) }.readUtf8()

    @Test
    fun channelsSignInAndShareRoundTrip() {
        val channels = read(DiscoverChannelListModel::class.java,
            """{"list":[{"channel_id":"10","name":"Boys"},{"channel_id":"11","name":"Girls","sort":2}],"total":2}""")
        assertEquals(listOf("10" to "Boys", "11" to "Girls"), channels.list.map { it.channelId to it.name })
        assertEquals(channels, read(DiscoverChannelListModel::class.java, write(DiscoverChannelListModel::class.java, channels)))

        val sign = read(WelfareSignModel::class.java,
            """{"welfare_list":[{"day":1,"premium":10,"status":1,"coin":0,"type":1,"title":"Day 1","icon":"a.png"},
              |{"day":2,"premium":20,"title":"Day 2"}],"today_premium":"10","tomorrow_premium":"20",
              |"today_date":"2026-12-14"}""".trimMargin())
        assertEquals(20, sign.welfareList[1].premium)
        // Day 2 has no status in the JSON and takes 0.
        assertEquals(0, sign.welfareList[1].status)
        // bgCover is absent and takes an empty string.
        assertEquals("", sign.bgCover)
        assertEquals(sign, read(WelfareSignModel::class.java, write(WelfareSignModel::class.java, sign)))

        val share = ShareInfoModel(content = "Read this", img = "https://img.example/c.jpg", link = "https://example.com/b/1", title = "A book")
        assertEquals(share, read(ShareInfoModel::class.java, write(ShareInfoModel::class.java, share)))

        try {
            read(DiscoverChannelListModel::class.java, """{"list":[{"channel_id":"10","name":null}]}""")
            fail("a null channel name was accepted")
        } catch (e: JsonDataException) {
            // The message carries the JSON path, here $.list[0].name for the first channel's name.
            assertTrue(e.message, e.message!!.contains("'name' was null at \$.list[0].name"))
        }
    }
}

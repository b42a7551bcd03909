/*
 * Runs DialogDataModel's Moshi adapter over a full popup JSON: snake_case keys fill the
 * properties, an unknown key is skipped, an absent key takes its default, a write-then-read round
 * trip keeps the values, and a missing id or a null title is rejected with JsonDataException.
 */
package operation.dialog.lib.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The operation popup's own generated adapter: keys, defaults, the required id. */
class DialogDataModelJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(DialogDataModel::class.java)

    @Test
    fun readsWritesAndRejectsAPopupWithoutId() {
        // trimMargin strips the leading "|" margins; "unknown" has no property and must not fail
        // the read.
        val json = """{"id":42,"layout_type":3,"action_type":"open_url","extra_data":{"book_id":"1001"},
            |"image":"https://img.example/p.png","title":"Weekend bonus","content":"Top up today",
            |"button_text":"Go","send_time":1700000000,"deeplink":"velnolor://navigator/pay","unknown":[1,2]}""".trimMargin()
        val popup = adapter.fromJson(json)!!
        assertEquals(42, popup.id)
        assertEquals(3, popup.layoutType)
        assertEquals(mapOf("book_id" to "1001"), popup.extraData)
        assertEquals(1700000000L, popup.sendTime)
        // touch_event is absent from the JSON, so this is the property's default.
        assertEquals("", popup.touchEvent)

        val again = adapter.fromJson(adapter.toJson(popup))!!
        assertEquals(popup.title, again.title)
        assertEquals(popup.deeplink, again.deeplink)
        assertEquals(popup.extraData, again.extraData)

        try {
            adapter.fromJson("""{"title":"no id"}""")
            fail("a popup without id was accepted")
        } catch (e: JsonDataException) {
            // Passing e.message as the assertion text shows the actual message if its wording
            // changes.
            assertTrue(e.message, e.message!!.contains("Required value 'id' missing"))
        }
        try {
            adapter.fromJson("""{"id":1,"title":null}""")
            fail("a null title was accepted")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("Non-null value 'title'"))
        }
    }
}

/*
 * Reads API models through adapters found by a Moshi instance with no added factories, so each
 * model uses its generated adapter. The tests check that JSON names map to the property names and
 * that absent fields take their defaults. They also check that a write followed by a read gives an
 * equal object, that a nested list maps to PersonalizedItem values, and that an envelope with null
 * data parses.
 */
package com.elritix.data.network.model

import app.model.PersonalizedItem
import com.elritix.data.PersonalizedBookMapper
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The API models read and written through the project's own generated adapters. */
class NetworkModelJsonAdaptersTest {
    /**
     * One Moshi instance shared by all tests; no adapters are registered, so each lookup resolves
     * to the model's generated adapter.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun bookKeepsItsAuthorAndCoverAndDefaultsWhatIsAbsent() {
        val adapter = moshi.adapter(BookModel::class.java)
        val book = adapter.fromJson(
            """{"book_id":1001,"section_id":2,"book_name":"The Long Night","author_name":"Ann Lee",
              |"book_intro":"A tale.","book_update":1700000000,"book_chapters":120,"last_chapter_id":99120,
              |"book_status":1,"whole_subscribe":true,"book_cover":{"vert":"https://img.example/v.jpg","horz":""},
              |"book_score":8.5,"author_info":{"author_name":"Ann Lee","user_id":7,"fans_number":30},
              |"total_pv":"1.2M","rank_group_id":null,"source_total_pv":5}""".trimMargin()
        )!!
        assertEquals(1001, book.id)
        // book_update is read into updateTime as a Long.
        assertEquals(1700000000L, book.updateTime)
        assertEquals(true, book.wholeSubscribe)
        assertEquals("https://img.example/v.jpg", book.cover!!.vert)
        assertEquals(7, book.author!!.userId)
        // 8.5 is exactly representable as a float, so plain equality holds.
        assertEquals(8.5f, book.score)
        // The explicit null rank_group_id stays null.
        assertNull(book.rankGroupId)
        // label is not in the JSON, so it takes its default empty string.
        assertEquals("", book.label)
        // Writing the book and reading it back must give an object equal to the parsed one.
        assertEquals(book, adapter.fromJson(adapter.toJson(book)))
        try {
            adapter.fromJson("""{"book_id":1,"book_name":null}""")
            fail("a null book name was accepted")
        } catch (e: JsonDataException) {
            // The property and its JSON name differ, so the message names both.
            assertTrue(e.message, e.message!!.contains("'name' (JSON name 'book_name')"))
        }
    }

    @Test
    fun chapterCarriesItsNeighbours() {
        val adapter = moshi.adapter(ChapterDetailModel::class.java)
        val chapter = adapter.fromJson(
            """{"id":5,"name":"Chapter 5","vip":1,"content":"It was late.","utime":1234,"chapter_code":0,
              |"prev_chapter":{"id":4,"name":"Chapter 4"},"next_chapter":null}""".trimMargin()
        )!!
        assertEquals(4, chapter.prevChapter!!.id)
        assertNull(chapter.nextChapter)
        // utime is read into hash.
        assertEquals(1234, chapter.hash)
        assertEquals(chapter, adapter.fromJson(adapter.toJson(chapter)))
    }

    @Test
    fun userAndPaymentOrderRoundTrip() {
        val users = moshi.adapter(UserModel::class.java)
        val user = users.fromJson(
            """{"user_id":77,"user_nick":"reader77","user_email":"r@example.com","user_reg_time":1690000000,
              |"user_coin":300,"user_premium":20,"sign_in":true}""".trimMargin()
        )!!
        assertEquals(77, user.id)
        assertEquals(300, user.coin)
        // userIdentity has no JSON field here, yet reads 2, so the value comes from the model
        // itself.
        assertEquals(2, user.userIdentity)
        val back = users.fromJson(users.toJson(user))!!
        assertEquals(user.email, back.email)
        // sign_in is kept as checkIn across the round trip.
        assertEquals(user.checkIn, back.checkIn)

        val orders = moshi.adapter(PaymentOrderModel::class.java)
        val order = orders.fromJson(
            """{"order_id":"GPA.1234","order_coin":500,"order_premium":50,"order_fee":4.99,
              |"order_create":1700000100,"order_status":1,"product_id":"coins_500","channel_code":"googleplay"}""".trimMargin()
        )!!
        // order_fee is read into price as a double; the 0.0 delta demands exactly 4.99 as parsed.
        assertEquals(4.99, order.price, 0.0)
        // product_id is read into skuId.
        assertEquals("coins_500", order.skuId)
        assertEquals(order, orders.fromJson(orders.toJson(order)))
    }

    @Test
    fun personalizedBookListsItsItems() {
        val model = moshi.adapter(PersonalizedBookModel::class.java)
            .fromJson("""{"list":[{"index":2,"last_book_id":"1001","data":null}]}""")!!
        // PersonalizedBookMapper turns each list entry into a PersonalizedItem of index,
        // last_book_id and data, with null data kept null.
        val first = PersonalizedBookMapper(model).list[0]
        assertEquals(PersonalizedItem(2, "1001", null), first)
    }

    @Test
    fun envelopeWithNullDataParses() {
        // The generic envelope needs a parameterized type so Moshi builds the adapter for
        // BaseDataModel of LastPageBookInfoModel.
        val adapter = moshi.adapter<BaseDataModel<LastPageBookInfoModel>>(
            Types.newParameterizedType(BaseDataModel::class.java, LastPageBookInfoModel::class.java)
        )
        val envelope = adapter.fromJson("""{"code":0,"data":null,"desc":"No book"}""")!!
        assertNull(envelope.data)
        // desc is read into description.
        assertEquals("No book", envelope.description)
    }
}

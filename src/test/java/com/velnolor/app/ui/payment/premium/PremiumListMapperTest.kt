package com.velnolor.app.ui.payment.premium

import app.model.PremiumDetail
import org.junit.Assert.assertSame
import org.junit.Test
import resource.EmptyState
import resource.SuccessState

class PremiumListMapperTest {

    /** An empty page ends the premium log's paging (the state its screen reads as no more); a page with items is shown as it came. */
    @Test
    fun emptyPageEndsTheListAndItemsPassThrough() {
        assertSame(EmptyState, PremiumListMapper(emptyList()).state)

        val page = listOf(PremiumDetail(1, 100, 40, 0L, 0L, "vip", 1, "desc", "Use", "", "Book"))
        val result = PremiumListMapper(page)
        assertSame(SuccessState, result.state)
        assertSame(page, result.data)
    }
}

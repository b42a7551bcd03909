/*
 * Builds the end-of-book screen as Epoxy models from several optional pieces of data. Each setter
 * stores its value and requests a rebuild. Until a book is set, the other setters only store their
 * data, and the build that setBook requests then picks all of it up. buildModels adds items in a
 * fixed order: last-page info, coupon, gift share, recommendation title with a horizontal
 * carousel, then the end-page book and its bottom item. Each click goes through onItemClick to a
 * single optional listener, carrying a position code from the companion constants.
 */
package com.velnolor.app.ui.reader.end

import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.group
import com.velnolor.app.R
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener

import com.velnolor.app.ui.reader.end.epoxy_model.EndBookCouponItem_
import com.velnolor.app.ui.reader.end.epoxy_model.EndBookEndPageBottomItem_
import com.velnolor.app.ui.reader.end.epoxy_model.EndBookEndPageItem_
import com.velnolor.app.ui.reader.end.epoxy_model.EndBookGiftShareItem_
import com.velnolor.app.ui.reader.end.epoxy_model.EndBookLastPageItem_
import com.velnolor.app.ui.reader.end.epoxy_model.EndBookRecommendTopItem_
import com.velnolor.app.ui.reader.end.epoxy_model.EndBookTitleItem_
import app.model.Book
import app.model.BookInfo
import app.model.CouponData
import app.model.LastPageBookInfo
import com.velnolor.app.ui.home.model_helpers.carouselNoSnapBuilder

class EndController : EpoxyController() {

  private var book: Book? = null

  private var lastPageBookInfo: LastPageBookInfo? = null

  private var dedicatedData: CouponData? = null

  private var recommends: List<BookInfo>? = null

  private var endPageBook: BookInfo? = null

  var bottomVisibleListener: ((Boolean) -> Unit)? = null

  private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

  fun setBook(book: Book) {
    this.book = book
    requestModelBuild()
  }

  fun setLastPageBookInfo(lastPageBookInfo: LastPageBookInfo) {
    this.lastPageBookInfo = lastPageBookInfo
    // Storing the value before the null check means it is not lost if the book arrives later.
    book ?: return
    requestModelBuild()
  }

  fun setDedicatedData(dedicatedData: CouponData) {
    this.dedicatedData = dedicatedData
    book ?: return
    requestModelBuild()
  }

  fun setRecommend(recommends: List<BookInfo>) {
    this.recommends = recommends
    book ?: return
    requestModelBuild()
  }

  fun getRecommend(): List<BookInfo>? = recommends

  fun setEndPageBook(endPageBook: BookInfo) {
    this.endPageBook = endPageBook
    book ?: return
    requestModelBuild()
  }

  fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
    this.epoxyOnItemClickListener = epoxyOnItemClickListener
  }

  /**
   * With no listener set, clicks are dropped silently.
   */
  private fun onItemClick(pos: Int, model: Any? = null, message: String? = null) {
    epoxyOnItemClickListener?.onClick(pos, model, message)
  }

  override fun buildModels() {
    // Without a book, no models at all are built, not even the gift-share item.
    val mBook = book ?: return

    val mLastPageBookInfo = lastPageBookInfo
    if (mLastPageBookInfo != null) {
      EndBookLastPageItem_()
        .id("lastPageItem")
        .lastPageBookInfo(mLastPageBookInfo)
        .book(mBook)
        .clickAction {
          // Reads the field at click time rather than the captured mLastPageBookInfo, so after
          // updateFollow the newest copy is passed.
          onItemClick(POS_SPECIAL, lastPageBookInfo)
        }.addTo(this)
    }

    val mDedicatedData = dedicatedData
    if (mDedicatedData != null) {
      EndBookCouponItem_()
        .id("couponItem")
        .dedicatedData(mDedicatedData)
        .listener {
          onItemClick(POS_COUPON, mDedicatedData, "claim")
        }.addTo(this)
    }

    // Always added once a book exists; the item's listener supplies its own position, and the
    // model and message stay null.
    EndBookGiftShareItem_()
      .id("giftShareItem")
      .listener {
        onItemClick(it)
      }
      .addTo(this)

    // Only null skips this section; an empty list still adds the title and an empty carousel.
    val mRecommend = recommends
    if (mRecommend != null) {
      EndBookTitleItem_()
        .id("titleItem")
        .addTo(this)
      group {
        id("nestedScrollableGroup endBook")
        layout(R.layout.nested_scroll_host_group)
        carouselNoSnapBuilder(this) {
          id("carouselNoSnap")
          paddingDp(0)
          itemDecoration(SpacingItemDecoration(17))
          // Ids combine the book id and the index, so a book repeated in the list still gets a
          // distinct Epoxy id; for example, id 7 at index 2 gives "endBookRecommendTopItem 7 2".
          mRecommend.forEachIndexed { index, endPageBook ->

            add(
              EndBookRecommendTopItem_()
                .id("endBookRecommendTopItem ${endPageBook.id} $index")
                .endPageBook(endPageBook)
                .clickAction {
                  // The message is the carousel index as text, such as "2" for the third book.
                  this@EndController.onItemClick(POS_RECOMMEND, endPageBook, index.toString())
                }
            )
          }
        }
      }
    }

    val mEndPageBook = endPageBook
    if (mEndPageBook != null) {
      EndBookEndPageItem_()
        .id("endPageItem")
        .endPageBook(mEndPageBook)
        .addTo(this)

      EndBookEndPageBottomItem_()
        .id("endPageBottomItem")
        .endPageBook(mEndPageBook)
        .visibleListener { isVisible ->
          bottomVisibleListener?.invoke(isVisible)
        }
        .addTo(this)
    }
  }

  /**
   * Both getters return null until setEndPageBook has been called.
   */
  val endPageBookId: Int?
    get() = endPageBook?.id

  val endPageBookContinueChapterId: Int?
    get() = endPageBook?.continueChapterId

  fun updateFollow(isFav: Int) {
    // If no last-page info was set, the field stays null, yet a rebuild is still requested.
    lastPageBookInfo = lastPageBookInfo?.copy(followStatus = isFav)
    requestModelBuild()
  }

  fun prizeSuccess() {
    // A marked copy, so the coupon item is built anew (its shown model stays unchanged); a null
    // value stays null.
    this.dedicatedData = dedicatedData?.copy(isClicked = true)
    requestModelBuild()
  }

  companion object {
    /**
     * The click position codes sent with last-page, coupon and recommendation clicks respectively.
     */
    const val POS_SPECIAL = 21
    const val POS_COUPON = 22
    const val POS_RECOMMEND = 1
  }
}

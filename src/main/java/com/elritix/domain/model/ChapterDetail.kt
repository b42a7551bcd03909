package com.elritix.domain.model

/**
 * One chapter as the reader opens it: its text (content), its place in the book and links to the
 * chapters before and after it, which may be null at either end of the book.
 */
class ChapterDetail(
  val id: Int,
  val name: String,
  val vip: Int,
  val prevChapter: ChapterDetail?,
  val nextChapter: ChapterDetail?,
  val content: String,
  val hash: Int,
  val chapterCode: Int
) {
  /** The price to unlock this chapter (the new chapter API's subscribe_price). */
  var price: Int = 0
}

/*
 * Dispatches item clicks from list screens to the screen that owns the list. The constructor's
 * kind decides which fragment class the host is cast to, and the click's type then picks the
 * action. Kinds 1, 2, 6 and 7 hand the click to that fragment's own handler. For the other kinds
 * the branches run inside the fragment's scope, so bare names like requireContext, bookId,
 * bookViewModel and childFragmentManager resolve on that fragment. Book clicks share one path:
 * unpack the pair, map the related books to RecommendBook2, register them in
 * BookDetailCallbackRegistry under a page id, open the next screen, then log analytics.
 */
package com.velnolor.app.ui.bookdetail

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import bookset.BookSetEndRecommendList
import bookset.RecommendBook
import com.velnolor.app.ui.home.tag.TagBookListActivity
import app.util.ModelMappersKt
import app.util.UiUtils
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.index.BookIndexActivity
import com.velnolor.app.ui.bookdetail.topfans.TopFansActivity
import com.velnolor.app.ui.comment.CommentActivity
import com.velnolor.app.ui.exclusive.ExclusiveFragment
import com.velnolor.app.ui.home.HomeFragment
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.channel.ChannelRecommendFragment
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.velnolor.app.ui.home.recommend.SubRecommendFragment
import com.velnolor.app.ui.library.dialog.LibraryRecommendDialog
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.dialog.NormalDialog as CommonDialogFactory
import com.velnolor.app.ui.login.email.EmailPageConfig as ReaderNavigator
import com.velnolor.app.ui.payment.PaymentFragment
import com.velnolor.app.ui.payment.dialog.PaymentDialogFragment
import com.velnolor.app.view.actiondialog.DialogType6
import comment.Comment
import app.deeplink.DeepLinkRouter
import group.deny.app.analytics.SensorsAnalytics
import app.model.BannerData
import app.model.Book
import app.model.BookDetailViewPagerInfo
import app.model.Recommend
import app.model.RecommendBook2
import app.model.StoreRecommend

/**
 * Binds one host fragment to a kind code, and the two must agree. Each kind casts fragment to one
 * class with as, so a mismatch, such as kind 0 with a HomeFragment, throws ClassCastException on
 * the first click rather than at construction.
 */
class FragmentClickListener(
    val fragment: Fragment,
    val kind: Int
) : EpoxyOnItemClickListener {
    /**
     * object1's shape depends on type. It may be a Pair, String, Int, Comment, Book or BannerData,
     * and branches check it with is before use. sensorData may be null, and its indexes then
     * default to 0. A type with no branch does nothing for kinds 0, 3 and 4, but kind 5 and the
     * fallback kind still send their popup click event.
     */
    override fun onClick(type: Int, object1: Any?, view: String?, sensorData: ItemSensorData?) {
        when (kind) {
            // Kind 0 is the book detail screen, and its type codes cover recommended books,
            // comments, author, tags, catalog, report, reward, vote and switching the shown book.
            0 -> {
                (fragment as BookDetailFragment).run {
                    when (type) {
                        1 -> {
                            // object1 is Pair(bookId, source). A String source is used as the page
                            // name. A BookSetEndRecommendList source supplies both the page id and
                            // the related books. Any other source leaves the page name "0" and the
                            // related list empty.
                            if (object1 is Pair<*, *>) {
                                val bookId = object1.first as String
                                val recList = mutableListOf<RecommendBook>()
                                // pageName is later parsed with toInt, so a String source must
                                // hold digits. For example, a list with pageId 12 becomes "12" and
                                // then pageId 12, while a source like "abc" throws
                                // NumberFormatException before navigation.
                                var pageName = "0"
                                when (object1.second) {
                                    is String -> pageName = object1.second as String
                                    is BookSetEndRecommendList -> {
                                        pageName = (object1.second as BookSetEndRecommendList).pageId.toString()
                                        recList.addAll((object1.second as BookSetEndRecommendList).books)
                                    }
                                }
                                // A book without a cover gets an empty coverUrl rather than null,
                                // and order follows the source list.
                                val recommendList = recList.map {
                                    RecommendBook2(
                                        coverUrl = it.cover?.url ?: "",
                                        bookId = it.bookId,
                                        bookName = it.name
                                    )
                                }
                                // Registration happens before openBookDetail and uses the same
                                // page name that is passed on as pageId. This ties the stored book
                                // id and related list to the screen being opened.
                                BookDetailCallbackRegistry.register(
                                    pageName,
                                    BookDetailViewPagerInfo(
                                        bookId,
                                        recommendList
                                    )
                                )
                                openBookDetail(
                                    requireContext(),
                                    bookId,
                                    pageId = pageName.toInt()
                                )
                                // Each event is sent to two loggers under the same name. The first
                                // logger takes the name first, and the second takes the bundle
                                // first, so the argument order differs between them.
                                SensorsAnalytics.mFbLogger.logEvent("recommend_book_click", bundleOf("position" to "detail"))
                                SensorsAnalytics.mAnalytics.logger.logEvent(
                                    bundleOf("position" to "detail"),
                                    "recommend_book_click"
                                )
                                // Missing sensor data reports positions 0 and 0. The page name,
                                // the "details" source and the clicked book id identify the click.
                                SensorsAnalytics.trackItemClickWithDefaults(
                                    sensorData?.indexInGroup ?: 0,
                                    sensorData?.indexInPage ?: 0,
                                    pageName,
                                    "details",
                                    bookId,
                                    0
                                )
                            }
                        }
                        2 -> {
                            if (object1 is Pair<*, *>) {
                                // Type 2 expects Pair(Int position, Comment). Any other element
                                // types throw ClassCastException here, before the network check
                                // runs.
                                val position = object1.first as Int
                                val comment = object1.second as Comment
                                val connectivityManager =
                                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                                // The network is checked before the login-gated call, so an
                                // offline user sees the no-network toast and no like request is
                                // made.
                                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                                    // The like runs only inside the runIfLoggedIn(665, null)
                                    // callback. Other gated actions here use the same code 665.
                                    runIfLoggedIn(665, null) {
                                        bookViewModel.addLikeComment(
                                            bookId,
                                            position,
                                            comment
                                        )
                                    }
                                } else {
                                    UiUtils.showToast(context, getString(R.string.no_network))
                                }
                                // These like events are logged whether the device was offline,
                                // whether login succeeded and whether the like was sent at all.
                                SensorsAnalytics.mFbLogger.logEvent("comment_like", bundleOf("position" to "detail"))
                                SensorsAnalytics.mAnalytics.logger.logEvent(
                                    bundleOf("position" to "detail"),
                                    "comment_like"
                                )
                            }
                        }
                        3 -> {
                            // Type 3 opens the comment editor only through the callback passed to
                            // runIfLoggedIn with code 665.
                            runIfLoggedIn(665, null) {
                                openCommentEditor()
                            }
                        }
                        // Type 4 handles writer links. The two checks are independent: a String
                        // first is routed as a link, and a Boolean second chooses the event, where
                        // true means a writer's book and false means the writer. If second is not
                        // a Boolean, no event is logged.
                        4 -> {
                            if (object1 is Pair<*, *>) {
                                val first = object1.first
                                if (first is String) {
                                    DeepLinkRouter().route(
                                        requireContext(),
                                        first
                                    )
                                }
                                val second = object1.second
                                if (second is Boolean) {
                                    if (second) {
                                        SensorsAnalytics.mFbLogger.logEvent("detail_writer_book_click", null)
                                        SensorsAnalytics.mAnalytics.logger.logEvent(null, "detail_writer_book_click")
                                    } else {
                                        SensorsAnalytics.mFbLogger.logEvent("detail_writer_click", null)
                                        SensorsAnalytics.mAnalytics.logger.logEvent(null, "detail_writer_click")
                                    }
                                }
                            }
                        }
                        5 -> {
                            // Type 5 does nothing until bookDetail is loaded. The book id is sent
                            // as a string extra, and the screen is started for a result with
                            // request code 776.
                            bookDetail?.let { book ->
                                val intent = Intent(requireContext(), CommentActivity::class.java)
                                intent.putExtra("book_id", book.id.toString())
                                startActivityForResult(intent, 776)
                                SensorsAnalytics.mFbLogger.logEvent("detail_comment_more", null)
                                SensorsAnalytics.mAnalytics.logger.logEvent(null, "detail_comment_more")
                            }
                        }
                        6 -> {
                            val dialog = BookReportDialog()
                            val bundle = Bundle()
                            // The report dialog is told this is not a chapter report through
                            // is_report_chapter set to false.
                            bundle.putBoolean("is_report_chapter", false)
                            dialog.arguments = bundle
                            // The listener gets true on success, which shows a thanks toast. Any
                            // false result shows the network error toast.
                            dialog.onReportListener = {
                                if (it) {
                                    UiUtils.showToast(context, getString(R.string.thanks_for_report))
                                } else {
                                    UiUtils.showToast(context, getString(R.string.net_work_err))
                                }
                            }
                            dialog.show(childFragmentManager, null)
                            SensorsAnalytics.mFbLogger.logEvent("detail_report_click", bundleOf("position" to "bottom"))
                            SensorsAnalytics.mAnalytics.logger.logEvent(
                                bundleOf("position" to "bottom"),
                                "detail_report_click"
                            )
                        }
                        7 -> {
                            // Type 7 shows the reward dialog only through the runIfLoggedIn(665,
                            // null) callback.
                            runIfLoggedIn(665, null) {
                                showRewardDialog()
                            }
                        }
                        8 -> {
                            // Type 8 reads the fragment's bookId rather than bookDetail, so it
                            // works before details load. It starts the fans screen with request
                            // code 777.
                            val intent = Intent(requireContext(), TopFansActivity::class.java)
                            intent.putExtra("book_id", bookId)
                            startActivityForResult(intent, 777)
                            SensorsAnalytics.mFbLogger.logEvent("detail_topfuns_click", null)
                            SensorsAnalytics.mAnalytics.logger.logEvent(null, "detail_topfuns_click")
                        }
                        9 -> {
                            // Type 9 opens a tag list. If bookDetail is still null, the safe call
                            // gives null and toString turns it into the text "null" for the
                            // section id.
                            if (object1 is String) {
                                TagBookListActivity.start(
                                    requireContext(),
                                    object1,
                                    bookDetail?.sectionId.toString()
                                )
                                SensorsAnalytics.mFbLogger.logEvent("tags_click", bundleOf("position" to "detail"))
                                SensorsAnalytics.mAnalytics.logger.logEvent(
                                    bundleOf("position" to "detail"),
                                    "tags_click"
                                )
                            }
                        }
                        10 -> {
                            // Type 10 needs bookDetail and opens the catalog with a plain
                            // startActivity, so unlike types 5 and 8 no result comes back to this
                            // fragment.
                            bookDetail?.let { book ->
                                val ctx = requireContext()
                                val intent = Intent(ctx, BookIndexActivity::class.java)
                                intent.putExtra("book_id", book.id.toString())
                                ctx.startActivity(intent)
                                SensorsAnalytics.mFbLogger.logEvent("detail_catalog_click", null)
                                SensorsAnalytics.mAnalytics.logger.logEvent(null, "detail_catalog_click")
                            }
                        }
                        11 -> {
                            // Type 11 prefers the book's author link, which comes from
                            // authorHomeLink through the extension below. If that is empty, it
                            // falls back to the fragment's cachedText. When both are empty,
                            // nothing is routed and no event is logged.
                            bookDetail?.let { book ->
                                if (book.author_message_url.isNotEmpty()) {
                                    DeepLinkRouter().route(
                                        requireContext(),
                                        book.author_message_url,
                                        "details"
                                    )
                                    SensorsAnalytics.mFbLogger.logEvent("detail_author_click", null)
                                    SensorsAnalytics.mAnalytics.logger.logEvent(null, "detail_author_click")
                                } else if (cachedText.isNotEmpty()) {
                                    DeepLinkRouter().route(
                                        requireContext(),
                                        cachedText,
                                        "details"
                                    )
                                    SensorsAnalytics.mFbLogger.logEvent("detail_author_click", null)
                                    SensorsAnalytics.mAnalytics.logger.logEvent(null, "detail_author_click")
                                }
                            }
                        }
                        16 -> {
                            // Type 16 reports a comment under the kind "comment". The id is read
                            // before the login gate, so the callback captures only the id.
                            if (object1 is Comment) {
                                val commentId = object1.id
                                runIfLoggedIn(665, null) {
                                    bookViewModel.reportComment("comment", commentId)
                                }
                            }
                        }
                        23 -> {
                            // Type 23 expects Pair(Int position, Comment). Deletion happens only
                            // when the user confirms the dialog, and unlike likes and reports it
                            // is not wrapped in runIfLoggedIn.
                            if (object1 is Pair<*, *>) {
                                val position = object1.first as Int
                                val comment = object1.second as Comment
                                val dialog = CommonDialogFactory.newInstance(
                                    getString(R.string.comment_delete_title),
                                    getString(R.string.comment_delete_desc),
                                    getString(R.string.cancel), getString(R.string.delete_cap)
                                )
                                dialog.positiveAction = {
                                    bookViewModel.deleteComment(
                                        bookId,
                                        position,
                                        comment
                                    )
                                }
                                // The fixed tag "DetailDeleteCommentDialog" names the dialog in
                                // the child fragment manager.
                                dialog.show(
                                    childFragmentManager,
                                    "DetailDeleteCommentDialog"
                                )
                            }
                        }
                        24 -> {
                            // Type 24 shows the vote dialog only through the runIfLoggedIn(665,
                            // null) callback.
                            runIfLoggedIn(665, null) {
                                showVoteDialog()
                            }
                        }
                        25 -> {
                            // Type 25 opens another book from a bare Int id, without the page id
                            // or related list that type 1 registers.
                            if (object1 is Int) {
                                openBookDetail(
                                    requireContext(),
                                    object1.toString()
                                )
                            }
                        }
                        28 -> {
                            // Type 28 switches the book shown in place. object1 must be an Int, or
                            // the cast throws. The id 0 and the current id are ignored. For
                            // example, with bookId "42", the value 17 refreshes "17" and sets
                            // bookId to "17", while 42 or 0 changes nothing. bookId must hold
                            // digits for toInt.
                            if (object1 != null) {
                                val id = object1 as Int
                                if (id != 0 && id != bookId.toInt()) {
                                    // The refresh is requested with the new id before bookId is
                                    // reassigned, so both calls use the same value.
                                    bookViewModel.refreshBook(id.toString())
                                    bookId = id.toString()
                                }
                            }
                        }
                    }
                }
            }
            // Kinds 1 and 2 pass every click unchanged to the fragment's own handleAction.
            1 -> {
                (fragment as ExclusiveFragment).handleAction(type, object1, view, sensorData)
            }
            2 -> {
                (fragment as HomeFragment).handleAction(type, object1, view, sensorData)
            }
            // Kind 3 is the channel recommend screen, and each branch tags its routing and
            // tracking with "channel".
            3 -> {
                (fragment as ChannelRecommendFragment).run {
                    when (type) {
                        0 -> {
                            // Type 0 routes a String link. When route returns false, the login
                            // screen is started.
                            if (object1 is String) {
                                val res = DeepLinkRouter().route(
                                    requireContext(),
                                    object1,
                                    "channel"
                                )
                                ModelMappersKt.requireParameterNotNull(object1, "channel")
                                if (!res) {
                                    startActivity(LoginActivity.createIntent(requireContext()))
                                }
                            }
                        }
                        1 -> {
                            // This is the same book click path as kind 0, but for StoreRecommend
                            // sources. Their page id is posId, and covers come from the cover's
                            // url. The book is opened with bookId.toInt(), so bookId must be
                            // numeric.
                            if (object1 is Pair<*, *>) {
                                val bookId = object1.first as String
                                val recList = mutableListOf<Book>()
                                var pageId = "0"
                                when (object1.second) {
                                    is String -> pageId = object1.second as String
                                    is StoreRecommend -> {
                                        pageId = (object1.second as StoreRecommend).pageId.toString()
                                        recList.addAll((object1.second as StoreRecommend).books)
                                    }
                                }
                                mapOf(
                                    "position" to pageId,
                                    "book_id" to bookId
                                )
                                val recommendList = recList.map {
                                    RecommendBook2(
                                        coverUrl = it.cover?.coverUrl ?: "",
                                        bookId = it.id,
                                        bookName = it.name
                                    )
                                }
                                BookDetailCallbackRegistry.register(
                                    pageId,
                                    BookDetailViewPagerInfo(
                                        bookId,
                                        recommendList
                                    )
                                )
                                ReaderNavigator.start(
                                    requireContext(),
                                    bookId.toInt(),
                                    "channel"
                                )
                                // Only the item click is tracked here. Unlike the detail screen,
                                // no recommend_book_click event is sent.
                                SensorsAnalytics.trackItemClickWithDefaults(
                                    sensorData?.indexInGroup ?: 0,
                                    sensorData?.indexInPage ?: 0,
                                    pageId,
                                    "channel",
                                    bookId,
                                    0
                                )
                            }
                            view?.let {
                                ModelMappersKt.checkNotNullExpressionValue(it, "channel")
                            }
                        }
                        7 -> {
                            // Type 7 is a banner. The route result is kept but checked only after
                            // the events and trackBannerClick have run, so the click is tracked
                            // whether or not the login screen follows.
                            if (object1 is BannerData) {
                                val hasDst = DeepLinkRouter().route(
                                    requireContext(),
                                    object1.url,
                                    "channel"
                                )
                                mapOf(
                                    "position" to channelPosition,
                                    "url" to object1.url
                                )
                                SensorsAnalytics.mFbLogger.logEvent("banner_click", bundleOf("position" to "channel"))
                                SensorsAnalytics.mAnalytics.logger.logEvent(
                                    bundleOf("position" to "channel"),
                                    "banner_click"
                                )
                                SensorsAnalytics.trackBannerClick(
                                    object1.id,
                                    object1.title,
                                    object1.contentType,
                                    object1.contentId
                                )
                                if (!hasDst) {
                                    startActivity(LoginActivity.createIntent(requireContext()))
                                }
                            }
                        }
                        8 -> {
                            // The tag list needs Pair(String, String), but the tag click event is
                            // logged for any non-null object1, even one that is not a Pair.
                            if (object1 != null) {
                                if (object1 is Pair<*, *>) {
                                    TagBookListActivity.start(
                                        requireContext(),
                                        object1.first as String,
                                        object1.second as String
                                    )
                                }
                                SensorsAnalytics.mFbLogger.logEvent("channel_list_tag_click")
                                SensorsAnalytics.mAnalytics.logger.logEvent(null, "channel_list_tag_click")
                            }
                        }
                        9 -> {
                            // tags_click is logged even when object1 is not a String and nothing
                            // was routed.
                            if (object1 is String) {
                                DeepLinkRouter().route(
                                    requireContext(),
                                    object1,
                                    "channel"
                                )
                            }
                            SensorsAnalytics.mFbLogger.logEvent("tags_click", bundleOf("position" to "channel"))
                            SensorsAnalytics.mAnalytics.logger.logEvent(
                                bundleOf("position" to "channel"),
                                "tags_click"
                            )
                        }
                    }
                }
            }
            4 -> {
                (fragment as SubRecommendFragment).run {
                    when (type) {
                        0 -> {
                            if (object1 is String) {
                                val res = DeepLinkRouter().route(
                                    requireContext(),
                                    object1
                                )
                                if (!res) {
                                    startActivity(LoginActivity.createIntent(requireContext()))
                                }
                            }
                        }
                        7 -> {
                            if (object1 is BannerData) {
                                if (!DeepLinkRouter().route(
                                        requireContext(),
                                        object1.url,
                                        "channel"
                                    )
                                ) {
                                    startActivity(LoginActivity.createIntent(requireContext()))
                                }
                            }
                        }
                        8 -> {
                            if (object1 is Pair<*, *>) {
                                TagBookListActivity.start(
                                    requireContext(),
                                    object1.first as String,
                                    object1.second as String
                                )
                            }
                        }
                        9 -> {
                            if (object1 is String) {
                                DeepLinkRouter().route(
                                    requireContext(),
                                    object1,
                                    "channel"
                                )
                            }
                        }
                        1 -> {
                            // The book path matches kind 3 except that ReaderNavigator.start gets
                            // no source argument. The item click is still tracked with the
                            // "channel" source.
                            if (object1 is Pair<*, *>) {
                                val bookId = object1.first as String
                                val recList = mutableListOf<Book>()
                                var pageId = "0"
                                when (object1.second) {
                                    is String -> pageId = object1.second as String
                                    is StoreRecommend -> {
                                        pageId = (object1.second as StoreRecommend).pageId.toString()
                                        recList.addAll((object1.second as StoreRecommend).books)
                                    }
                                }
                                val recommendList = recList.map {
                                    RecommendBook2(
                                        coverUrl = it.cover?.coverUrl ?: "",
                                        bookId = it.id,
                                        bookName = it.name
                                    )
                                }
                                BookDetailCallbackRegistry.register(
                                    pageId,
                                    BookDetailViewPagerInfo(
                                        bookId,
                                        recommendList
                                    )
                                )
                                ReaderNavigator.start(
                                    requireContext(),
                                    bookId.toInt()
                                )
                                SensorsAnalytics.trackItemClickWithDefaults(
                                    sensorData?.indexInGroup ?: 0,
                                    sensorData?.indexInPage ?: 0,
                                    pageId,
                                    "channel",
                                    bookId,
                                    0
                                )
                            }
                        }
                    }
                }
            }
            5 -> {
                (fragment as LibraryRecommendDialog).run {
                    when (type) {
                        1 -> {
                            // Type 1 expects Pair(Book, Recommend). The Recommend's books come
                            // from its data through an unchecked cast, so an item that is not a
                            // Book fails inside map, not here.
                            if (object1 is Pair<*, *>) {
                                val book = object1.first as Book
                                val bookRecommend = object1.second as Recommend
                                val bookId = book.id
                                // These related entries carry only cover and id, with no book
                                // name, unlike kinds 0, 3 and 4.
                                val books =
                                    bookRecommend.books.map {
                                        RecommendBook2(
                                            coverUrl = it.cover?.coverUrl ?: "",
                                            bookId = it.id
                                        )
                                    }
                                // The info is stored in the dialog's bookshelfAdapter field and
                                // then registered under the Recommend's own id, which serves as
                                // its page id.
                                bookshelfAdapter = BookDetailViewPagerInfo(
                                    bookId.toString(),
                                    books
                                )
                                val recommendId = bookRecommend.pageId
                                BookDetailCallbackRegistry.register(
                                    recommendId.toString(),
                                    bookshelfAdapter
                                )
                                ReaderNavigator.start(
                                    requireContext(),
                                    book.id,
                                    "popup"
                                )
                                SensorsAnalytics.trackItemClickWithDefaults(
                                    sensorData?.indexInGroup ?: 0,
                                    sensorData?.indexInPage ?: 0,
                                    recommendId.toString(),
                                    "popup",
                                    bookId.toString(),
                                    0
                                )
                            }
                        }
                        12 -> {
                            // Type 12 adds the book to the library, then sends both the wishlist
                            // and the library-add events with the book's section id, true and "0".
                            if (object1 is Book) {
                                val bookId = object1.id
                                viewModel.addToLibrary(bookId)
                                SensorsAnalytics.trackAddToWishlist(bookId.toString())
                                SensorsAnalytics.trackAddToLibrary(
                                    bookId.toString(),
                                    object1.sectionId.toString(),
                                    true,
                                    "0"
                                )
                            }
                        }
                    }
                    // This runs after every click in kind 5, including types with no branch. It
                    // uses the dialog's recommend id and the fixed place "init_bookshelf".
                    SensorsAnalytics.trackPopupClick(
                        recommend.pageId.toString(),
                        "1",
                        "init_bookshelf",
                        "",
                        ""
                    )
                }
            }
            6 -> {
                // Kinds 6 and 7 pass the host and click to handler functions called on the payment
                // classes, without running in the fragment's scope.
                PaymentFragment.handleEvent(fragment as PaymentFragment, type, object1)
            }
            7 -> {
                PaymentDialogFragment.handleClick(
                    fragment as PaymentDialogFragment,
                    type,
                    object1
                )
            }
            else -> {
                (fragment as DialogType6).run {
                    // Any kind outside 0 to 7 casts the host to DialogType6, so an unknown kind
                    // fails here when the host is a different class.
                    when (type) {
                        1 -> {
                            if (object1 is Book) {
                                // The dialog's page is sent as position and the action detail's id
                                // as event_id. The book opens before dismiss, so requireContext is
                                // still valid when it is read.
                                val position = page
                                val pageName = mActionDetail.id.toString()
                                SensorsAnalytics.mFbLogger.logEvent("event_dialog_click", bundleOf(
                                        "position" to position,
                                        "event_id" to pageName
                                    ))
                                ReaderNavigator.start(
                                    requireContext(),
                                    object1.id,
                                    "popup"
                                )
                                dismiss()
                            }
                        }
                        12 -> {
                            // Type 12 repeats kind 5's add-to-library step and its two events.
                            if (object1 is Book) {
                                val bookId = object1.id
                                viewModel.addToLibrary(bookId)
                                SensorsAnalytics.trackAddToWishlist(bookId.toString())
                                SensorsAnalytics.trackAddToLibrary(
                                    bookId.toString(),
                                    object1.sectionId.toString(),
                                    true,
                                    "0"
                                )
                            }
                        }
                    }
                    // This runs after every click in this kind, with the place, event and group
                    // all taken from mActionDetail instead of fixed text.
                    SensorsAnalytics.trackPopupClick(
                        mActionDetail.id.toString(),
                        "1",
                        mActionDetail.popPosition,
                        mActionDetail.eventId,
                        mActionDetail.groupId
                    )
                }
            }
        }
    }
}

/** A store block is tracked by its position id. */
private val StoreRecommend.pageId: Int get() = posId

/** A recommend is tracked by its own id. */
private val Recommend.pageId: Int get() = id

/** The books of a recommend are its data. */
@Suppress("UNCHECKED_CAST")
private val Recommend.books: List<Book> get() = data as List<Book>

/** The cover image link of a book. */
private val app.model.BookCover2.coverUrl: String? get() = url

/** The author's page link of a book. */
private val Book.author_message_url: String get() = authorHomeLink

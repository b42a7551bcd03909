/*
 * Routes click events from many dialogs and list items through one View.OnClickListener class,
 * choosing the action by an integer kind fixed at construction. onClick casts target to the type
 * that kind expects and calls that object's callback with values read from the object at click
 * time. It then passes the clicked view to SensorsDataAutoTrackHelper.trackViewOnClick. The kind
 * and the target type must match: a mismatch throws ClassCastException on the first click, not at
 * construction.
 */
package app.framework.common.ui.reader_group.dialog

import android.view.View
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentBanner
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentChannelDialogItem
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentSkuDialogItem
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCatalogItem
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCommentTitleItem
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCopyRightItem
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailRecommendBookItem
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailTagItem
import com.velnolor.app.ui.comment.dialog.epoxy_models.CommentHeaderItem
import com.velnolor.app.ui.dialog.NormalRulesDialog
import com.velnolor.app.ui.genre.epoxy_models.GenreItem
import com.velnolor.app.ui.genre.epoxy_models.GenreTopItem
import com.velnolor.app.ui.genre.more.BookGenreListItem
import com.velnolor.app.ui.home.epoxy_models.BookChannelFreeItem
import com.velnolor.app.ui.home.epoxy_models.BookGridItem
import com.velnolor.app.ui.home.epoxy_models.BookGridSmallItem
import com.velnolor.app.ui.home.epoxy_models.BookLikeItem
import com.velnolor.app.ui.home.epoxy_models.BookListItem
import com.velnolor.app.ui.home.epoxy_models.BookListLiteItem
import com.velnolor.app.ui.home.epoxy_models.BookListSmallItem
import com.velnolor.app.ui.home.epoxy_models.BookRankingItem
import com.velnolor.app.ui.home.epoxy_models.BookRankingSmallItem
import com.velnolor.app.ui.home.epoxy_models.BookTopTagItem
import com.velnolor.app.ui.home.epoxy_models.ErrorItem
import com.velnolor.app.ui.home.epoxy_models.RankErrorItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * target is held as Any and cast only inside onClick; kind picks both the cast and the arguments.
 * For example, ClickDispatcher(gridItem, 19) casts to BookGridItem and passes book, recommend,
 * recommend.position and sensorData.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
  View.OnClickListener {
  /**
   * In each handled branch, the callback runs before the tracking call. If a callback throws,
   * trackViewOnClick is skipped for that click.
   */
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        // Kind 0 only dismisses the ViewAllDialog; no listener is involved.
        val _this = target as ViewAllDialog
        _this.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      1 -> {
        val item = target as ReaderPaymentBanner
        item.listener?.invoke(item.act)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      2 -> {
        val item = target as ReaderPaymentChannelDialogItem
        // onSelected is called without a null check, unlike the nullable listeners in the other
        // branches. The channel is read through getPaymentChannel() at the moment of the click.
        item.onSelected.invoke(item.getPaymentChannel())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      3 -> {
        val item_ = target as ReaderPaymentSkuDialogItem
        item_.listener?.invoke(item_.position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      // Kinds 4 to 7 (Material date picker and text field internals) live in
      // pending/app/framework/common/ui/reader_group/dialog/ClickDispatcher.library-internals.kt.
      4, 5, 6, 7 -> {
      }
      8 -> {
        val item = target as DetailCatalogItem
        item.listener?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      9 -> {
        val item_ = target as DetailCommentTitleItem
        item_.listener?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      10 -> {
        val item = target as DetailCopyRightItem
        item.listenerReport?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      11 -> {
        val item_ = target as DetailRecommendBookItem
        item_.listener?.invoke(item_.book, item_.recommend,
            item_.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      12 -> {
        val item = target as DetailTagItem
        item.listener?.invoke(item.tagText)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      13 -> {
        val _this = target as CommentHeaderItem
        // The arguments 4 and null are passed unchanged to the header listener's two-argument
        // onClick.
        _this.listener?.onClick(4, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      14 -> {
        val _this = target as NormalRulesDialog
        _this.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      15 -> {
        val item_ = target as GenreItem
        item_.listener?.invoke(item_.genre)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      16 -> {
        val item = target as GenreTopItem
        item.listener?.invoke(item.group, item.realPos)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      17 -> {
        val item = target as BookGenreListItem
        item.listener?.invoke(item.book)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      18 -> {
        val item_ = target as BookChannelFreeItem
        // The position argument is read from recommend.position, not from the item itself. Kinds
        // 18 to 20 and 22 to 24 share this four-argument shape.
        item_.listener?.invoke(item_.book, item_.recommend,
            item_.recommend.position, item_.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      19 -> {
        val item_ = target as BookGridItem
        item_.listener?.invoke(item_.book, item_.recommend,
            item_.recommend.position, item_.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      20 -> {
        val item_ = target as BookGridSmallItem
        item_.listener?.invoke(item_.book, item_.recommend,
            item_.recommend.position, item_.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      21 -> {
        val item_ = target as BookLikeItem
        // Kind 21 passes only book and sensorData, with no recommend or position.
        item_.listener?.invoke(item_.book, item_.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      22 -> {
        val item = target as BookListItem
        item.listener?.invoke(item.book, item.recommend,
            item.recommend.position, item.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      23 -> {
        val item_ = target as BookListLiteItem
        item_.listener?.invoke(item_.book, item_.recommend,
            item_.recommend.position, item_.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      24 -> {
        val item_ = target as BookListSmallItem
        item_.listener?.invoke(item_.book, item_.recommend,
            item_.recommend.position, item_.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      25 -> {
        val item = target as BookRankingItem
        item.listener?.invoke(item.book, item.recommend,
            item.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      26 -> {
        val item_ = target as BookRankingSmallItem
        item_.listener?.invoke(item_.book, item_.recommend,
            item_.sensorData)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      27 -> {
        val item_ = target as BookTopTagItem
        item_.listener?.invoke(item_.book, item_.recommend)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      28 -> {
        val item = target as ErrorItem
        // Only the recommend's id reaches the error listener, not the whole recommend object.
        item.listener?.invoke(item.recommend.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      else -> {
        val item = target as RankErrorItem
        item.listener?.invoke(item.index, item.rankTitle)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
    }
  }
}

package app.framework.common.ui.reader_group.dialog

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentBanner
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentChannelDialogItem
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentSkuDialogItem
import com.google.android.material.datepicker.k_2
import com.google.android.material.textfield.b_2
import com.google.android.material.textfield.d_2
import com.google.android.material.textfield.j_2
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
 * One listener class serves many views. kind picks the branch, and target must be the type that
 * branch casts to, or the click throws ClassCastException.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    // Tracked branches run the handler first and then report the click to Sensors Data; branches 4
    // to 7 report nothing.
    when (kind) {
      0 -> {
        val _this = target as ViewAllDialog
        _this.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      1 -> {
        val item = target as ReaderPaymentBanner
        // A null onClick skips the handler, but the click is still tracked.
        item.listener?.invoke(item.act)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      2 -> {
        val item = target as ReaderPaymentChannelDialogItem
        item.onSelected.invoke(item.getPaymentChannel())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      3 -> {
        val item_ = target as ReaderPaymentSkuDialogItem
        item_.listener?.invoke(item_.position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      4 -> {
        val _this = target as k_2
        _this.G()
      }
      5 -> {
        val _this = target as b_2
        val editText = _this.i
        // If i is null, nothing is cleared and q() is not called.
        if (editText != null) {
          editText.text?.clear()
          _this.q()
        }
      }
      6 -> {
        val _this = target as d_2
        _this.u()
      }
      7 -> {
        val _this = target as j_2
        val layout_ = _this.f
        if (layout_ != null) {
          // Swapping the transformation method can move the cursor, so the selection end is saved
          // first and restored afterwards.
          var cursor: Int = layout_.getSelectionEnd()
          // Masked text becomes plain. Any other method, including none, becomes masked.
          if (layout_.getTransformationMethod() is PasswordTransformationMethod) {
            layout_.setTransformationMethod(null)
          }
          else {
            layout_.setTransformationMethod(PasswordTransformationMethod.getInstance())
          }
          // getSelectionEnd() returns -1 when there is no selection, so the restore is skipped in
          // that case.
          if (cursor >= 0) {
            layout_.setSelection(cursor)
          }
          _this.q()
        }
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
        item.listener?.invoke(item.tag)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      13 -> {
        val _this = target as CommentHeaderItem
        // Passes the fixed value 4 to the header listener.
        _this.listener?.onClick(4)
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
        // Hands the listener the group together with realPos.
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
        // Only the recommend id is passed, not the whole recommend object.
        item.listener?.invoke(item.recommend.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      else -> {
        val item = target as RankErrorItem
        item.listener?.invoke(item.index, item.getRankTitle())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
    }
  }
}

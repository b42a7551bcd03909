/*
 * Routes clicks through one View.OnClickListener, using an integer action code to pick the handler
 * to run. Each branch casts target and payload to the types it expects, so a mismatched pair
 * throws ClassCastException when the view is clicked, not when the listener is built. After the
 * branch runs, the click is reported to SensorsDataAutoTrackHelper, except for action 7, which
 * returns early. Any code outside 0 to 18 falls to the else branch, which expects a listener and a
 * NotifierHolder.
 */
package app.framework.common.ui.reader_group

import android.view.View
import app.framework.common.ui.reader_group.extra.ReaderExtraViews
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookInfringementReportDialog
import com.velnolor.app.ui.genre.more.BookGenreListItem
import com.velnolor.app.ui.home.epoxy_models.BookLikeItem
import com.velnolor.app.ui.home.more.BookMoreListItem
import com.velnolor.app.ui.home.tag.TagListItem
import com.velnolor.app.ui.language.dialog.LanguageSelectAdapter
import com.velnolor.app.ui.language.dialog.LanguageViewHolder
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.ranking.epoxy_models.BookRankingItem
import com.velnolor.app.ui.rewards.dialog.CheckInSuccessDialog
import com.velnolor.app.ui.rewards.domain.AdsItem
import com.velnolor.app.ui.rewards.epoxy.MissionAdsGroupItem
import com.velnolor.app.ui.search.hint.SearchHintFragment
import com.velnolor.app.ui.search.result.SearchResultItem
import com.velnolor.app.widgets.swipedismiss.NotifierHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import cf.TooltipLayer
import app.databinding.PaymentBinding
import app.model.Book
import app.model.BookFreeInfo
import app.model.DialogBanner
import app.model.InfringementReportItem
import io.reactivex.Completable
import kotlin.jvm.internal.Ref
import app.deeplink.DeepLinkRouter
import per.goweii.anylayer.Align
import per.goweii.anylayer.DialogLayer
import io.reactivex.schedulers.Schedulers
import snackbar.Snackbar

/**
 * The action picks the branch, and target and payload must match that branch's casts, nullability
 * included: only action 16 accepts a null target, and action 3 passes payload on without a cast.
 */
class SwitchClickListener(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> { // Limit tooltip
                target as WelvaNoFragment
                payload as BookFreeInfo
                // The tooltip is anchored on the fragment's limitTime view, so binding must be
                // non-null at click time or the !! throws NullPointerException.
                with(TooltipLayer(target.binding!!.limitTime)) {
                    align(
                        Align.Direction.VERTICAL,
                        Align.Horizontal.CENTER,
                        Align.Vertical.ABOVE,
                    )
                    config.layoutId = R.layout.layout_reader_popup_limit_tooltip
                    config.animStyle = DialogLayer.AnimStyle.ALPHA
                    // The callback gets the BookFreeInfo's limitTime and is added before show() is
                    // called.
                    val callback = PromptCallback(payload.limitTime)
                    // The callback list is created lazily
                    if (listenerHolder.callbacks == null) {
                        listenerHolder.callbacks = ArrayList(1)
                    }
                    listenerHolder.callbacks!!.add(callback)
                    show()
                }
            }

            1 -> {
                target as WelvaNoFragment
                payload as IntArray
                // The IntArray is emitted unchanged on the rewards view model's subject, and its
                // subscribers decide what it means.
                target._rewardsViewModel.addActionSubject.onNext(payload)
            }

            2 -> {  // flItemClick
                target as (String) -> Unit
                payload as String
                // The handler runs with ReaderExtraViews.instance as its receiver scope and gets
                // the payload string as given.
                ReaderExtraViews.instance.run {
                    target(payload)
                }
            }

            3 -> {  // errorClick
                // Since payload is never cast here, it may be null or of any type the handler
                // accepts.
                target as (t: Any?) -> Unit
                ReaderExtraViews.instance.run {
                    target(payload)
                }
            }

            4 -> {  // paymentRefresh
                target as PaymentBinding
                payload as () -> Unit
                ReaderExtraViews.instance.run {
                    // The loading state is shown before the refresh callback runs.
                    target.productPageState.showLoading()
                    payload()
                }
            }

            5 -> {  // authorClick
                target as Ref.ObjectRef<*>
                payload as () -> Unit
                ReaderExtraViews.instance.run {
                    // The holder is read at click time, so the Book it holds at that moment is
                    // used, not the one from construction. The callback fires only for a positive
                    // authorId, so an authorId of 0 or -1 does nothing.
                    val chapter = target.element as Book
                    if (chapter.authorId > 0) payload()
                }
            }

            6 -> {  // viewAllClick
                target as (t: Any?) -> Unit
                payload as Ref.ObjectRef<*>
                ReaderExtraViews.instance.run {
                    // This branch reads the holder at click time in the same way, and the handler
                    // receives the book's id rather than the Book.
                    target(((payload.element) as Book).id)
                }

            }

            7 -> { // ActionClick
                target as Snackbar
                payload as View.OnClickListener
                // The caller's listener runs first, and then the snackbar is dismissed with code
                // 1.
                payload.onClick(v)
                target.dispatchDismiss(1)
                // The action click is not tracked
                return
            }

            8 -> {
                target as BookInfringementReportDialog
                payload as InfringementReportItem
                // The report type is converted to a string, and nothing is invoked if
                // onSubmitCallback is null.
                target.onSubmitCallback?.invoke(payload.type.toString())
            }

            9 -> {  // flItemClick
                target as BookGenreListItem
                payload as String
                // Actions 9, 10, 12 and 18 pass the string plus the book id as a string, while 11
                // and 14 pass only the string.
                target.flItemClick?.invoke(payload, target.book.id.toString())
            }

            10 -> { // tagListener
                target as BookLikeItem
                payload as String
                target.tagListener?.invoke(payload, target.book.id.toString())
            }

            11 -> { // flItemClickListener
                target as BookMoreListItem
                payload as String
                target.mFlItemClick?.invoke(payload)
            }

            12 -> { // tagListener
                target as TagListItem
                payload as String
                target.flItemClick?.invoke(payload, target.book.id.toString())
            }

            13 -> { // onLanguageSelected
                target as LanguageSelectAdapter
                payload as LanguageViewHolder
                // bindingAdapterPosition is read at click time, so it is the holder's current
                // position. It is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                target.onLanguageSelected(payload.bindingAdapterPosition)
            }

            14 -> { // flItemClick
                target as BookRankingItem
                payload as String
                target.mFlItemClick?.invoke(payload)
            }

            15 -> {
                target as CheckInSuccessDialog
                payload as DialogBanner
                val isHandle = DeepLinkRouter()
                    .openUrlWithSource(target.requireContext(), payload.url, "checkin_popup ")
                // If the router reports that the banner URL was not handled, login navigation is
                // used instead.
                if (!isHandle) {
                    LoginActivity.loginDialogConfig.navigate(target.requireContext())
                }
                // The dialog is dismissed in both cases.
                target.dismiss()
            }

            16 -> { //  adClickedListener
                target as AdsItem?
                payload as MissionAdsGroupItem
                // A null ad skips the listener, but the click is still tracked below.
                if (target != null) {
                    payload.adClickedListener?.invoke(target)
                }
            }

            17 -> {
                target as SearchHintFragment
                payload as String
                val viewModel = target.viewModel
                // Deletion runs on the io scheduler, so the click does not wait for it to finish.
                Completable.fromAction { viewModel.deleteSearchHistory(payload) }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }

            18 -> { // flItemClick
                target as SearchResultItem
                payload as String
                target.flItemClick?.invoke(payload, target.book.id.toString())
            }

            else -> {
                target as View.OnClickListener
                payload as NotifierHolder
                // The wrapped listener runs first. Then any running animation on the notifier is
                // cancelled, and hide is posted to the view's queue, so it runs after this click
                // handling returns.
                target.onClick(v)
                payload.notifier.animate().cancel()
                payload.notifier.post {
                    payload.notifier.hide()
                }
            }
        }
        // Every branch reaches this line except action 7, which returns early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

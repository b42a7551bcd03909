/*
 * Builds the page shown at the end of a book: a status layout, an Epoxy list fed by EndController,
 * and a read-now button. It subscribes to subjects on EndViewModel and ScoreViewModel and turns
 * each emission, on the main thread, into controller updates, toasts, a loading dialog, a share
 * sheet or a rate dialog. A loaded book also starts the score lookup that can open the rate
 * dialog. onViewCreated puts every subscription it makes into viewDisposables, and onDestroyView
 * clears them, while the lazy view models, controller and dialog last as long as the fragment.
 */
package com.velnolor.app.ui.reader.end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.book.db.UiTextUtils
import app.databinding.ReadEndFragmentBinding
import app.model.BookInfo
import app.model.Score
import app.model.ShareInfo
import com.velnolor.app.ui.payment.LoadingDialog
import app.ui.layout.StatusLayoutController
import app.work.support.WorkerUtils
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.bookdetail.ScoreViewModel
import com.velnolor.app.ui.gift.RewardActionListener
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.login.email.EmailPageConfig
import com.velnolor.app.ui.reader.dialog.end.RateDialog
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.util.AppUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import org.json.JSONObject
import app.book.db.ViewModelHelper
import app.util.UiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.ResultEnd
import resource.Resource
import resource.SuccessState
import com.jakewharton.rxbinding3.view.clicks

class EndFragment : BaseBindingFragment<ReadEndFragmentBinding>(), RewardActionListener,
    ScreenAutoTracker {


    /**
     * The JvmName gives this property's getter a JVM name apart from the public getViewModel()
     * function below, so the two do not clash.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by lazy {
        // Built on first access, which reads bookId and so needs the arguments already set; it is
        // scoped to this fragment, so views that are created again get the same EndViewModel.
        ViewModelProvider(
            this,
            BookDetailViewModelFactory(
                bookId,
                12
            )
        ).get(EndViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated only after the status layout is set up; reading it, or
     * mStateHelper, before then throws.
     */
    private lateinit var stateHelper: StatusLayoutController

    /** The end page's view model, for the retry click. */
    fun getViewModel(): EndViewModel = viewModel

    /** The status layout's controller, under the name the retry click uses. */
    val mStateHelper: StatusLayoutController
        get() = stateHelper

    val bookId by lazy {
        // Yields 0 both when there are no arguments and when book_id is absent, since
        // Bundle.getInt defaults to 0.
        arguments?.getInt("book_id") ?: 0
    }

    /**
     * Holds every subscription made in onViewCreated; onDestroyView calls clear() rather than
     * dispose(), so the same container takes new subscriptions when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()

    private val scoreViewModel by lazy { ViewModelProvider(this, AppViewModelFactory).get(ScoreViewModel::class.java) }

    val analyticsViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * The controller is scoped to the fragment and reused across views; its bottom-visibility
     * callback reads binding when it fires, so it toggles whichever read-now button is current
     * then.
     */
    val controller by lazy {
        EndController().apply {
            bottomVisibleListener = {
                binding.readNow.isVisible = it
            }
        }
    }

    private val epoxyVisibilityTracker:EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * Created on first show with requireContext(), so the fragment must be attached by then; the
     * share flow shows and dismisses this one instance.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext()).apply {
            message = getString(R.string.loading_message)
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReadEndFragmentBinding {
        return ReadEndFragmentBinding.bind(inflater.inflate(R.layout.read_end_fragment,container,false))
    }

    /**
     * All three reward callbacks animate the gift-success frame: this one passes page through,
     * onShowMessage ignores its argument and always uses the vote-ticket drawable, and onShowError
     * loads its url.
     */
    override fun onPageChanged(page: Int) {
        ViewModelHelper.showImageWithAnimation(binding.giftSuccessFrame, binding.giftSuccessImage,page,this)
    }

    override fun onShowMessage(resource: String) {
        ViewModelHelper.showImageWithAnimation(binding.giftSuccessFrame, binding.giftSuccessImage,R.drawable.ic_gift_vote_ticket_num,this)
    }

    override fun onShowError(url: String) {
        ViewModelHelper.showImageUrlWithAnimation(binding.giftSuccessFrame, binding.giftSuccessImage,url,this)
    }

    override fun onDestroyView() {
        // The tracker is detached and the subscriptions cleared before super.onDestroyView(),
        // while the list and binding are still in place, so no later emission reaches the old
        // view.
        epoxyVisibilityTracker.detach(binding.bookEndList)
        viewDisposables.clear()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(EndClickListener(this,0))
        val helper = StatusLayoutController(binding.statusLayout)
        helper.lifecycleOwner=viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(helper)
        val textEmpty = getString(R.string.there_is_nothing)
        helper.showEmptyState(R.drawable.img_list_empty_state,textEmpty)
        helper.showErrorWithRetry(getString(R.string.something_went_wrong),EndClickListener(this,1))
        // This must be assigned before the subscriptions below, because a loaded book calls
        // stateHelper.showContent().
        stateHelper= helper
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 0
        epoxyVisibilityTracker.attach(binding.bookEndList)
        binding.bookEndList.apply {
            layoutManager= LinearLayoutManager(requireContext())
            adapter=controller.adapter

        }
        // Each subject is hidden so this side can only observe it, and moved to the main thread
        // because every handler touches views. A loaded book sets the title, shows the content,
        // feeds the controller, then asks ScoreViewModel for this book's score, which feeds the
        // rate dialog further down.
        val book = viewModel.loadingSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(ChapterRefreshRunnable(3) {
                    binding.toolbar.title = it.name
                    stateHelper.showContent()
                    controller.setBook(it)
                    scoreViewModel.searchScore(bookId)
                }).subscribe()
        val lastPageBookInfo = viewModel.followSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(ChapterRefreshRunnable(4) {
                    controller.setLastPageBookInfo(it)
                }).subscribe()
        val dedicatedData = viewModel.lastPageSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(ChapterRefreshRunnable(5) {
                    controller.setDedicatedData(it)
                }).subscribe()

        // Unlike the others, this observer is built on its own and subscribed below. It is still
        // added to viewDisposables.
        val recommend = LambdaObserver<Resource<*>>(
                ChapterRefreshRunnable(6) {
                    when (it.state){
                        SuccessState->{
                            (it.data as List<BookInfo>?)?.let { data ->
                                // only the first recommended book is flagged
                                data.mapIndexed { index, bookInfo ->
                                    bookInfo.isFirst=index==0
                                }
                                controller.setRecommend(data)
                                // An empty list sets no end-page book and starts no book timer,
                                // but the recommend timer below still starts.
                                data.firstOrNull()?.let { first ->
                                    controller.setEndPageBook(first)
                                    analyticsViewModel.startOrCancelBookShowTimer(true,
                                            getScreenUrl(), ItemSensorData(first.bookId.toString(), 0, 0, null, "10001", null, null, null, null, 0))
                                }
                                analyticsViewModel.startRecommendShowTimer("10001",0, getScreenUrl(), true)
                            }
                        }
                        // When the results end or fail, the read-now button is hidden; a failure
                        // also shows a toast built from the error's message and code.
                        ResultEnd->{
                            binding.readNow.isVisible=false
                        }
                        is ErrorState->{
                            binding.readNow.isVisible=false
                            it.state.apply {
                                val string =
                                    UiTextUtils.errorMessage(requireContext(), this.message,this.code)
                                UiUtils.showToast(requireContext(), string)
                            }
                        }
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
        )
        // Emissions from toastSubject are what drive the recommend handling above; recommend is
        // itself a Disposable, so it can join the others.
        viewModel.toastSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(recommend)

        val shareInfo = viewModel.shareSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(ChapterRefreshRunnable(7) {
                    // Loading shows the shared dialog, and both Success and Error dismiss it, so a
                    // result of either kind takes it down. On success the share text goes out
                    // first and the benefits work is queued after.
                    when (it.state) {
                        is LoadingState2 -> loadingDialog.show()
                        is SuccessState -> {
                            loadingDialog.dismiss()
                            (it.data as ShareInfo?)?.let { share ->
                                AppUtils.shareText(
                                    requireContext(),
                                    share.title,
                                    share.content,
                                    share.link,
                                    share.img
                                )
                                WorkerUtils.enqueueFinishBenefits()
                                bookId.toString()
                            }
                        }
                        is ErrorState -> {
                            loadingDialog.dismiss()
                            it.state.apply {
                                val string =
                                    UiTextUtils.errorMessage(requireContext(), this.message,this.code)
                                UiUtils.showToast(requireContext(), string)
                            }
                        }
                    }
                }).subscribe()

        val message = viewModel.couponSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(ChapterRefreshRunnable(8) {
                    // Only errors and success are handled: an error shows a toast with its
                    // message, and a success shows a toast with the like-success string.
                    when (it.state){
                        is ErrorState->{
                            it.state.apply {
                                val string =
                                    UiTextUtils.errorMessage(requireContext(), this.message,this.code)
                                UiUtils.showToast(requireContext(), string)
                            }
                        }
                        SuccessState->{
                            UiUtils.showToast(requireContext(), getString(R.string.like_success))
                        }
                    }
                }).subscribe()

        val prizeMessage = viewModel.prizeSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(ChapterRefreshRunnable(9) {
                    // An error shows a toast with its message, and a success is passed on to the
                    // controller.
                    when (it.state){
                        is ErrorState->{
                            it.state.apply {
                                val string =
                                    UiTextUtils.errorMessage(requireContext(), this.message,this.code)
                                UiUtils.showToast(requireContext(), string)
                            }
                        }
                        is SuccessState->{
                            controller.prizeSuccess()
                        }
                    }
                }).subscribe()

        val rateDia = scoreViewModel.scoreSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(ChapterRefreshRunnable(10) {
                    // Only a success is handled: a score whose isScore is false opens a RateDialog
                    // for this book on the parent fragment manager, and an already scored book
                    // opens nothing.
                    when (it.state) {
                        SuccessState->{
                            (it.data as Score).let { score ->
                                if (!score.isScore) {
                                    val dialog = RateDialog()
                                    dialog.arguments = Bundle().apply {
                                        putInt("book_id", bookId)
                                    }
                                    dialog.show(parentFragmentManager, null)
                                }
                            }
                        }
                    }
                }).subscribe()

        // With the read-now subscription below, these are all nine subscriptions made here, so the
        // clear() in onDestroyView ends every one.
        viewDisposables.addAll(
                book,
                lastPageBookInfo,
                dedicatedData,
                recommend,
                shareInfo,
                message,
                prizeMessage,
                rateDia)

        controller.setOnEpoxyItemClickedListener(EndItemClickListener(this))

        // Inside, bookId is the controller's end-page book, shadowing the fragment's own. While
        // endPageBookId is null a click does nothing, and a missing continue chapter opens chapter
        // 0.
        binding.readNow.clicks().doOnNext(ChapterRefreshRunnable(2) {
                controller.endPageBookId?.let { bookId ->
                    val chapterId = controller.endPageBookContinueChapterId ?: 0
                    val context = requireContext()
                    context.startActivity(
                        EmailPageConfig.createReaderIntent(
                            bookId.toInt(),
                            chapterId,
                            context,
                            getScreenUrl(),
                            "1"
                        )
                    )
                }
            }).subscribe().let { viewDisposables.add(it) }
    }

    override fun getScreenUrl(): String = "reader_end"
    override fun getTrackProperties(): JSONObject = UiUtils.trackProperties("\$title","reader_end")


    companion object {
        /** Read by the Java click handlers before they reach into the fragment; it holds no state. */
        @JvmField
        val placeholderId = 0
    }
}

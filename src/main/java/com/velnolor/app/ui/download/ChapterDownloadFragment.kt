/*
 * Runs a screen for one book that lists bulk unlock bundles, shows the user's coin and bonus
 * balance, and turns one action button into open-downloads, download, get-coins or
 * unlock-and-download. onViewCreated subscribes on the main thread to the DownloadViewModel
 * streams, which fill the fields chapterInfo, userInfo and downloadCount that later clicks read. A
 * click goes through handleClickDownload, which may call subscribeChapters; its result arrives on
 * subscribeResult, which then either downloads or finishes the activity. handleDownloadChapters
 * starts an in-process download through the ViewModel and also enqueues a WorkManager job, then
 * shows a notice dialog. The same four-way button choice is made in both the user stream and
 * updateChapterInfo, so a change to one usually needs the same change in the other.
 */
package com.velnolor.app.ui.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.workDataOf
import app.framework.common.ui.reader_group.ReaderViewModelFactory
import app.framework.common.ui.reader_group.sameauthor.ChapterItemClickListener
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.dialog.NormalDialog
import com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity
import com.velnolor.app.ui.login.email.EmailLoginCompanion
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.FragmentChapterDownloadBinding
import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.velnolor.app.ui.payment.LoadingDialog
import app.model.BulkUnlockItem
import app.model.UserInfo
import org.json.JSONObject
import state.StateHelper as StatusLayoutController
import app.work.support.WorkerUtils.workManager
import com.velnolor.app.ui.download.ChapterTaskRunnable as DownloadChapterCallable
import com.velnolor.app.ui.download.ChapterRefreshRunnable as ResumeDownloadCallable
import java.util.concurrent.TimeUnit

class ChapterDownloadFragment :
    BaseBindingFragment<FragmentChapterDownloadBinding>(),
    ScreenAutoTracker
{
    // Reported to the analytics SDK as this screen's identifier through the ScreenAutoTracker
    // interface.
    override fun getScreenUrl(): String {
        return "download_chapter"
    }

    override fun getTrackProperties(): JSONObject {
        // The map has a single "$title" entry; the backslash keeps Kotlin from reading "$title" as
        // a string template.
        return JSONObject(
            object : java.util.HashMap<String, String>() {
                init {
                    put("\$title", "download_chapter")
                }
            }
        )
    }

    // getInt returns 0 when the key is absent, and the elvis also gives 0 when there are no
    // arguments at all, so the book id is never null.
    private val mBookId by lazy {
        arguments?.getInt("book_id") ?: 0
    }
    private val mBookName by lazy {
        arguments?.getString("book_name").orEmpty()
    }
    // The starting chapter goes to the ViewModel factory, to subscribeChapters and to the worker
    // as start_chapter_id.
    private val mChapterId by lazy {
        arguments?.getInt("begin_chapter_id") ?: 0
    }
    // Scoped to this fragment and built by ReaderViewModelFactory from the book id, the starting
    // chapter id and 2, so it outlives view re-creation but not the fragment.
    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            ReaderViewModelFactory(mBookId, mChapterId, 2)
        ).get(DownloadViewModel::class.java)
    }
    private val mAdapter by lazy {
        DownloadAdapter()
    }
    private val mSubscribeLoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    // Set only by updateChapterInfo; it stays null until the first non-empty list arrives, and the
    // download button ignores clicks until then.
    private var chapterInfo: BulkUnlockItem? = null
    // Filled by the user stream; it also stays null until that stream emits, which likewise blocks
    // clicks.
    private var userInfo: UserInfo? = null
    // Taken from the list stream and added to coin plus bonus in every affordability check against
    // a bundle's price.
    private var downloadCount = 0

    private lateinit var mStateHelper: StatusLayoutController

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChapterDownloadBinding {
        return FragmentChapterDownloadBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Pushes the reload signal each time the fragment resumes, both on first display and on
        // return from another screen, so the bundle list is requested again.
        mViewModel.searchBulkUnLockChapters.onNext(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stateHelper = StatusLayoutController(binding.statusLayout)
        stateHelper.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(stateHelper)
        stateHelper.setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        // The retry click sends the same reload signal that onResume sends.
        stateHelper.setErrorState(
            getString(R.string.something_went_wrong),
            View.OnClickListener { mViewModel.searchBulkUnLockChapters.onNext(1) }
        )
        mStateHelper = stateHelper
        binding.toolbar.setTitle(getString(R.string.download_chapter))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            addOnItemTouchListener(ChapterItemClickListener(this@ChapterDownloadFragment, 2))
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        // Both fields are copied into locals so the handler gets non-null values; a click before
        // both streams have produced data does nothing.
        val downloadClick = binding.chapterDownloadUnlock.clicks()
            .subscribe {
                val chapterInfo = chapterInfo ?: return@subscribe
                val userInfo = userInfo ?: return@subscribe
                handleClickDownload(userInfo, chapterInfo)
            }
        compositeDisposable.add(downloadClick)

        // Stores the user before choosing the button, so a later updateChapterInfo can recompute
        // it. For example, coin 30, bonus 10, downloadCount 5 and price 50 give 45 < 50, so the
        // button asks for coins.
        val user = mViewModel.user.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { user ->
                userInfo = user
                val coin = user.coin
                binding.coinText.text = coin.toString()
                val bonus = user.bonus
                binding.bonusText.text = bonus.toString()
                val info = chapterInfo
                if (info != null) {
                    // The order matters: an already downloaded bundle wins over a free one, and a
                    // free one (lockCount <= 0) is never checked against the price.
                    if (mViewModel.isDownloaded(info.count, info.endChapterId)) {
                        binding.chapterDownloadUnlock.text = getString(R.string.to_check_downloads)
                        binding.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.colorAccent))
                        binding.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.color_FFDDBAFF))
                    } else if (info.lockCount <= 0) {
                        binding.chapterDownloadUnlock.text = getString(R.string.detail_download)
                        binding.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        binding.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                    } else if (coin + bonus + downloadCount < info.price) {
                        binding.chapterDownloadUnlock.text = getString(R.string.subscribe_button_get_coins)
                        binding.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        binding.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                    } else {
                        binding.chapterDownloadUnlock.text = getString(R.string.chapter_download_unlock)
                        binding.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        binding.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                    }
                }
            }
            .subscribe()

        // downloadCount is set before updateChapterInfo runs, so the affordability check there
        // already uses the new count.
        val downloadList = mViewModel.chapterDownloads.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { list ->
                downloadCount = list.downloadCount
                binding.downloadCountText.text = list.downloadCount.toString()
                val items = list.items
                if (items.isNotEmpty()) {
                    mAdapter.setNewData(items)
                    // The bundle at the adapter's current selectedPosition becomes chapterInfo; an
                    // empty list shows the empty state and leaves any earlier chapterInfo in
                    // place.
                    updateChapterInfo(items[mAdapter.selectedPosition])
                    mStateHelper.showContent()
                } else {
                    mStateHelper.showEmpty()
                }
            }
            .subscribe()

        val errorList = mViewModel.errorList.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Any list error replaces the content with the error state, whose retry button
                // reloads the list.
                mStateHelper.showError()
            }
            .subscribe()

        // Emits after subscribeChapters succeeds, and always dismisses the loading dialog first.
        val subscribe = mViewModel.subscribeResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (mSubscribeLoadingDialog.isShowing) {
                    mSubscribeLoadingDialog.dismiss()
                }
                // With auto-load on, the unlocked bundle is downloaded at once; with it off, the
                // book is refreshed and the screen closes with a toast.
                if (binding.autoLoadSwitch.isChecked) {
                    val info = chapterInfo
                    if (info != null) {
                        handleDownloadChapters(info)
                    }
                } else {
                    val viewModel = mViewModel
                    // The refresh goes into the ViewModel's own CompositeDisposable, not the
                    // fragment's, so its lifetime follows the ViewModel rather than this view.
                    viewModel.compositeDisposable.add(
                        viewModel.repository.refreshBook(viewModel.bookId).subscribe()
                    )
                    UiUtils.showToast(requireContext(), getString(R.string.download_success_unlock))
                    requireActivity().finish()
                }
            }
            .subscribe()

        val error = mViewModel.error.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pair ->
                if (mSubscribeLoadingDialog.isShowing) {
                    mSubscribeLoadingDialog.dismiss()
                }
                // Only the second value of the error pair is shown, as a toast.
                UiUtils.showToast(requireContext(), pair.second)
            }
            .subscribe()

        // downloadClick was added on its own above; every other stream subscription is held here
        // so that all of them share the fragment's disposable.
        compositeDisposable.addAll(user, subscribe, downloadList, error, errorList)
    }

    // Public, and also reached through the companion function. It sets chapterInfo, fills the
    // unlock count and price, and shows the count, price and auto-load switch only for bundles
    // with locked chapters. The button is only recomputed when userInfo is known; otherwise the
    // user stream sets it later.
    fun updateChapterInfo(item: BulkUnlockItem) {
        chapterInfo = item
        binding.downloadUnlockNum.text =
            String.format(getString(R.string.download_chapter_unlock_nums), item.lockCount)
        binding.downloadUnlockCoin.text = item.price.toString()
        binding.downloadUnlockNum.visibility = if (item.lockCount > 0) View.VISIBLE else View.GONE
        binding.downloadUnlockCoin.visibility = if (item.lockCount > 0) View.VISIBLE else View.GONE
        binding.autoLoadSwitch.visibility = if (item.lockCount > 0) View.VISIBLE else View.GONE
        binding.autoLoadSwitchDesc.visibility = if (item.lockCount > 0) View.VISIBLE else View.GONE
        val user = userInfo
        if (user != null) {
            if (mViewModel.isDownloaded(item.count, item.endChapterId)) {
                binding.chapterDownloadUnlock.text = getString(R.string.to_check_downloads)
                binding.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.colorAccent))
                binding.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.color_FFDDBAFF))
            } else if (item.lockCount <= 0) {
                binding.chapterDownloadUnlock.text = getString(R.string.detail_download)
                binding.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                binding.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
            } else if (user.coin + user.bonus + downloadCount < item.price) {
                binding.chapterDownloadUnlock.text = getString(R.string.get_coins_dia)
                binding.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                binding.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
            } else {
                binding.chapterDownloadUnlock.text = getString(R.string.chapter_download_unlock)
                binding.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                binding.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    // Checks in the same order as the button label: open the downloads screen, download a free
    // bundle, ask for coins, or unlock.
    private fun handleClickDownload(
        userInfo: UserInfo,
        chapterInfo: BulkUnlockItem,
    ) {
        val isDownloaded = mViewModel.isDownloaded(chapterInfo.count, chapterInfo.endChapterId)
        if (isDownloaded) {
            ChapterDownloadManageActivity.start(requireContext(), mBookId)
            activity?.finish()
            return
        }
        if (chapterInfo.lockCount <= 0) {
            handleDownloadChapters(chapterInfo)
            return
        }
        // Balance here means coin plus bonus plus downloadCount. When it is short of the price,
        // the payment dialog opens with the book id as its chapter argument; otherwise a loading
        // dialog appears and the unlock request is sent.
        if ((userInfo.coin + userInfo.bonus + downloadCount) < chapterInfo.price) {
            EmailLoginCompanion.newPaymentDialog(
                chapter = mBookId.toString(),
                page = "download_chapter"
            ).show(childFragmentManager, "PaymentDialogFragment")
        } else {
            if (!mSubscribeLoadingDialog.isShowing) {
                mSubscribeLoadingDialog.show()
            }
            // The outcome comes back on subscribeResult or error, and both of those dismiss the
            // loading dialog.
            mViewModel.subscribeChapters(chapterInfo.count, mChapterId)
        }
    }

    private fun handleDownloadChapters(
        chapterInfo: BulkUnlockItem
    ) {
        // Nothing starts without an active connected network; the else branch only shows the
        // no-network toast.
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = cm.getActiveNetworkInfo()
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            val endChapter = chapterInfo.endChapterId
            // A count of -1 is replaced by the ViewModel's full chapter list size, for example 120
            // for a 120-chapter list, but the worker input below still receives the raw -1.
            val downLoadCount = chapterInfo.count.let {
                if (it == -1)
                    mViewModel.chapterList.size
                else it
            }
            // 0: a download task already exists; 1 or 2 select the notice text
            val switchDownLoaded = mViewModel.let { viewModel ->
                val cd = viewModel.cd
                val downloadedChapter = viewModel.downloadedChapter
                // A null cd starts a new task when the book is loaded; a cd with status 0 is
                // resumed; any other status, or a null book, yields 0. The value 1 is used when
                // nothing is downloaded yet and 2 otherwise.
                if (cd == null) {
                    val book = viewModel.book
                    if (book != null) {
                        val state = if (downloadedChapter.isEmpty()) {
                            1
                        } else {
                            2
                        }
                        // The callable runs on the io scheduler and is held by the ViewModel's
                        // disposable, so this fragment does not wait for it.
                        viewModel.compositeDisposable.add(
                            Completable.fromCallable(
                                DownloadChapterCallable(viewModel, book, endChapter, downLoadCount, 0)
                            ).subscribeOn(Schedulers.io()).subscribe()
                        )
                        state
                    } else {
                        0
                    }
                } else if (cd.status == 0) {
                    val state = if (downloadedChapter.isEmpty()) {
                        1
                    } else {
                        2
                    }
                    viewModel.compositeDisposable.add(
                        Completable.fromCallable(
                            ResumeDownloadCallable(viewModel, downLoadCount)
                        ).subscribeOn(Schedulers.io()).subscribe()
                    )
                    state
                } else {
                    0
                }
            }
            if (switchDownLoaded == 0) {
                UiUtils.showToast(requireContext(), getString(R.string.download_have_task))
            } else {
                val inputData = workDataOf(
                    "book_id" to mBookId,
                    "book_name" to mBookName,
                    "count" to chapterInfo.count,
                    "end_chapter_id" to chapterInfo.endChapterId,
                    "start_chapter_id" to mChapterId
                )
                // The format string has no specifier, so the book-id argument is dropped. Both tag
                // and tagKey come out as the plain worker class name for every book, and all books
                // share one unique-work chain.
                val tag = String.format("DownloadChaptersWorkerNovelCat", ":$mBookId")
                val tagKey = String.format("DownloadChaptersWorkerNovelCat", ":$mBookId")
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // The job runs only on a connected network, and failed attempts retry with a
                // linear backoff that starts at 10 seconds.
                val request = OneTimeWorkRequest.Builder(DownloadChaptersWorkerNovelCat::class.java)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                    .setInputData(inputData)
                    .addTag(tagKey)
                    .build()
                // With APPEND_OR_REPLACE, a new request is chained after unfinished work of the
                // same name, or replaces that work if it has failed or been cancelled.
                workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.APPEND_OR_REPLACE, request)

                val title: String = getString(R.string.download_chapter_notice_title)
                val negative: String = getString(R.string.download_chapter_notice_negative)
                val positive: String = getString(R.string.download_chapter_notice_positive)

                // The value 1 picks the start text and 2 picks the pending text; 0 never reaches
                // this point.
                val desc = if (switchDownLoaded == 1) {
                    getString(
                        R.string.download_chapter_notice_desc_start
                    )
                } else {
                    getString(
                        R.string.download_chapter_notice_desc_pending
                    )
                }
                // Either choice closes the activity; the positive one first opens the download
                // management screen for this book.
                NormalDialog().apply {
                    arguments = Bundle().apply {
                        putString("dia_title", title)
                        putString("dia_desc", desc)
                        putString("dia_negative", negative)
                        putString("dia_positive", positive)
                    }
                    onPositive = {
                        ChapterDownloadManageActivity.start(this@ChapterDownloadFragment.requireContext(), mBookId)
                        this@ChapterDownloadFragment.activity?.finish()
                    }
                    onNegative = {
                        this@ChapterDownloadFragment.activity?.finish()
                    }
                }.show(childFragmentManager, "DownloadStartDialog")
            }
        } else {
            UiUtils.showToast(context, getString(R.string.no_network))
        }
    }

    // Looks at the first WorkInfo in the list only; a success or failure gives a toast, and every
    // other state, or an empty list, is ignored.
    private inner class WorkObserver : Observer<List<WorkInfo>> {
        override fun onChanged(workInfos: List<WorkInfo>) {
            if (workInfos.isNotEmpty()) {
                val state = workInfos[0].state
                if (state == WorkInfo.State.SUCCEEDED) {
                    UiUtils.showToast(requireContext(), "download success")
                } else if (state == WorkInfo.State.FAILED) {
                    UiUtils.showToast(requireContext(), "download failed")
                }
            }
        }
    }

    /** The chapter list's adapter, for the shared click handler. */
    val downloadAdapter: DownloadAdapter get() = mAdapter

    companion object {
        /** The id the shared Java handler reads before it acts; always 0. */
        @JvmField
        val ID = 0

        /** updateChapterInfo for the shared click handler. */
        fun updateChapterInfo(fragment: ChapterDownloadFragment, item: BulkUnlockItem) = fragment.updateChapterInfo(item)
    }
}

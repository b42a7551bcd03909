/*
 * Shows a full-screen, bottom-aligned dialog with a pager of reward pages for one book, built from
 * the "book_id" and "source_page" arguments. onViewCreated sets up the pager, the click streams
 * for closing and for opening the gift wall, and subscriptions to three view-model subjects. Every
 * subscription goes into one CompositeDisposable, which is released in onDestroyView. Successful
 * results are passed to one externally set RewardActionListener and normally close the dialog,
 * while errors show a toast and leave it open.
 */
package com.velnolor.app.ui.gift

import androidx.core.os.bundleOf
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.gift.giftwall.GiftWallActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.DialogGiftPackVoteBinding
import io.reactivex.disposables.CompositeDisposable
import kotlin.Pair
import app.book.db.UiTextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.VoteResult
import resource.ErrorState
import resource.SuccessState

@SensorsDataIgnoreTrackAppViewScreen
class GiftsPackVoteFragmentDialog : DialogFragment() {

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    private lateinit var giftAdapter: RewardPagerAdapter
    /**
     * Both setters write this single slot, so the later call wins. While it is null, results only
     * dismiss the dialog.
     */
    private var onSendGiftSuccessListener: RewardActionListener? = null
    /**
     * Holds the click and subject subscriptions so that onDestroyView can end them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * The fallback applies only when arguments is null. A missing key already yields 0 through
     * getInt's default.
     */
    private val mBookId by lazy { arguments?.getInt("book_id", 0) ?: DEFAULT_VALUE }
    private val source by lazy { arguments?.getString("source_page") ?:"" }
    /**
     * Lazy, so the arguments are read on first use. The provider is scoped to this fragment, so
     * the same RewardViewModel instance is returned while the fragment lives.
     */
    private val mViewModel by lazy {
        val factory = BookDetailViewModelFactory(mBookId, 6)
        ViewModelProvider(this, factory).get(RewardViewModel::class.java)
    }
    private val showGiftNum by lazy {
        arguments?.getBoolean("book_gift", false) ?: false
    }
    private lateinit var mBinding: DialogGiftPackVoteBinding

    companion object {
        const val DEFAULT_VALUE = 0

        /** The gift dialog for bookId, opened from source (the analytics position). */
        fun newInstance(bookId: Int, source: String) = GiftsPackVoteFragmentDialog().apply {
            // Only these two keys are written here. Any other argument read by this class keeps
            // its default.
            arguments = bundleOf("book_id" to bookId, "source_page" to source)
        }
    }

    /**
     * Replaces the default dialog with one that uses the bottom-sheet style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.BottomSheetEditStyle)

    fun getBookId(): Int = mBookId

    fun setOnSendGiftSuccessListener(onSendGiftSuccessListener: RewardActionListener) {
        this.onSendGiftSuccessListener = onSendGiftSuccessListener
    }

    fun setRewardActionListener(listener: RewardActionListener) {
        this.onSendGiftSuccessListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root takes no layout params from container. onStart
        // sizes the window instead.
        mBinding = DialogGiftPackVoteBinding.bind(layoutInflater.inflate(R.layout.dialog_gift_pack_vote, null, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        // Disposing before super stops click and subject callbacks from reaching mBinding or
        // calling dismiss after the view is torn down.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This is reapplied on every onStart, so the full-screen bottom layout holds after the
        // dialog returns to the foreground. The transparent background lets the layout draw its
        // own backdrop.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // childFragmentManager and this fragment's lifecycle tie the pager's pages to the dialog
        // rather than to the activity.
        giftAdapter = RewardPagerAdapter(childFragmentManager, lifecycle, mBookId, source)
        mBinding.viewPager.run {
            // Keeps one neighbouring page alive. Disabling save means the pager does not restore
            // its own state when the view is recreated.
            offscreenPageLimit = 1
            adapter = giftAdapter
            isSaveEnabled = false
        }
        mBinding.dialogRewardClose.clicks()
            .subscribe {
                dismiss()
            }.also { disposables.add(it) }
        mBinding.sendGiftInfo.clicks()
            .subscribe {
                requireContext().run {
                    // The book id is sent as a String extra, so the receiver must read it with
                    // getStringExtra.
                    val i = Intent(this, GiftWallActivity::class.java)
                    i.putExtra("book_id", mBookId.toString())
                    startActivity(i)
                }
                dismiss()
            }.also { disposables.add(it) }
        // Tapping this area closes the dialog.
        mBinding.frameLayout.clicks()
            .subscribe {
                dismiss()
            }.also { disposables.add(it) }
        // hide() exposes the subject only as an Observable. Results are observed on the main
        // thread because toasts and dismiss must run there.
        mViewModel.rewardResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (val state = it.state) {
                    is ErrorState -> {
                        // The dialog stays open on error, so the user can try again.
                        UiUtils.showToast(requireContext(), UiTextUtils.errorMessage(requireContext(), state.message, state.code))
                    }
                    is SuccessState -> {
                        // The result is the pair (gift id, amount), as RewardResultAction publishes it.
                        (it.data as Pair<*, *>?)?.let { result ->
                            onSendGiftSuccessListener?.onShowError(result.first.toString())
                            // Closes only when the success carries data. A success whose data is
                            // null leaves the dialog open.
                            dismiss()
                        }
                    }
                }
            }.also { disposables.add(it) }
        mViewModel.balanceSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (val state = it.state) {
                    is SuccessState -> {
                        val balance = it.data as VoteResult?
                        balance?.let { result ->
                            onSendGiftSuccessListener?.onShowMessage(result.balance)
                            mBookId.toString()
                            source
                        }
                        // Unlike the reward result, this dismisses even when the data is null.
                        dismiss()
                    }
                    is ErrorState -> {
                        UiUtils.showToast(requireContext(), UiTextUtils.errorMessage(requireContext(), state.message, state.code))
                    }
                }
            }.also { disposables.add(it) }
        mViewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (val state = it.state) {
                    is SuccessState -> {
                        val newPage = it.data as Pair<*, *>?
                        newPage?.let { page ->
                            onSendGiftSuccessListener?.onPageChanged((page.second as Number).toInt())
                        }
                        dismiss()
                    }
                    is ErrorState -> {
                        UiUtils.showToast(requireContext(), UiTextUtils.errorMessage(requireContext(), state.message, state.code))
                    }
                }
            }.also { disposables.add(it) }
    }
}

/*
 * Shows a centred dialog that can't be cancelled, listing a pop action's recommended books in a
 * horizontal, snapping Epoxy list. bind must run before the view is created, because onViewCreated
 * and the view-model factory both read mActionDetail. On view creation the controller receives the
 * detail and a popup-show event is tracked. Two view-model streams are then observed on the main
 * thread: one shows a library-full toast, and the other pushes bookshelf ids into the controller
 * so items redraw their in-library state. onDestroyView disposes those subscriptions.
 */
package com.velnolor.app.view.actiondialog

import app.model.Book
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.velnolor.app.DialogClickListener
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.FragmentClickListener
import com.velnolor.app.ui.main.ViewModelFactory
import com.velnolor.app.ui.wallet.FunctionConsumer
import com.velnolor.app.view.actiondialog.viewmodel.ActionDetailViewModel
import databinding.DialogUserActionType6Binding
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import app.ui.layout.GravitySnapHelper as ListSnapHelper
import app.userdialog.UserActionPopActionDetail
import app.util.UiUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class DialogType6 : DialogFragment(), ActionDialogView {
    private lateinit var mBinding: DialogUserActionType6Binding

    /**
     * Reading this before bind throws UninitializedPropertyAccessException.
     */
    lateinit var mActionDetail: UserActionPopActionDetail

    private var clickListener: DialogClickListener? = null

    /** The left (cancel) listener again, as a field the Java click handler reads. */
    @JvmField
    var cancelListener: android.view.View.OnClickListener? = null

    @JvmField
    var page = ""

    private val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * Created on first use; its item clicks go to a FragmentClickListener bound to this fragment.
     */
    private val controller: DialogSixController by lazy {
        DialogSixController().apply {
            setOnEpoxyItemClickedListener(FragmentClickListener(this@DialogType6, 8))
        }
    }

    private val disposables = CompositeDisposable()
    /**
     * bind appends to this list and never clears it, so binding twice keeps the ids from both
     * calls.
     */
    private val bookIds = ArrayList<Int>()

    /**
     * ViewModelProvider scopes this to the fragment, so it outlives configuration changes; the
     * first access must come after bind, because the factory is given mActionDetail.
     */
    private val mViewModel: ActionDetailViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(mActionDetail)).get(ActionDetailViewModel::class.java)
    }

    /** The view model, as the book-list click handler reads it. */
    val viewModel: ActionDetailViewModel get() = mViewModel

    /**
     * Neither the back key nor a touch outside closes this dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun bind(actionDetail: UserActionPopActionDetail) {
        this.mActionDetail = actionDetail
        (actionDetail.books as List<Book>).forEach {
            bookIds.add(it.id)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogUserActionType6Binding.bind(inflater.inflate(R.layout.dialog_user_action_type6, container, false))
        return mBinding.root
    }

    /**
     * Disposing here keeps the streams from touching the controller or context after the view is
     * gone.
     */
    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window as tall as its
        // content; the transparent background lets the layout's own shape show.
        dialog?.window?.setLayout(-1, -2)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An item counts as partially visible once 75% of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.rvRecommendBookList)

        mBinding.rvRecommendBookList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The list stays empty until setData below triggers the controller's first build.
            adapter = controller.adapter
            addItemDecoration(SpacingItemDecoration(23))
        }
        ListSnapHelper(true, 4).attach(mBinding.rvRecommendBookList)

        controller.setData(mActionDetail)
        // Runs on every view creation, so recreating the view reports the popup again.
        SensorsAnalytics.trackPopupShow(
            mActionDetail.id.toString(),
            "1",
            mActionDetail.popPosition,
            mActionDetail.eventId,
            mActionDetail.groupId
        )

        mBinding.actionButton.setOnClickListener(TypedClickListener(this, 1))

        // Shows a hint when the library has no room left
        val libraryFull = mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(12) { _: Boolean ->
                UiUtils.showToast(requireContext(), getString(R.string.library_book_full))
            }).subscribe()
        // Both subscriptions are kept for disposal in onDestroyView, and hide() exposes each
        // subject only as an Observable, so this side cannot emit into it.
        disposables.add(libraryFull)
        // Each id list replaces the controller's ids and rebuilds the items to match the
        // bookshelf.
        val subscribe = mViewModel.bookshelfSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(13) { list: List<Int> ->
                controller.setBookIds(list)
            }).subscribe()
        disposables.add(subscribe)
    }

    override fun show() {

    }

    override fun setPage(page: String) {
        this.page = page
    }

    override fun setRightClickListener(clickListener: DialogClickListener) {

    }

    /**
     * The same listener object is kept both privately and as the View.OnClickListener field.
     */
    override fun setLeftClickListener(clickListener: DialogClickListener) {
        this.clickListener = clickListener
        cancelListener = clickListener
    }

    companion object {
        // Read by the Java listeners (a class-init read there); always 0.
        const val DEFAULT_VALUE = 0
        const val DEFAULT_ID = 0x0
    }
}

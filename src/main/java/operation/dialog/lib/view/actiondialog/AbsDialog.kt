/*
 * Base DialogFragment that builds its view through createBinding, then calls initView and initData
 * from onViewCreated. Subclasses read their inputs from the argument keys data_dialog, data_retain
 * and data_book through lazy properties, and they route clicks by actionType through handleAction.
 * When the view is destroyed, the subscriptions in disposables are cleared and binding is dropped.
 * Lifecycle and visibility callbacks are also passed to FragmentTrackHelper.
 */
package operation.dialog.lib.view.actiondialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

import io.reactivex.disposables.CompositeDisposable

import operation.dialog.lib.model.DialogDataBookModel
import operation.dialog.lib.model.DialogDataModel
import operation.dialog.lib.model.RetainPaymentModel

/**
 * Base dialog that inflates CompositeDisposable view binding and reads its display data from fragment arguments.
 */
abstract class AbsDialog<VB : ViewBinding> : DialogFragment() {

    /**
     * clear() disposes the current subscriptions but keeps the container usable, so a recreated
     * view can add new ones.
     */
    protected val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: VB? = null

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Created on first access and scoped to this fragment; bindViewModel only forces that
     * creation.
     */
    protected val viewModel by lazy {
        val viewModelFactory = SearchViewModelFactory(11)
        ViewModelProvider(this, viewModelFactory).get(ActionDialogBase::class.java)
    }

    val actionDetail by lazy {
        // Null when there are no arguments or the stored value is another type, because as? yields
        // null instead of throwing.
        arguments?.getSerializable("data_dialog") as? DialogDataModel
    }

    val retainDetail by lazy {
        arguments?.getSerializable("data_retain") as? RetainPaymentModel
    }

    /** retainDetail's lazy, as the Java dialogs read it (retainPayment.getValue()). */
    @JvmField
    val retainPayment: Lazy<RetainPaymentModel?> = lazy { retainDetail }

    val bookDetail by lazy {
        arguments?.getSerializable("data_book") as? DialogDataBookModel
    }

    fun bindViewModel() {
        viewModel
    }

    /**
     * Runs at the end of initData, once the arguments are bound (also when nothing was bound).
     * Empty here; a dialog that reacts to its bound data overrides it.
     */
    protected open fun onDataReady() {
    }

    protected fun handleAction(onEvent: () -> Unit, starterRecharge: () -> Unit, onBookPremium: () -> Unit) {
        // Returns early when actionDetail?.actionType yields null; an actionType other than the
        // three listed ones runs nothing.
        when (actionDetail?.actionType ?: return) {
            "event" -> onEvent()
            "recharge" -> starterRecharge()
            "book_premium" -> onBookPremium()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }


    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so the views exist when data is bound to them.
        initView()
        initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}

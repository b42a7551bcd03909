/*
 * Shows a menu dialog anchored to the bottom of the screen and reports the user's choice through
 * two callbacks. Five fixed buttons each pass onSelectListener a Bundle whose "actionId" is 0 to
 * 4, then close the dialog. A horizontal list is filled from titleData of the view model shared
 * with the host activity, and its clicks go to onItemClickListener. Both listeners are read at
 * click time, so a null listener silently drops that event. Lifecycle overrides forward fragment
 * events to the analytics tracker.
 */
package com.velnolor.app.ui.web

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolor.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.MenuDialogBinding

@SensorsDataIgnoreTrackAppViewScreen
class MenuDialog: DialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var mBinding: MenuDialogBinding
    /**
     * Created on first access, so the RecyclerView gets it in onViewCreated; the lambda reads
     * onItemClickListener on each click, so assigning the listener later still takes effect.
     */
    val adapter: MenuAdapter by lazy {
        MenuAdapter { value ->
            onItemClickListener?.invoke(value)
        }
    }

    /**
     * Scoped to the host activity, so this dialog sees the same titleData and stateData that the
     * activity and its other fragments update.
     */
    private val viewModel by activityViewModels<ExternalWebViewModel>()

    /**
     * Receives the "actionId" value: 0 report, 1 share, 2 copy, 3 refresh, 4 cancel.
     */
    var onSelectListener:((Bundle)->Unit)? = null
    var onItemClickListener:((Bundle)->Unit)? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(),  R.style.BottomSheetEditStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so reading it before this runs throws
        // UninitializedPropertyAccessException.
        mBinding = MenuDialogBinding.bind(inflater.inflate(R.layout.external_web_menu_dialog, container, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is styled here because it exists once the dialog is built; the ?. calls skip
        // styling when no dialog or window is present.
        val window = dialog?.window
        window?.run {
            val displayWidth = ViewGroup.LayoutParams.MATCH_PARENT
            val displayHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(displayWidth, displayHeight)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each action button reports its index and closes the menu
        mBinding.reportButton.setOnClickListener {
            onSelectListener?.invoke(bundleOf(Pair("actionId", 0)))
            this@MenuDialog.dismiss()
        }
        mBinding.shareButton.setOnClickListener {
            onSelectListener?.invoke(bundleOf(Pair("actionId", 1)))
            this@MenuDialog.dismiss()
        }
        mBinding.copyButton.setOnClickListener {
            onSelectListener?.invoke(bundleOf(Pair("actionId", 2)))
            this@MenuDialog.dismiss()
        }
        mBinding.refreshButton.setOnClickListener {
            onSelectListener?.invoke(bundleOf(Pair("actionId", 3)))
            this@MenuDialog.dismiss()
        }
        mBinding.cancelButton.setOnClickListener {
            onSelectListener?.invoke(bundleOf(Pair("actionId", 4)))
            this@MenuDialog.dismiss()
        }
        mBinding.recyclerView.adapter = adapter

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Each emission replaces the whole list: 3 items show externalView, while an empty list
        // hides it with GONE.
        viewModel.titleData.observe(this, Observer {
            var position = DEFAULT_INDEX
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
            mBinding.externalView.visibility = if (adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
        })
        // The title text follows the latest stateData value.
        viewModel.stateData.observe(this, Observer {
            mBinding.titleView.text = it
        })
        // Called after all listeners and observers are set, so the tracker gets the fully prepared
        // view.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}

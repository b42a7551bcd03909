/*
 * Shows a bottom-anchored dialog listing the folders passed in arguments, except the one currently
 * selected. Tapping a row reports that folder's name through onOpenBookFolder. The add button
 * reports a generated, unused new-collection name through onOpenNewBookFolder, and close or cancel
 * just dismiss. Click subscriptions are gathered in one CompositeDisposable that every exit path
 * disposes. The new name is worked out at the end of onViewCreated, before any click can read it.
 */
package com.velnolor.app.ui.library.folder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.R
import com.velnolor.app.ui.library.Function1Consumer
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.DialogMoveToFolderBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

@SensorsDataIgnoreTrackAppViewScreen
class MoveFolderDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; read only from onViewCreated onward.
     */
    private lateinit var mBinding: DialogMoveToFolderBinding

    companion object {
        const val INITIAL_INDEX = 0
    }

    private val mAdapter by lazy {
        FolderListAdapter()
    }

    private val disposables = CompositeDisposable()

    private val folderInfos by lazy {
        // A missing argument gives an empty list, so no rows are shown and every candidate name is
        // free.
        arguments?.getParcelableArrayList<FolderInfo>("key_folder_infos") ?: arrayListOf()
    }

    private val selectedFolderName by lazy {
        arguments?.getString("key_selected_folder_name") ?: ""
    }

    var onOpenBookFolder: (String) -> Unit = {
    }

    var onOpenNewBookFolder: (String) -> Unit = {
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DialogMoveToFolderBinding.bind(layoutInflater.inflate(R.layout.dialog_move_to_folder, null, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Makes the window full width with wrapped height, pins it to the bottom and clears its
        // background, so only the layout's own drawing shows.
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    /**
     * Set when the name search below finds a free candidate; otherwise it stays unchanged.
     */
    private var newFolderName = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter

        val closeDisposable = mBinding.dialogMoveToFolderClose.clicks()
        val cancelDisposable = mBinding.dialogMoveToFolderCancel.clicks()
        // Close and cancel share one merged subscription.
        val disposableCloseClickDisposable = Observable.merge(closeDisposable, cancelDisposable)
            .subscribe(Function1Consumer(6){ _ ->
                dismiss()
                // Disposing the composite ends every click subscription, so further taps while the
                // dialog closes trigger nothing.
                disposables.dispose()
            })

        val addDisposable = mBinding.dialogMoveToFolderAdd.clicks()
            .subscribe(Function1Consumer(7){
                // The callback runs before dismiss and receives the name computed at the end of
                // onViewCreated.
                onOpenNewBookFolder(newFolderName)
                dismiss()
                disposables.dispose()
            })



        disposables.addAll(disposableCloseClickDisposable, addDisposable)

        mAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            disposables.dispose()
            // Unlike the add path, this callback runs after dismiss and dispose. It reads the
            // folder from the adapter's current list by the clicked position.
            onOpenBookFolder(mAdapter.data[position].folderName)
        }

        // Every folder whose name equals the selected name is dropped, so only other destinations
        // are offered.
        val newList = mutableListOf<FolderInfo>()
        folderInfos.forEach { folder ->
            if (folder.folderName != selectedFolderName) newList.add(folder)
        }

        mAdapter.setNewData(newList)
        mAdapter.notifyDataSetChanged()

        // Names are collected from all folders, including the selected one, so the generated name
        // clashes with none of them.
        val nameList = ArrayList<String>(folderInfos.size)
        folderInfos.forEach {
            nameList.add(it.folderName)
        }
        // Tries up to 100 candidates. With i = 0, the template's slot gets no text and the result
        // is trimmed; later values insert the number. For example, if the first two candidates
        // already exist, i = 2 yields the template with "2".
        for (i in 0 until 100) {
            val collectionName =
                if (i == 0) getString(R.string.new_collection).format("").trim() else getString(R.string.new_collection).format("$i")
            if (!nameList.contains(collectionName)) {
                newFolderName = collectionName
                break
            }
        }
    }

}

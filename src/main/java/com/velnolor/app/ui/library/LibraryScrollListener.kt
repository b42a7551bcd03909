package com.velnolor.app.ui.library

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.velnolor.app.ui.history.HistoryFragment

/** Long presses on a list row; kind 2, the reading history, turns on its edit mode. */
class LibraryScrollListener(private val fragment: Fragment, private val kind: Int) :
    OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            2 -> (fragment as HistoryFragment).setEditMode(true)
        }
    }
}

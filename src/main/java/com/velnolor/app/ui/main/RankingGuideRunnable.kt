/*
 * When run, anchors a highlight guide on the third child of the fragment's navigation view. It
 * calls init() on any earlier manager, builds a new HighlightManager with lazy RankingGuideItems
 * and a dismiss listener, stores it on the fragment, then calls release().
 */
package com.velnolor.app.ui.main

import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MainFragmentBinding
import group.deny.highlight.HighlightManager

class RankingGuideRunnable(val fragment: MainFragment) : Runnable {

    override fun run() {
        val binding = fragment.binding!! as MainFragmentBinding
        val chooseView = binding.navigation.getChildAt(2) as ConstraintLayout
        fragment.highlightManager?.init()
        val highlightManager = HighlightManager(fragment.requireActivity())
        highlightManager.addItemsLazy(RankingGuideItems(chooseView))
        highlightManager.controller.onDismissListener = RankingGuideDismissListener(fragment)
        fragment.highlightManager = highlightManager
        highlightManager.release()
    }

}

/*
 * Unit-taking function object that keeps an AnimationSet; invoking it reads
 * FooterChangeItem.initialIndex, which is 0.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.view.animation.AnimationSet

internal class FooterChangeItemUseProps : (Unit) -> Unit {
  private val animation: AnimationSet

  constructor(item: FooterChangeItem, animation: AnimationSet) {
    this.animation = animation
  }

  override fun invoke(unit: Unit) {
    val index: Int = FooterChangeItem.initialIndex
    null!!
  }
}

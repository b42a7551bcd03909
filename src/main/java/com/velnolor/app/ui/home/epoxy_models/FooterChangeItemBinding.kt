/*
 * Function object that keeps a Context and, when invoked, inflates the footer-change layout
 * through a LayoutInflater from that context, with no parent and not attached.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import app.databinding.ItemFooterLoadingBinding
import com.velnolor.app.R

internal class FooterChangeItemBinding : () -> ItemFooterLoadingBinding {
  private val context: Context

  constructor(context: Context, item: FooterChangeItem) {
    this.context = context
  }

  override fun invoke(): ItemFooterLoadingBinding {
    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.item_home_recommend_footer_change, null, false)
    return null!!
  }
}

/*
 * Shows one MemberPrivilege in a view that inflates its layout the first time the binding is
 * touched. bindPrivilege() sets the icon and the text, so memberPrivilege must be assigned before
 * it is called. Three fixed icon keywords map to bundled drawables; any other icon value is loaded
 * through Glide. Text containing "&" is split into a title and a second description line.
 */
package com.velnolor.app.ui.vip.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.PrivilegesBinding
import app.model.MemberPrivilege
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class VipPrivilegeGridItem(
    context: Context
) : FrameLayout(context, null, 0) {

  /**
   * The layout is inflated with attachToRoot false and then added by hand, so the first access to
   * binding attaches the view exactly once.
   */
  private val binding by lazy {
    val view = LayoutInflater.from(context)
        .inflate(R.layout.fragment_vip_item_privileges_item, this, false)
    addView(view)
    PrivilegesBinding.bind(view)
  }

  lateinit var memberPrivilege: MemberPrivilege

  fun bindPrivilege() {
    // A pending Glide request is cleared first, so an earlier remote load cannot finish and
    // overwrite a local drawable when this view is reused.
    Glide.with(binding.privilegesIcon).clear(binding.privilegesIcon)
    when(memberPrivilege.icon){
      "coins" -> {
        binding.privilegesIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vip_item_coin))
      }
      "vouchers" -> {
        binding.privilegesIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vip_item_voucher))
      }
      "developing" -> {
        binding.privilegesIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vip_item_developing))
      }
      else -> {
        // Any value other than the three keywords is passed to Glide as the source, with a
        // cross-fade.
        Glide.with(binding.privilegesIcon)
          .load(memberPrivilege.icon)
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(binding.privilegesIcon)
      }
    }
    // "title&description": the part after "&" goes to the second line
    if (memberPrivilege.text.contains("&")) {
      // For "Coins&  daily bonus" the title is "Coins" and the description is "daily bonus". Only
      // the first two parts are shown.
      val text = memberPrivilege.text.split("&")[0]
      val title = memberPrivilege.text.split("&")[1].trimStart().toString()
      binding.privilegesText.text = text
      binding.tvPrivilegesDes.text = title
      binding.tvPrivilegesDes.visibility = View.VISIBLE

    } else {
      binding.privilegesText.text = memberPrivilege.text
      // With no "&", the description line is removed from layout rather than left empty.
      binding.tvPrivilegesDes.visibility = View.GONE
    }

  }


}

/*
 * Wraps a banner widget in a FrameLayout and reports which BannerData page is shown. setupBanners
 * must run after banners is set: it loads one BannerItemModel per entry and uses
 * banner_placeholder for both loading and error images. It also forwards clicks to listener and
 * indicator changes to visibleChangeListener. onStateChanged records states 3 to 6 in scrollState,
 * and for 5 and 6 it reports the current banner as visible true or false. Other values do nothing.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.HomeRecommendBannerBinding
import app.model.BannerData
import com.velnolor.app.R
import listener.BannerVisibleListener
import java.util.Objects

class HomeBannerItem(context: Context) : FrameLayout(context, null, 0) {
  lateinit var banners: List<BannerData>
  /** The banner page shown, as the model resets it (0) on a full bind. */
  @JvmField
  var realPosition = 0

  var listener: ((position: Int, banner: BannerData) -> Unit)? = null
  var visibleChangeListener: BannerVisibleListener<BannerData, Int, Boolean>? = null
  /**
   * Never reassigned here, so reported positions equal the page index: page 2 reports position 0 +
   * 2 = 2.
   */
  private var pageOffset: Int = 0

  private var scrollState: Int = 6

  private val binding: HomeRecommendBannerBinding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.home_recommend_banner, this, false)
    addView(view)
    HomeRecommendBannerBinding.bind(view)
  }

  companion object {
    const val defaultPosition = 0
  }


  /**
   * Used as an index into banners, so it must stay below banners.size or the lookup throws.
   */
  private fun getCurrentBannerPosition() = binding.banner.currentIndex

  fun debugDump() {
    val root = binding.root
    System.identityHashCode(this)
    Objects.toString(root)
  }

  fun onStateChanged(state: Int) {
    when (state) {
      3 -> {
        Objects.toString(binding.root)
        scrollState = state
      }
      4 -> {
        Objects.toString(binding.root)
        scrollState = state
      }
      5 -> {
        Objects.toString(binding.root)
        visibleChangeListener?.invoke(
          banners[getCurrentBannerPosition()],
          pageOffset + getCurrentBannerPosition(),
          true
        )
        scrollState = state
      }
      6 -> {
        Objects.toString(binding.root)
        visibleChangeListener?.invoke(
          banners[getCurrentBannerPosition()],
          pageOffset + getCurrentBannerPosition(),
          false
        )
        scrollState = state
      }
    }
  }

  fun setupBanners() {
    binding.banner.config.loadingResId = R.drawable.banner_placeholder
    binding.banner.config.errorResId = R.drawable.banner_placeholder
    binding.banner.setData(banners.map {
      BannerItemModel(it)
    })
    // With no listener set, the click is dropped.
    binding.banner.setOnItemClickListener { pos, itemMode ->
      (listener ?: return@setOnItemClickListener).invoke(pos, itemMode.data)
    }
    binding.banner.setOnIndicatorPositionChangedListener { position ->
      visibleChangeListener?.invoke(banners[position], pageOffset + position, true)
    }
  }

}

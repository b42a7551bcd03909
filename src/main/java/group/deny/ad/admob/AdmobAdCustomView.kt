/*
 * A frame layout holding an optional AdView, compared and hashed only by that AdView.
 */
package group.deny.ad.admob

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

class AdmobAdCustomView(context: Context) : FrameLayout(context) {

  var adView: AdView? = null

  override fun equals(other: Any?): Boolean {
    return if (this === other) {
      true
    } else if (other?.javaClass != AdmobAdCustomView::class.java) {
      false
    } else {
      other as AdmobAdCustomView
      if (adView != other.adView) {
        false
      } else {
        true
      }
    }
  }

  override fun hashCode(): Int {
    return adView?.hashCode() ?: 0
  }
}

package util

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * The "gift sent" animation over the reader: the gift pops up in the middle of its frame, stays a
 * moment and fades out, after which the frame is hidden again.
 */
object GiftAnimations {

  @JvmStatic
  fun showGiftSuccess(frame: FrameLayout, image: ImageView, drawableRes: Int, fragment: Fragment) {
    if (!fragment.isAdded) return
    image.setImageResource(drawableRes)
    play(frame, image)
  }

  @JvmStatic
  fun showGiftSuccessImage(frame: FrameLayout, image: ImageView, url: String, fragment: Fragment) {
    if (!fragment.isAdded) return
    Glide.with(fragment).load(url).into(image)
    play(frame, image)
  }

  private fun play(frame: FrameLayout, image: ImageView) {
    frame.visibility = View.VISIBLE
    image.scaleX = 0f
    image.scaleY = 0f
    image.alpha = 1f
    image.animate().scaleX(1f).scaleY(1f).setStartDelay(0L).setDuration(300L).withEndAction {
      image.animate().alpha(0f).setStartDelay(1000L).setDuration(300L).withEndAction {
        frame.visibility = View.GONE
      }.start()
    }.start()
  }
}

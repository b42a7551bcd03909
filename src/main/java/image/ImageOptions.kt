package image

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.gif.GifOptions

/** Glide options the avatar loads set. */
object ImageOptions {
    /** Set to true: an animated avatar shows its first frame only (what dontAnimate() sets). */
    @JvmField
    val FLAG_OPTION: Option<Boolean> = GifOptions.DISABLE_ANIMATION
}

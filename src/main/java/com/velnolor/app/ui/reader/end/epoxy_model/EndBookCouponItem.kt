/*
 * Epoxy model that fills a coupon card binding from its two attributes, both of which must be set
 * before bind runs because they are lateinit. The cover image loads through Glide, the title and
 * content text come from the coupon and its book, the button label is chosen from the coupon's
 * flags, and button taps reach listener after throttling.
 */
package com.velnolor.app.ui.reader.end.epoxy_model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.R
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.databinding.CouponItemBinding
import app.model.CouponData
import java.util.concurrent.TimeUnit

@EpoxyModelClass(layout = R.layout.coupon_item)
abstract class EndBookCouponItem : ViewBindingEpoxyModelWithHolder<CouponItemBinding>() {

    @EpoxyAttribute
    lateinit var listener: () -> Unit

    @EpoxyAttribute
    lateinit var dedicatedData: CouponData

    override fun CouponItemBinding.bind() {

        // Shows place_holder_cover while loading and default_cover if the load fails. The 300 ms
        // cross-fade is built with setCrossFadeEnabled(false), so the image fades in over the
        // placeholder without the placeholder fading out.
        Glide.with(cover)
            .load(dedicatedData.cover.url)
            .transition(DrawableTransitionOptions().crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()))
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .into(cover)

        title.text = dedicatedData.cover.title
        // The book title is inserted into the end_book_coupon_content format string.
        content.text = String.format(root.context.getString(R.string.end_book_coupon_content), dedicatedData.book.title)
        // Free coupons get the start-reading label, claimed ones the claimed label; all others get
        // the claim label.
        button.text = root.context.getString(if(dedicatedData.isFree){
            R.string.detail_start_reading
        }else if(dedicatedData.isClicked){
            R.string.coupon_claimed
        }else{
            R.string.claim
        })

        // throttleFirst passes the first tap and drops taps for the next second: taps at 0, 400
        // and 1200 ms call listener twice, at 0 and 1200.
        button.clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe{ listener()}
    }
}

/*
 * Binds a PointWall to a row with a description and a clickable image. bind colors part of the
 * description, from the start of its last run of digits through the last plus sign, or through the
 * digits alone when there is no plus sign. The image loads through Glide with a placeholder for
 * loading and errors. A tap on the image passes pointWall to pointWallListener, and pointWall must
 * be set before bind.
 */
package com.velnolor.app.ui.rewards.epoxy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.velnolor.app.R
import app.databinding.MissionPointStoreBinding
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.model.PointWall

class MissionPointWallItem(
    context: Context
) : FrameLayout(context, null, 0) {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    lateinit var pointWall: PointWall

    @JvmField
    var pointWallListener: ((PointWall) -> Unit)? = null

    private val binding: MissionPointStoreBinding by lazy {

        val view = LayoutInflater.from(context).inflate(R.layout.item_mission_point_layout, this, false)
        addView(view)
        MissionPointStoreBinding.bind(view)
    }


    fun bind() {

        val desc: String = pointWall.desc
        if (desc.isNotEmpty()) {
            try {
                val compile: Pattern = Pattern.compile("\\d+")
                val matcher: Matcher = compile.matcher(desc)
                var newString = ""
                var lastStart = -1
                // Each match overwrites the previous one, so only the last run of digits and its
                // start index survive the loop.
                while (matcher.find()) {
                    newString = matcher.group()
                    lastStart = matcher.start()
                }
                if (newString.isNotEmpty()) {
                    // The highlight starts where the last run of digits was found.
                    val startIndex: Int = lastStart
                    // Example: for "Earn 20 coins, get 50+" the last digits "50" start at 19 and
                    // the plus sign sits at 21, so the span covers 19 to 22, which is "50+".
                    val plusIndex: Int = desc.indexOfLast { char -> char == '+' }

                    // Highlight from the last number through the last '+', or only the number if there is none
                    val endIndex: Int = if (plusIndex == -1) {
                        newString.length + startIndex
                    } else {
                        plusIndex + 1
                    }
                    if (startIndex >= 0) {
                        val spanned: SpannableString = SpannableString(desc)
                        val color: Int = Color.parseColor("#FFFFE91C")
                        spanned.setSpan(
                            ForegroundColorSpan(color),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        binding.missionDailyName.text = spanned
                    } else {
                        binding.missionDailyName.text = desc
                    }
                } else {
                    binding.missionDailyName.text = desc
                }
            } catch (error: Exception) {
                binding.missionDailyName.text = desc
            }
        } else {
            binding.missionDailyName.text = desc
        }
        // Glide ties the request to the image view, so the load follows that view's lifecycle.
        Glide.with(binding.pointStoreView)
            .load(pointWall.imgUrl)
            .error(R.drawable.banner_placeholder)
            .placeholder(R.drawable.banner_placeholder)
            .into(binding.pointStoreView)

        binding.pointStoreView.setOnClickListener {
            pointWallListener?.invoke(pointWall)
        }
    }

}

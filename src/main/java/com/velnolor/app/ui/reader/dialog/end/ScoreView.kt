/*
 * A rating widget that loads a book's existing score, shows stars with an emoji for the whole-star
 * value, and sends a new score through ScoreViewModel. setViewModel subscribes to two streams:
 * scoreSubject fills the rating and shows the view on success, and scoreResultSubject hides the
 * view after a successful submit or toasts an error. It then requests the score for bookId, so
 * bookId must be set first. Subscriptions are cleared on detach and rebuilt on reattach. The
 * change listener always receives DEFAULT_VALUE as the previous score.
 */
package com.velnolor.app.ui.reader.dialog.end

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.ScoreViewModel
import databinding.ScoreViewBinding
import app.model.Score as BookScore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import app.book.db.UiTextUtils
import java.util.concurrent.TimeUnit

class ScoreView(context: Context,attrs: AttributeSet?):FrameLayout(context,attrs) {
    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Both searchScore in setViewModel and submitScore read this; it stays 0 unless a caller sets
     * it.
     */
    var bookId: Int = DEFAULT_VALUE

    /**
     * Assigned only by setViewModel, which must run before submitScore is called with a positive
     * rating.
     */
    private lateinit var mViewModel: ScoreViewModel

    private val disposables = CompositeDisposable()

    /**
     * Scores run from 1 to 5 in declaration order, so values()[n-1] picks the icon for whole
     * rating n. For example, 4.5 truncates to 4, giving index 3, which is HAPPY.
     */
    enum class Score(val score: Int, @DrawableRes val iconRes: Int){
        HEAT(1, R.drawable.score_view_emoji_heat),
        BAD(2, R.drawable.score_view_emoji_bad),
        GENERAL(3, R.drawable.score_view_emoji_general),
        HAPPY(4, R.drawable.score_view_emoji_happy),
        LOVE(5, R.drawable.score_view_emoji_love)
        ;
        companion object

    }
    private var mScoreChangeListener: (prevScore: Int, newScore: Int)->Unit = {_,_->}
    var showSubmitButton = false
        set(value) {
            // The widget's own submit button is shown or hidden together with this flag.
            binding.submit.isVisible = value
            field = value
        }
    /**
     * When true, a successful submission hides the whole view.
     */
    var submitAutoGone = true
    val binding = ScoreViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.score_view_layout, null, false)
    )
    init {
        addView(binding.root)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // On every rating change this updates the emoji, notifies the listener, and enables the
        // internal submit button only for a whole-star score above 0.
        binding.rating.setOnRatingChangeListener {
            binding.storyDevelopmentEmoji.setImageResource(if(it > 0) Score.values()[it.toInt()-1].iconRes else null?: 0)
            binding.storyDevelopmentEmoji.isVisible = it >  0
            val newScore = binding.rating.rating.toInt()
            mScoreChangeListener(DEFAULT_VALUE,newScore)
            binding.submit.isEnabled = newScore > DEFAULT_VALUE
        }

        // throttleFirst drops taps for 400 ms after the first, so a double tap submits once.
        binding.submit.clicks()
            .throttleFirst(400,TimeUnit.MILLISECONDS)
            .doOnNext { submitScore() }
            .subscribe()
    }

    fun submitScore(){
        val newScore = binding.rating.rating.toInt()
        mScoreChangeListener(DEFAULT_VALUE,newScore)
        //if not rate,dont submit
        if(newScore > DEFAULT_VALUE){
            mViewModel.submit(bookId,binding.rating.rating.toInt())
        }
    }

    fun setOnScoreChangeListener(listener: (Int, Int) -> Unit){
        mScoreChangeListener = listener
    }

    fun setOnSubmitListener(listener: RateDialogCallback){
    }

    fun setViewModel(viewModel: ScoreViewModel){
        mViewModel = viewModel
        // Clearing first means a repeated call, for example from onAttachedToWindow, does not
        // subscribe twice.
        disposables.clear()
        disposables.add(viewModel.scoreSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext{resource: Resource<*> ->
                if(resource.state == SuccessState){
                    // The view is shown on any success, even when the data is null.
                    this@ScoreView.isVisible = true
                    (resource.data as BookScore?)?.let { score ->
                        binding.rating.setRating(score.scoreInfo.rating)
                        // The check uses the value the rating bar reports after setRating, not the
                        // raw server value.
                        if(binding.rating.rating.toDouble() > 0){
                            binding.storyDevelopmentEmoji.setImageResource(Score.values()[binding.rating.rating.toInt() - 1].iconRes)
                            binding.storyDevelopmentEmoji.isVisible = true
                        }else {
                            binding.storyDevelopmentEmoji.isVisible = false
                        }
                    }
                }
            }
            .subscribe())
        disposables.add(mViewModel.scoreResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext{result: Resource<*> ->
                when(val state = result.state){
                    SuccessState ->{
                        if(submitAutoGone){
                            this@ScoreView.isVisible = false
                        }
                    }
                    is ErrorState -> {
                        val message = UiTextUtils.errorMessage(context, state.message,state.code)
                        UiUtils.showToast(context, message)
                    }
                    else -> {}
                }
            }
            .subscribe())
        // The response arrives through scoreSubject subscribed above.
        mViewModel.searchScore(bookId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An empty container means onDetachedFromWindow cleared it, so reattaching resubscribes
        // and queries the score again.
        if (::mViewModel.isInitialized && disposables.size() == 0) setViewModel(mViewModel)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear keeps the container usable, unlike dispose, so setViewModel can add to it again.
        disposables.clear()
    }
}

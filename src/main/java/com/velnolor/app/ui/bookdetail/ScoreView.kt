/*
 * Shows a five-level story rating as a star bar with a matching emoji, loads the book's saved
 * score through ScoreViewModel and submits a new one. setViewModel subscribes to the view model's
 * score and submit-result subjects and then asks it to search the score for bookId, so bookId must
 * be set before that call. A successful submit hides the view when submitAutoGone is true; when
 * the submit listener is a comment dialog holder, the handler then either closes that dialog or
 * forwards its comment text. A failed submit shows a toast and enables the dialog's buttons again.
 * Both subscriptions live in one CompositeDisposable, which is cleared on detach and rebuilt on
 * reattach.
 */
package com.velnolor.app.ui.bookdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.R
import app.databinding.StoryDevelopmentBinding
import app.model.Score as BookScore
import com.velnolor.app.ui.bookdetail.CommentDialogHolder as CommentSubmitListener
import resource.ErrorState
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.book.db.UiTextUtils
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * 故事发展评分View
 */
class ScoreView(context: Context, attributeSet: AttributeSet) :
        FrameLayout(context, attributeSet) {
    private val binding: StoryDevelopmentBinding

    /**
     * Receives (0, rating) on every rating change and every submit, and the first argument is
     * always 0 in this class; the default does nothing.
     */
    private var scoreChangeListener: (Int, Int) -> Unit = { _, _ -> }

    /**
     * 书籍Id
     */
    var bookId: Int = 0

    /**
     * Must stay null or be a CommentSubmitListener, because the result handler casts it with "as"
     * and any other ScoreSubmitListener type would throw there.
     */
    private var submitListener: ScoreSubmitListener? = null

    /**
     * ScoreView消失标识，提交成功后是否隐藏
     */
    var submitAutoGone: Boolean = true

    /**
     * 是否显示提交按钮
     */
    var showSubmitButton: Boolean = false
        set(value) {
            binding.submit.visibility = if (value) VISIBLE else GONE
            field = value
        }

    /**
     * 评分viewmodel
     */
    private lateinit var mViewModel: ScoreViewModel

    private val disposables = CompositeDisposable()

    /**
     * Each emoji maps to a score from 1 to 5, and its ordinal equals the score minus 1, which is
     * why a rating r picks values()[r - 1] for its icon; for example, rating 4 gives HAPPY.
     */
    enum class Score(private val score: Int, val iconRes: Int) {
        HEAT(1, R.drawable.score_view_emoji_heat),
        BAD(2, R.drawable.score_view_emoji_bad),
        GENERAL(3, R.drawable.score_view_emoji_general),
        HAPPY(4, R.drawable.score_view_emoji_happy),
        LOVE(5, R.drawable.score_view_emoji_love);

        fun getScore(): Int {
            return score
        }

        companion object
    }

    fun setViewModel(viewModel: ScoreViewModel) {
        mViewModel = viewModel
        // Drops the subscriptions from any earlier call, including the one made from
        // onAttachedToWindow, so the handlers never run twice.
        disposables.clear()
        // 订阅评分数据
        disposables.add(viewModel.scoreSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext({
            // Only a successful load makes the view visible, and an error leaves visibility as it
            // was.
            if (it.status == SuccessState) {
                this.visibility = VISIBLE
                val score = it.data as BookScore?
                score?.apply {
                    // The saved target is written into the rating bar and then read back from it,
                    // so the emoji follows the bar's value; a value of 0 hides the emoji.
                    binding.storyDevelopmentRating.rating = target.toFloat()
                    val star = binding.storyDevelopmentRating.rating
                    binding.storyDevelopmentEmoji.run {
                        if (star > 0) {
                            setImageResource(Score.values()[binding.storyDevelopmentRating.rating.toInt() - 1].iconRes)
                            visibility = VISIBLE
                        } else {
                            visibility = GONE
                        }
                    }
                }
            }
        }).subscribe())

        // 订阅提交结果
        disposables.add(mViewModel.scoreResultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext({
            // On success with a comment dialog holder set, an empty title finishes the flow inside
            // the dialog, while a non-empty title goes on to submit the comment with the dialog's
            // type, target and chapter, passing 0 as the last argument.
            when (it.status) {
                SuccessState -> {
                    //消除score布局
                    if (submitAutoGone) visibility = GONE

                    //提交dialog类评论，提交成功后后续逻辑
                    (submitListener as CommentSubmitListener?)?.apply {
                        //消除dialog
                        if (title.isEmpty()) {
                            // With no comment text, only comment types 5 and 1 notify the dialog's
                            // listener, show the success toast and dismiss the dialog; any other
                            // type leaves it open.
                            if (fragment.commentType == 5 || fragment.commentType == 1) {
                                fragment.listener?.onAction(fragment.chapterId, fragment.paragraphId)
                                UiUtils.showToast(fragment.context, fragment.resources.getString(R.string.detail_comment_success))
                                fragment.dismiss(false, false)
                            }
                        } else {
                            //向后台提交评论
                            fragment.commentViewModel.submitComment(fragment.commentType, title, fragment.targetId, fragment.chapterId, 0)
                        }
                    }
                }
                is ErrorState -> {
                    // UiTextUtils turns the error's desc and code into the toast text, and the
                    // dialog's submit and post buttons are set enabled so the user can try again.
                    val error = it.status as ErrorState
                    UiUtils.showToast(context, UiTextUtils.errorMessage(context, error.desc, error.code))
                    //处理评论提交失败后的后续逻辑
                    (submitListener as CommentSubmitListener?)?.apply {
                        fragment.mBinding.submitButton.isEnabled = true
                        fragment.mBinding.postButton.isEnabled  = true
                    }
                }
            }
        }).subscribe())
        // The search starts only after both subscriptions exist, so results emitted from then on
        // are observed; bookId is read at this moment.
        mViewModel.searchScore(bookId)
    }

    fun getStarView() = binding.storyDevelopmentRating

    /** Submits the current rating, as the submit button does. */
    fun submit() {
        submitScore()
    }

    fun setOnScoreChangeListener(listener: (Int, Int) -> Unit) {
        scoreChangeListener = listener
    }

    fun setOnSubmitListener(listener: ScoreSubmitListener) {
        submitListener = listener
    }

    init {
        // The layout is inflated without a parent and then added as the only child of this
        // FrameLayout.
        val v = LayoutInflater.from(context).inflate(R.layout.book_detail_score_view_layout, null, false)
        binding = StoryDevelopmentBinding.bind(v)
        addView(binding.rootView)
    }


    private fun submitScore() {
        // The rating is truncated to an Int, so 3.5 stars submits 3. A rating of 0 still notifies
        // scoreChangeListener but sends nothing to the view model.
        val rating = binding.storyDevelopmentRating.rating.toInt()
        scoreChangeListener(0, rating)

        if (rating > 0) mViewModel.submit(bookId, binding.storyDevelopmentRating.rating.toInt())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the subscriptions that onDetachedFromWindow cleared, but only when a view model
        // was set and nothing is subscribed yet. If setViewModel already ran before attach, the
        // size is 2, and a second searchScore is avoided.
        if (::mViewModel.isInitialized && disposables.size() == 0) setViewModel(mViewModel)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // On each rating change the emoji is updated, with icon 0 and hidden for a zero rating.
        // The truncated rating is reported as (0, rating), and submit is enabled only for ratings
        // of at least 1.
        binding.storyDevelopmentRating.onRatingChangeListener = { rating ->
            binding.storyDevelopmentEmoji.run {
                setImageResource(if (rating > 0) Score.values()[rating.toInt() - 1].iconRes else 0)
                visibility = if (rating > 0) VISIBLE else GONE
            }

            val newRating = binding.storyDevelopmentRating.rating.toInt()
            scoreChangeListener(0, newRating)
            //评分大于0，提交按钮才变成可用
            binding.submit.isEnabled = newRating > 0
        }
        // throttleFirst passes the first click in each 400 ms window and drops the rest, so quick
        // double taps submit only once.
        binding.submit.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS).doOnNext({
            submitScore()
        }).subscribe()
    }

    companion object {
        const val DEFAULT_SCORE = 0
        const val defaultValue = 0
    }
}

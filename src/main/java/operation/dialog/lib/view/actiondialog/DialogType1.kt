/*
 * Shows an action popup pinned to the top of the screen in a full-width, non-cancelable, undimmed
 * window. Its image, title, optional description and button text come from actionDetail. initData
 * fills the binding and then calls onDataReady. initView wires the button and a drag listener that
 * shares two IntRef cells. Each resume starts a five-second timer, and its subscription stays in
 * countDownDisposables until onDestroyView clears them.
 */
package operation.dialog.lib.view.actiondialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat

import dialogbinding.DialogImageBinding

import kotlin.jvm.internal.Ref


import io.reactivex.Observable
import com.velnolor.app.ui.download.CountDownAction
import com.velnolor.app.ui.reader.GuideAnimatorListener

import group.deny.attribution.FunctionConsumer

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import operation.dialog.lib.DrawableRes
import com.velnolor.app.R

import androidx.viewbinding.ViewBinding

import java.util.concurrent.TimeUnit

/** The Kotlin files call this dialog DialogType1; the Java ones (and their casts) ActionDialog. */
typealias DialogType1 = ActionDialog

class ActionDialog : AbsDialog<DialogImageBinding>() {
    /**
     * Holds the countdown subscriptions so onDestroyView can dispose them together; after clear()
     * the container still accepts new ones.
     */
    val countDownDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Delay for the timer in startCountDown: 5 * 1000 = 5000 milliseconds.
     */
    val countDownMillis: Long = 5 * 1000L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With setCancelable(false), neither back nor outside touches cancel the dialog;
        // FEATURE_NO_TITLE is requested here, before any content is set, as Window requires.
        return Dialog(requireContext(), R.style.DefaultDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogImageBinding {
        return DialogImageBinding.bind(inflater.inflate(R.layout.dialog_1, container, false))
    }

    override fun initData() {
        // When actionDetail is null nothing is bound, but onDataReady still runs afterwards.
        actionDetail?.let {
            binding!!.apply {
                // Glide shows place_holder_cover while loading and default_cover if the load
                // fails, then cross-fades the result into image.
                com.bumptech.glide.Glide.with(requireContext()).load(it.image)
                    .apply(
                        com.bumptech.glide.request.RequestOptions().placeholder(DrawableRes.place_holder_cover)
                            .error(DrawableRes.default_cover)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade()).into(image)

                title.text = it.title
                // An empty content string hides desc with GONE so it takes no space; otherwise
                // desc is set visible explicitly.
                if (it.content.isEmpty()) {
                    desc.visibility = View.GONE
                } else {
                    desc.text = it.content
                    desc.visibility = View.VISIBLE
                }

                btn.text = it.buttonText
            }
        }
        onDataReady()
    }

    override fun initView() {
        actionDetail?.let {
            binding!!.btn.setOnClickListener(ActionButtonClickListener(this, it, 1))
        }

        // Created once per initView and kept by the listener across events, so the press position
        // and drag offset survive from DOWN through MOVE to UP.
        val lastY = Ref.IntRef()
        val offsetY = Ref.IntRef()
        view?.setOnTouchListener(DragTouchListener(lastY, offsetY, this))
    }

    companion object {
        const val ZERO = 0
        /** The class-init marker the Java consumers read before invoking. */
        const val `$r8$clinit` = 0
    }

    fun animateDismiss(view: View, toY: Float) {
        view.animate()
            .translationY(toY)
            .alpha(0f)
            .setDuration(100)
            .setListener(GuideAnimatorListener(this, 2))
    }

    fun startCountDown() {
        // Emits once after countDownMillis; the subscribe-time consumer and the completion action
        // are both built with this dialog.
        val timer = Observable.timer(countDownMillis, TimeUnit.MILLISECONDS)
        val onSubscribe = FunctionConsumer(7, DialogType1CountDownReset(this))
        val subscribed = timer.doOnSubscribe(onSubscribe)
        val countDown = subscribed.doOnComplete(CountDownAction(this, 7)).subscribe()
        countDownDisposables.add(countDown)
    }

    override fun onDestroyView() {
        // Disposing before the view is torn down means a pending timer's completion action no
        // longer runs.
        countDownDisposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume adds another subscription to countDownDisposables, which is cleared only in
        // onDestroyView.
        startCountDown()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.Animation_Dialog)
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), android.R.color.transparent))
            setGravity(Gravity.TOP)
            // With dimAmount 0 the screen behind is not darkened.
            attributes?.apply {
                dimAmount = 0f
                try {
                    // Touches outside the dialog go to the windows behind it.
                    flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Writing attributes back applies the dim and flag changes to the window.
            setAttributes(attributes)
        }
        dialog?.setOnKeyListener(BackKeyListener(this))
    }

}

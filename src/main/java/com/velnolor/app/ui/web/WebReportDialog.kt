/*
 * Shows a dialog where the user writes an error report about a web page, optionally attaching a
 * screenshot file. The page URL and screenshot path come lazily from the fragment arguments. Typed
 * text feeds a live counter and is cut to 500 characters. Submit sends the text, URL and optional
 * file to the view model, whose result stream shows a toast and closes the dialog on success.
 * Click and result subscriptions go into the base class's disposables.
 */
package com.velnolor.app.ui.web

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.WebReportErrorBinding
import app.model.Message2
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import textchanges.TextChangeObservable
import java.io.File

@SensorsDataIgnoreTrackAppViewScreen
class WebReportDialog : BaseBindingDialogFragment<WebReportErrorBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0

        /** DEFAULT_FLAG as the Java filter reads it, a static field. */
        @JvmField
        val defaultFlag = DEFAULT_FLAG
    }

    /**
     * A missing argument becomes an empty string rather than null.
     */
    private val webUrl by lazy {
        arguments?.getString("web_url") ?: ""
    }

    /**
     * An empty path here leads submit to send no file.
     */
    private val photoFilePath by lazy {
        arguments?.getString("photo_file") ?: ""
    }

    /**
     * Scoped to this fragment, so the provider returns the same instance for as long as the
     * fragment's ViewModel store lives.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, SearchViewModelFactory(9))
            .get(ReportWebViewViewModel::class.java)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // Updates the character counter and cuts the input back to 500 characters
        TextChangeObservable(binding.reportErrorEditInput, 0)
            .doOnNext { textChangeEvent ->
                val str = "${textChangeEvent.text?.length ?: 0}/500"
                // For 12 characters the string is "12/500" (length 6), so the span covers indices
                // 0 to 2 and only "12" is coloured; empty text stays uncoloured.
                val sp = SpannableStringBuilder(str).apply {
                    if (textChangeEvent.text?.length ?: 0 > 0) {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)),
                            0,
                            str.length - 4,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
                binding.tvZiShuNum.text = sp
            }
            .filter { textChangeEvent ->
                textChangeEvent.text != null && textChangeEvent.text.length > 500
            }
            .doOnNext { textChangeEvent ->
                val editable = textChangeEvent.text
                // The counter was already set from this event's untrimmed length before the
                // filter, so the trimming happens after that update.
                editable?.delete(500, editable.length)
            }
            .subscribe()

        // Both Glide caches are skipped, so the image is read from the file at this path rather
        // than served from a cache entry under the same path.
        Glide.with(binding.webReportScreenshot).load(photoFilePath)
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.webReportScreenshot)

        // The checkbox shows or hides the screenshot preview
        binding.webReportErrorCb.clicks()
            .subscribe {
                // Reads the checkbox state after the click, so the preview follows the checked
                // state.
                binding.webReportScreenshot.visibility = if (binding.webReportErrorCb.isChecked) View.VISIBLE else View.GONE
            }
            .also { disposables.add(it) }

        binding.reportClose.clicks()
            .subscribe {
                dismiss()
            }
            .also { disposables.add(it) }

        binding.submit.clicks()
            .subscribe {
                // Trimmed content is sent as is; no emptiness check happens here.
                val content = binding.reportErrorEditInput.text.toString().trim()

                when {
                    // The file is attached only when the box is checked and the path is not blank.
                    binding.webReportErrorCb.isChecked -> {
                        mViewModel.reportChapterIssues(
                            content,
                            webUrl,
                            if (photoFilePath.isBlank()) null else File(photoFilePath)
                        )
                    }
                    else -> {
                        mViewModel.reportChapterIssues(
                            content,
                            webUrl,
                            null
                        )
                    }
                }
            }
            .also { disposables.add(it) }

        // hide() exposes the subject as a plain Observable; results move to the main thread
        // because the toast and dismiss touch the UI.
        mViewModel.resultSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val status = it.status
                // A null data gives a null desc for the toast.
                val dataWrapper = it.data as Message2?
                // Shows the message returned with the result
                UiUtils.showToast(requireContext(), dataWrapper?.desc)
                // The toast shows for every result, but only SuccessState closes the dialog.
                if (status == SuccessState) {
                    dismiss()
                }
            }
            .subscribe()
            .also { disposables.add(it) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebReportErrorBinding {
        return WebReportErrorBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        requireContext().resources.displayMetrics.also {
            // Reapplied on each resume; on a 1080 px wide screen the width is (1080 *
            // 0.83).toInt() = 896 px, with height wrapping the content.
            dialog?.window?.setLayout((it.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

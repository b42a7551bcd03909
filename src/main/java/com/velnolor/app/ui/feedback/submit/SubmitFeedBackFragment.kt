/*
 * Screen for sending a feedback entry or a reply: it reads the mode, feed id and type from its
 * arguments, lets the user pick a type label (except when replying), write up to 500 characters
 * and attach images. Submitting shows a loading dialog, recompresses each attached image to JPEG
 * and calls postFeed on the view model. The view model's subject later delivers a Message on the
 * main thread, which dismisses the dialog and then either closes the activity with RESULT_OK or
 * shows the error text.
 */
package com.velnolor.app.ui.feedback.submit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.ui.reader_group.sameauthor.SameAuthorClickHandler
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.model.Message2 as Message
import contract.PickImageContract
import app.databinding.FeedbackBinding2 as FeedbackBinding
import com.velnolor.app.ui.payment.LoadingDialog
import java.io.ByteArrayOutputStream
import io.reactivex.android.schedulers.AndroidSchedulers
import textchanges.TextChangeObservable

@SensorsDataIgnoreTrackAppViewScreen
class SubmitFeedBackFragment : BaseBindingFragment<FeedbackBinding>() {
    /**
     * Created on first use in onViewCreated; both the subject subscription and submitFeed go
     * through this one instance.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory)
            .get(SubmitFeedBackViewModel::class.java)
    }

    private val mViewImgAdapter by lazy { SubmitFeedBackImgAdapter() }
    private val mViewLabelAdapter by lazy { SubmitFeedBackLableAdapter() }

    private var isReply: Boolean = false
    /**
     * Sent to postFeed only when isReply is true; otherwise 0 is sent.
     */
    private var feedId: Int = 0
    /**
     * One-based: label position 0 maps to type 1.
     */
    private var feedType: Int = 1

    /**
     * Assigned in onViewCreated; shown by submitFeed and dismissed by each subject emission.
     */
    private lateinit var mLoadingDialog: LoadingDialog

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedbackBinding? {
        return FeedbackBinding.bind(inflater.inflate(R.layout.feedback_binding2, container, false))
    }

    fun getImgAdapter() = mViewImgAdapter

    /**
     * Registered as a property so it exists before the fragment starts. A null uri means nothing
     * was picked; a picked one goes in before the add tile, the fourth in its place.
     */
    val imagePickerLauncher = registerForActivityResult(PickImageContract(), SameAuthorResultHandler(this, 0)::onActivityResult)

    /**
     * Counts only ItemImg entries, so the add tile is left out; two images give "2/4" and none
     * gives "0/4".
     */
    fun updateImgCount() {
        val count = getImgAdapter().data.filterIsInstance<ItemImg>().size
        if (count > 0)
            binding.imageCount.text = "$count/4"
        else binding.imageCount.text = "0/4"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments keep the defaults: not a reply, feed id 0, type 1.
        arguments?.let {
            isReply = it.getBoolean("reply", false)
            feedId = it.getInt("feed_id", 0)
            feedType = it.getInt("feed_type", 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observeOn posts each Message to the main thread, so the dialog dismissal and the result
        // handling run there; the subscription is kept in disposables.
        val callback = mViewModel.subject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mLoadingDialog.dismiss()
            }
            .subscribe { setupCallBack(it) }
        disposables.add(callback)

        binding.toolbar.setTitle(getString(if (isReply) R.string.feed_back_reply_title else R.string.feed_back_title))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        val text = getString(R.string.feed_back_type_title)
        val spannable = SpannableStringBuilder(text)
        // Colors only the final character of the title red.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#D0021B")),
            text.length - 1,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.typeTitle.text = spannable

        mLoadingDialog = LoadingDialog(requireContext()).apply {
            message = getString(R.string.feed_back_img_uploading)
        }

        // In reply mode the type picker is hidden, but the feedType from the arguments is still
        // sent.
        binding.typeTitle.visibility = if (isReply) View.GONE else View.VISIBLE
        binding.typeGrid.visibility = if (isReply) View.GONE else View.VISIBLE

        binding.imageGrid.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.imageGrid.adapter = getImgAdapter()
        binding.imageGrid.addOnItemTouchListener(SameAuthorClickHandler(this, 4))
        // Removing at the clicked position and then recounting keeps the counter in step with the
        // list.
        getImgAdapter().setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_feed_back_img_remove -> {
                    getImgAdapter().remove(position)
                    updateImgCount()
                }
            }
        }

        binding.submitButton.setOnClickListener {
            submitFeed()
        }

        binding.typeGrid.adapter = mViewLabelAdapter
        mViewLabelAdapter.setNewData(resources.getStringArray(R.array.use_feed_items).asList())
        // Tapping the label that is already selected changes nothing and skips the redraw.
        mViewLabelAdapter.setOnItemClickListener { _, _, position ->
            if (feedType != position + 1) {
                feedType = position + 1
                mViewLabelAdapter.selectedPosition = position
                mViewLabelAdapter.notifyDataSetChanged()
            }
        }

        // Updates the counter, then cuts the input back to 500 characters
        TextChangeObservable(binding.editInput, 0)
            .doOnNext { event ->
                binding.editCount.text = String.format("%s/500", event.editable?.length ?: 0)
            }
            .filter { event -> (event.editable?.length ?: 0) > 500 }
            .doOnNext { event ->
                event.editable?.let { it.delete(500, it.length) }
            }
            .subscribe()
    }

    /**
     * Code 200 counts as success: a toast, RESULT_OK for the caller, then finish; any other code
     * shows the message's desc and leaves the screen open.
     */
    private fun setupCallBack(message: Message) {
        if (message.code == 200) {
            UiUtils.showToast(
                requireContext(),
                getString(if (isReply) R.string.feed_back_reply_success else R.string.feed_back_success)
            )

            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else {
            UiUtils.showToast(requireContext(), message.desc)
        }
    }

    /**
     * Shows the dialog before the images are read and compressed, then passes the trimmed text,
     * the feed id (only when replying), the type, the OS release string and one byte array per
     * attached image, in list order.
     */
    private fun submitFeed() = mViewModel.also { mLoadingDialog.show() }.postFeed(
        binding.editInput.text.toString().trim(),
        if (isReply) feedId else 0,
        feedType,
        Build.VERSION.RELEASE,
        getImgAdapter().data.filterIsInstance<ItemImg>().map {
            // Decodes the full-size bitmap from the picked uri; a stream that cannot be opened or
            // decoded yields null.
            val bitmap = requireContext().contentResolver.openInputStream(it.imageUri)?.use { stream ->
                BitmapFactory.decodeStream(stream)
            }
            if (bitmap != null) {
                val bos = ByteArrayOutputStream()
                // Quality starts at 90 and drops by 10 each pass; size / 1024 is integer division,
                // so the loop continues only at 52224 bytes and above.
                var options = 90
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos)
                // Lower the quality step by step until the image fits in 50 KB
                while (bos.toByteArray().size / 1024 > 50) {
                    // reset discards the earlier encoding so the next compress does not append to
                    // it.
                    bos.reset()
                    options -= 10
                    // Once quality reaches 10, this pass is the last, so there are at most nine
                    // encodings (90 down to 10), and the final one is kept even if it is still
                    // over 50 KB.
                    if (options <= 10) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos)
                        break
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos)
                }

                bos.toByteArray()
            } else {
                // An unreadable image still adds an empty array, so the list keeps one entry per
                // ItemImg.
                ByteArray(0)
            }
        }
    )

    companion object {
        /** submitFeed for the shared Java actions (DownloadActionRunnable kind 2). */
        @JvmStatic
        fun submitFeed(fragment: SubmitFeedBackFragment) = fragment.submitFeed()

        // Read by the Java listeners (a class-init read there); always 0.
        const val placeholderCode = 0
    }
}

/*
 * Lets the user edit their nickname: save-button clicks read the trimmed text, show a hint toast
 * for blank input, and push non-blank text into the view model's nickUpdateSubject. Two
 * main-thread subscriptions fill the text field from userSubject and handle errorSubject events,
 * where EmptyEvent means the save succeeded and ErrorEvent carries a failure. Every subscription
 * is added to disposables.
 */
package com.velnolor.app.ui.profile.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.profile.EmptyEvent
import com.velnolor.app.ui.profile.ErrorEvent
import com.velnolor.app.ui.profile.ProfileEvent as PageState
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.EditNickNameBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.book.db.UiTextUtils

@SensorsDataIgnoreTrackAppViewScreen
class NickNameFragment : BaseBindingFragment<EditNickNameBinding>() {

    /**
     * Created on first use and scoped to this fragment, so the first access in onViewCreated
     * builds it through AppViewModelFactory.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(NickViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditNickNameBinding {
        // attachToRoot is false because the container adds the returned view itself.
        return EditNickNameBinding.bind(inflater.inflate(R.layout.nick_name_frag, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.nickname_page_title)
        binding.toolbar.setNavigationOnClickListener(NickNameBackClickListener(this))
        binding.save.clicks()
                .map {
                    // Trimming happens before conversion, so "  Ann " becomes "Ann".
                    binding.nickName.text.trim().toString()
                }
                .doOnNext {
                    // The value is already trimmed, so "   " arrives as "" and gets the hint; the
                    // filter below then drops it so nothing is sent.
                    if (it.trim().isBlank() || it.trim().isEmpty()) {
                        UiUtils.showToast(context, getString(R.string.nickname_input_hint))
                    }
                }
                .filter { it.isBlank().not() }
                .doOnNext { mViewModel.nickUpdateSubject.onNext(it) }
                .subscribe()
                .also(disposables::add)

        // Toasts and navigation touch views, so events are moved to the main thread first.
        val msg = mViewModel.errorSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::showMessage)
                .subscribe()

        val user = mViewModel.userSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Each emission replaces whatever the user has typed.
                    binding.nickName.setText(it.nickname)
                }
                .subscribe()

        disposables.addAll(user, msg)
    }

    private fun showMessage(event: PageState) {
        when (event) {
            is EmptyEvent -> {
                UiUtils.showToast(context, getString(R.string.nickname_updated))
                // Closes the page after a successful save; nothing happens if the fragment is
                // detached.
                activity?.onBackPressed()
            }
            is ErrorEvent -> {
                // requireContext throws if the fragment is detached, unlike the nullable context
                // used for the toast.
                val message = UiTextUtils.errorMessage(requireContext(), event.message, event.code)
                UiUtils.showToast(context, message)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}

/*
 * Shows the account screen: avatar, nickname, user id, login-method badge and VIP badge, all
 * filled from NickViewModel's subjects. onViewCreated wires the click handlers and adds each
 * subject subscription to disposables, while onResume asks the view model to refresh user info and
 * resets the fields when AppInjection reports a cache size of 0. Each account action here
 * (changing the avatar, nickname or reading preference, or copying the id) checks that cache size
 * first and opens the login dialog when it is 0. Two result launchers are registered at
 * construction, and both route their results to AvatarResultHandler.
 */
package com.velnolor.app.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.bumptech.glide.Glide
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.profile.nickname.NickViewModel
import com.velnolor.app.ui.profile.nickname.NickNameActivity
import com.velnolor.app.ui.reading_preference.ReadingPreferenceActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import contract.PickImageContract as ImagePickerContract
import app.databinding.AccountCenterBinding
import com.velnolor.app.ui.payment.LoadingDialog
import group.deny.velnolor.injection.AppInjection
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers

class ProfileFragment : BaseBindingFragment<AccountCenterBinding>(), ScreenAutoTracker {

    companion object {
        /**
         * Index into the list emitted by userInfoSubject; only the first entry decides the login
         * badge.
         */
        const val DEFAULT_INDEX = 0
    }

    //登录的图标
    private val userInfoIcons = arrayOf(
        android.R.drawable.screen_background_light_transparent,
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_user_info_line,
        R.drawable.ic_user_info_google,
        R.drawable.ic_user_info_facebook,
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_user_info_email
    )

    /**
     * Built on first access, which needs an attached fragment because it calls requireContext.
     */
    @JvmField
    val uploadDialog: Lazy<LoadingDialog> = lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Scoped to this fragment rather than the activity, so a new fragment instance gets its own
     * view model.
     */
    val nicknameViewModel: NickViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(NickViewModel::class.java)
    }

    /**
     * Registered in a field initializer, which satisfies the rule that result launchers must be
     * registered before the fragment is created.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ImagePickerContract(), AvatarResultHandler(this, 0) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)
    /**
     * A second AvatarResultHandler, constructed with 1 instead of 0, receives this launcher's
     * ActivityResult.
     */
    @JvmField
    val cameraLauncher =
        registerForActivityResult(StartActivityForResult(), AvatarResultHandler(this, 1) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    /**
     * Inflates profile_frag and binds it as AccountCenterBinding, so the layout must contain every
     * view the binding expects.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountCenterBinding {
        return AccountCenterBinding.bind(
            inflater.inflate(
                R.layout.profile_frag,
                container,
                false
            )
        )
    }
    override fun getScreenUrl(): String {
        return "profile"
    }

    override fun getTrackProperties(): JSONObject {
        // The dollar sign is escaped so Kotlin passes the literal key "$title" rather than
        // interpolating a variable.
        return UiUtils.trackProperties("\$title", "profile")
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets the header pick up changes made on screens opened from
        // here.
        nicknameViewModel.updateUserInfo()
        // A cache size of 0 is treated as logged out throughout this class: the name and id are
        // blanked, the default avatar is loaded and the login badge is hidden.
        if (AppInjection.getCacheSize() == 0){
            binding!!.nickName.setText("")
            Glide.with(this).load(R.drawable.img_user).apply(
                createPlaceholderOptions(R.drawable.img_user)
                    .error(R.drawable.img_user)
                    .circleCrop()
                    .set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, true)
            ).into(binding!!.avatar)
            binding!!.bgLoginMethod.visibility = View.INVISIBLE
            binding!!.userId.setText("")
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding!!.toolbar.setTitle(R.string.profile_title)
        // Navigation closes the whole activity instead of popping a back stack.
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // The header, nickname and reading preference rows open the avatar picker, the nickname
        // and the reading preference screens; without a user they open the login dialog.
        binding!!.topHeader.setOnClickListener {
            // ImageOnly restricts the system picker to images.
            if (AppInjection.getCacheSize() != 0) imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            else LoginActivity.loginDialogConfig.start(requireContext())
        }

        binding!!.userNickNameGroup.setOnClickListener {
            if (AppInjection.getCacheSize() != 0) NickNameActivity.companion.start(requireContext())
            else LoginActivity.loginDialogConfig.start(requireContext())
        }

        binding!!.readingPreference.setOnClickListener {
            if (AppInjection.getCacheSize() != 0) ReadingPreferenceActivity.companion.start(requireContext())
            else LoginActivity.loginDialogConfig.start(requireContext())
        }

        // hide() hands out the stream without exposing the subject itself; each emitted user fills
        // the id, nickname and avatar on the main thread.
        disposables.add(
            nicknameViewModel.userSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { userInfo ->
                    binding!!.userId.setText(userInfo.id.toString())
                    binding!!.nickName.setText(userInfo.nickName)
                    // The avatar is circle-cropped with GIF animation disabled, and img_user is
                    // shown while loading and on failure.
                    Glide.with(this)
                        .load(userInfo.avatar)
                        .apply(
                            createPlaceholderOptions(R.drawable.img_user)
                                .error(R.drawable.img_user)
                                .circleCrop()
                                .set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, true)
                        ).into(binding!!.avatar)
                }.subscribe()
        )
        // Each emission passes through two AvatarResultHandler instances: index 0 as the side
        // effect, then index 1 as the subscriber.
        disposables.add(
            nicknameViewModel.historySubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(AvatarResultHandler(this, 0))
                .subscribe(AvatarResultHandler(this, 1))
        )
        disposables.add(
            nicknameViewModel.userInfoSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { userInfo ->
                    binding!!.bgLoginMethod.visibility = View.VISIBLE
                    // The iconIndex of the first entry selects the drawable. For example, 3 gives
                    // ic_user_info_google, and 0, 1 or 5 give a transparent background. An empty
                    // list, or an index outside 0..6, throws.
                    val loginMethod = userInfo[DEFAULT_INDEX].iconIndex
                    val iconResId = userInfoIcons[loginMethod]
                    binding!!.bgLoginMethod.setImageResource(iconResId)
                }
        )
        disposables.add(
            binding!!.userIdGroup.clicks().subscribe {
                // A logged-in user gets the displayed id copied with the label "user-id" and a
                // confirmation toast; anyone else gets the login dialog.
                if (AppInjection.getCacheSize() != 0)
                {
                    val clipboardManager =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("user-id", binding!!.userId.text.toString()))
                    UiUtils.showToast(requireContext(), getString(R.string.nickname_click_id_tip))
                }
                else
                {
                    LoginActivity.loginDialogConfig.start(requireContext())
                }
            }
        )
        disposables.add(
            nicknameViewModel.actionSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { userInfo ->
                    binding!!.iconVip.isVisible = userInfo.isVip
                    // vipType 1 shows the monthly icon and 2 the yearly icon; any other type
                    // leaves the previous image in the visible icon.
                    if (userInfo.isVip) {
                        when (userInfo.vipType) {
                            1 -> binding!!.iconVip.setImageResource(R.drawable.ic_mine_vip_monthly)
                            2 -> binding!!.iconVip.setImageResource(R.drawable.ic_mine_vip_yearly)
                        }
                    }
                }.subscribe()
        )
    }

}

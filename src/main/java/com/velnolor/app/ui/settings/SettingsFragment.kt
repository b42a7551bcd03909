/*
 * Sets up the settings rows and reacts to three view-model streams: a finished log out, the image
 * cache size text, and the server's answer about versions. Rows are wired in onViewCreated, where
 * the login check also hides the account rows. The update snackbar is a lifecycle observer
 * registered in onCreate, before the view exists. Each stream is observed on the main thread
 * because its handler writes to views or shows toasts.
 */
package com.velnolor.app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.InAppUpdateBinding
import app.util.UiUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import app.model.AppVersionNew
import resource.ErrorState
import resource.Resource
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.json.JSONObject

/**
 * Settings list: account, notification settings, image cache, version, terms, privacy, account
 * deletion and log out (SettingsClickListener handles the rows that open pages or log out). A downloaded in-app update offers its install in a
 * snackbar (InAppUpdateSnackbar).
 */
class SettingsFragment : BaseBindingFragment<InAppUpdateBinding>(), ScreenAutoTracker {
    companion object {
        const val REQUEST_CODE = 100
    }

    /**
     * Created on first access and scoped to this fragment by ViewModelProvider(this), so it
     * outlives a configuration change.
     */
    val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, SearchViewModelFactory(1))[SettingsViewModel::class.java]
    }

    val inAppUpdateLifecycle: InAppUpdateSnackbar by lazy { InAppUpdateSnackbar(this, requireActivity()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InAppUpdateBinding =
        InAppUpdateBinding.bind(inflater.inflate(com.velnolor.app.R.layout.in_app_update, container, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy here creates the snackbar helper; requireActivity succeeds because
        // onCreate runs while the fragment is attached.
        lifecycle.addObserver(inAppUpdateLifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The number picks the action SettingsClickListener runs; the seven rows get 0 to 6, one
        // each.
        binding.toolbar.setNavigationOnClickListener(SettingsClickListener(this, 0))
        binding.settingsTerms.setOnClickListener(SettingsClickListener(this, 1))
        binding.settingsPrivacy.setOnClickListener(SettingsClickListener(this, 2))
        binding.settingsAccount.setOnClickListener(SettingsClickListener(this, 3))
        binding.settingsLogout.setOnClickListener(SettingsClickListener(this, 4))
        binding.settingsNotification.setOnClickListener(SettingsClickListener(this, 5))
        binding.settingsDeleteAccount.setOnClickListener(SettingsClickListener(this, 6))

        // Account rows are for signed-in users only.
        val loggedIn = viewModel.isLoggedIn()
        binding.settingsAccount.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.settingsLogout.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.settingsDeleteAccount.visibility = if (loggedIn) View.VISIBLE else View.GONE

        // Log out finished: leave settings and open login.
        disposables.add(
            viewModel.stateSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingsResultConsumer(this, 0))
        )
        // The image cache's size, shown on its row; a tap clears the cache.
        disposables.add(
            viewModel.messageSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { binding.settingsCache.text = getString(R.string.settings_cache_title, it) })
        )
        binding.settingsCache.setOnClickListener { viewModel.clearImageCache(requireContext()) }
        // The size that comes back reaches the row through the messageSubject subscription set up
        // just above.
        viewModel.requestImageCacheSize(requireContext())

        // The version row asks the server for a newer version: Play's update flow, or "up to date".
        val current = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        binding.settingsVersion.text = getString(R.string.settings_version_title, current.versionName)
        binding.settingsVersion.setOnClickListener { viewModel.requestUpdate() }
        disposables.add(
            viewModel.loadingSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Resource<*>> {
                    // The branches run in order, so a newer version wins even when the state is an
                    // error. With installed versionCode 40, data 41 starts updateApp; data 40 or
                    // null falls through to the error toast, or to the up-to-date toast when there
                    // is no error.
                    val version = it.data as AppVersionNew?
                    @Suppress("DEPRECATION")
                    if (version != null && version.versionCode > current.versionCode) inAppUpdateLifecycle.updateApp(version.updateVersion)
                    else if (it.state is ErrorState) UiUtils.showToast(requireContext(), (it.state as ErrorState).desc)
                    else UiUtils.showToast(requireContext(), getString(R.string.settings_version_latest))
                })
        )
    }

    override fun getScreenUrl(): String = "settings"

    /**
     * The backslash keeps the dollar literal, so the tracked key is $title.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().apply { put("\$title", "settings") }
}

/*
 * Shows a bottom-anchored picker of five locales. Picking a row switches the configuration and app
 * locale, and syncs the language through the repository when the user is logged in. It then
 * records an analytics event, resets startup tasks and starts EmailLoginCompanion with the stored
 * tab name. On open, the row matching the user's current locale is marked selected and scrolled
 * to.
 */
package com.velnolor.app.ui.language.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.EmailLoginCompanion
import com.velnolor.app.ui.main.MainViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elritix.data.SystemRepository
import databinding.DialogLanguageSelectBinding
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.LocaleUtils
import group.deny.velnolor.injection.AppInjection
import org.json.JSONObject
import startup.StartupTasks
import java.util.Locale
import viewmodel.DisposableViewModel

/**
 * 说明：语言选择弹窗
 */
@SensorsDataIgnoreTrackAppViewScreen
class LanguageSelectDialog : BaseBindingDialogFragment<DialogLanguageSelectBinding>() {

    /**
     * Fetched from the activity's ViewModelProvider, and its disposables hold the language sync
     * subscription.
     */
    private val languageViewModel by lazy {
        ViewModelProvider(requireActivity(), AppViewModelFactory).get(DisposableViewModel::class.java)
    }
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity(), AppViewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Read once from the "tab" argument; a missing bundle or key gives an empty string, which is
     * passed on to EmailLoginCompanion.start.
     */
    private val tabName: String by lazy { arguments?.getString("tab", "") ?: "" }

    override fun initView() {
        val mBinding = binding
        mBinding.recyclerView.apply {
            // With no item animator, the notifyItemChanged calls below redraw rows without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            val adapter = LanguageSelectAdapter(requireContext()) {
                // Row positions map to locales in the same order as the selectedPosition lookup
                // below, so the two must stay in sync; any other position throws.
                val languageLocale = when (it) {
                    0 -> Locale.US // 美国(EN)
                    1 -> Locale(
                        "es",
                        "es"
                    ) // 西班牙(ES)
                    2 -> Locale.FRANCE
                    3 -> Locale("pt", "PT") // 葡萄牙(PT)
                    4 -> Locale("th", "TH") // 泰国(TH)
                    else -> throw IllegalArgumentException()
                }
                // Updates the fragment resources' configuration in place and forwards it to the
                // activity before the app-wide locale is applied.
                resources.configuration.apply {
                    setLocale(languageLocale)
                    requireActivity().onConfigurationChanged(this)
                }
                LocaleUtils.applyAppLocale(requireContext().applicationContext)
                // Only logged-in users sync the language, and the subscription is kept in the view
                // model's disposables.
                if (AppInjection.isLoggedIn()) {
                    val disposable = languageViewModel.repository
                        .syncLanguage(AppInjection.currentLanguage())
                        .subscribe()
                    languageViewModel.disposables.add(disposable)
                }
                // Flags the change on the shared MainViewModel and stores "home" under
                // ab_test_position in the repository preferences.
                mainViewModel.languageChanged = true
                (mainViewModel.repository as SystemRepository).store.preferences
                    .putString("ab_test_position", "home")
                SensorsAnalytics.setAppLanguage(languageLocale.toLanguageTag())
                val language = languageLocale.toLanguageTag()
                val systemLanguage = LocaleUtils.getSystemLocale().toLanguageTag()
                val properties = JSONObject()
                properties.put("language", language)
                properties.put("system_language", systemLanguage)
                SensorsAnalytics.sensorsApi?.track("user_change_language", properties)

                // Resets startup tasks, then starts EmailLoginCompanion with the saved tab name
                // and true as the last step of a selection.
                StartupTasks.reset()
                EmailLoginCompanion.start(requireContext(), tabName, true)
            }
            // Locales outside the five fall back to row 0; for example, a German user sees the
            // first row selected.
            val selectedPosition = when (AppInjection.userLocale) {
                Locale.US -> 0
                Locale("es", "es") -> 1
                Locale.FRANCE -> 2
                Locale("pt", "PT") -> 3
                Locale("th", "TH") -> 4
                else -> 0
            }
            val previousPosition = adapter.selectedPosition
            // Both the new and the old row are refreshed so that only one appears checked.
            if (previousPosition != selectedPosition) {
                adapter.selectedPosition = selectedPosition
                adapter.notifyItemChanged(selectedPosition)
                adapter.notifyItemChanged(previousPosition)
            }
            scrollToPosition(selectedPosition)
            this.adapter = adapter
        }
    }

    /**
     * The dialog window exists by onStart, so it is sized here: full width, content height, pinned
     * to the bottom with a transparent background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLanguageSelectBinding {
        // Inflates without attaching to the container, which leaves attachment to the dialog
        // fragment, then binds the view.
        return DialogLanguageSelectBinding.bind(
            inflater.inflate(
                R.layout.dialog_language_select,
                container,
                false
            )
        )
    }

    companion object {
    }
}

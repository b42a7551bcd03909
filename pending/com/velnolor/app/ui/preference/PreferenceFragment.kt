/*
 * Lets the user pick a reading gender preference and hands it to PreferenceViewModel to save. When
 * the view is created it clears the "show_preference_guide" flag, loads the stored gender from the
 * shelf store, and uses the "source" argument to choose between showing a tips banner and showing
 * the toolbar. Tapping either gender label only changes the local gender field and refreshes the
 * highlight; nothing is stored until the confirm label calls savePreference. The binding exists
 * only between onCreateView and onDestroyView, so every binding!! access must fall inside that
 * window.
 */
package com.velnolor.app.ui.preference

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.v0_2
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.navigation.fragment.findNavController
import com.velnolor.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.FragmentPreferenceBinding
import group.deny.velnolor.injection.AppInjection

/**
 * 初始化阅读偏好选择
 */
class PreferenceFragment : Fragment() {

    companion object {
        /**
         * Fallback for source when the fragment has no arguments at all; being 0, it shows the
         * tips and hides the toolbar.
         */
        const val DEFAULT_INDEX = 0
    }

    private var binding: FragmentPreferenceBinding? = null
    /**
     * 1 selects the girl label; any other value, such as the 2 written by the boy listener,
     * selects the boy label.
     */
    @JvmField var gender: Int = 1
    /**
     * Read once on first access. Bundle.getInt already yields 0 for a missing key, so
     * DEFAULT_INDEX is used only when arguments is null.
     */
    private val source by lazy {
        arguments?.getInt("source") ?: DEFAULT_INDEX
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this
     * PreferenceViewModel instance.
     */
    val viewModel: PreferenceViewModel by lazy {
        ViewModelProvider(requireActivity(), AppViewModelFactory).get(PreferenceViewModel::class.java)
    }

    /**
     * Exactly one label is selected for any gender value; throws if called while the binding is
     * null.
     */
    fun updateGenderSelection() = binding!!.run {
        girlText.isSelected = gender == 1
        boyText.isSelected = gender != 1
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle, so it is removed when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, v0_2(this, 3))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_preference, container, false)
        binding = FragmentPreferenceBinding.bind(view)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        binding = null
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guide flag is cleared as soon as the screen appears, even if the user leaves without
        // confirming.
        viewModel.bookRepository.localSource.preferences.putBoolean("show_preference_guide", false)
        // Overwrites any in-memory choice with the stored value each time the view is recreated.
        gender = AppInjection.getShelfStore().localSource.preferences.getInt(1, "gender_section")
        binding!!.run {
            // With source 0, the toolbar is hidden but keeps its space and the tips show; any
            // other source gives the reverse.
            toolbar.isInvisible = source == 0
            fragmentPreferenceTips.isVisible = source == 0
            updateGenderSelection()
            toolbar.setNavigationOnClickListener {
                // findNavController throws IllegalStateException outside a navigation host; in
                // that case the whole activity is finished instead.
                val navController = try {
                    findNavController()
                } catch (e: IllegalStateException) {
                    null
                }
                if (navController != null) navController.navigateUp() else requireActivity().finish()
            }
            girlText.setOnClickListener {
                gender = 1
                updateGenderSelection()
            }
            boyText.setOnClickListener {
                gender = 2
                updateGenderSelection()
            }
            confirmText.setOnClickListener {
                // Sends whatever gender is currently highlighted, 1 or 2.
                viewModel.savePreference(gender)
            }
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        // This and the other lifecycle overrides below only forward the event to the analytics
        // helper after the normal super call.
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}

/*
 * Hosts the email bind or forgot-password fragment and passes it the code type from the launching
 * intent, defaulting to bind. The view model's state decides what Back does: it steps back to
 * email input first and leaves the activity only from there.
 */
package com.velnolor.app.ui.settings.email.bindemail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.BaseActivity
import com.velnolor.app.ui.login.email.EmailLoginCompanion
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.velnolor.app.ui.settings.email.EmailState
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class BindEmailOrForgotPwdActivity : BaseActivity() {

    lateinit var mViewModel: BindEmailViewModel
    var codeType = "bind"

    /**
     * A null state also falls to else, so Back then sets INPUT_EMAIL instead of closing.
     */
    override fun onBackPressed() {
        when (mViewModel.stateLiveData.value) {
            EmailState.INPUT_EMAIL -> {
                super.onBackPressed()
            }
            else -> {
                mViewModel.stateLiveData.value = EmailState.INPUT_EMAIL
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel =
            ViewModelProvider(
                this,
                SearchViewModelFactory(3)
            ).get(BindEmailViewModel::class.java)
        // Read before the restore check so it is set on recreation too.
        codeType = intent.getStringExtra("type_key_code_type") ?: "bind"
        // After recreation the fragment manager restores the existing fragment, so replacing again
        // would discard its restored state.
        if (savedInstanceState != null) return
        supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                BindEmailOrForgotPwdFragment().apply {
                    // Passes the same code type to the fragment through its arguments, which
                    // survive recreation.
                    Bundle().run {
                        putString("type_key_code_type",codeType)
                        this@apply.arguments = this
                    }
                }
            )
            .commit()

    }

    companion object {
        @JvmField
        val emailLoginCompanion = EmailLoginCompanion(24, 0)

        /** The same opener, under the name the account settings click reads. */
        @JvmField
        val companion = emailLoginCompanion
    }
}

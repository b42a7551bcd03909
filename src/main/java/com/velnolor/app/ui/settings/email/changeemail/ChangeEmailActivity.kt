/*
 * Hosts the change-email screen: onCreate gets ChangeEmailViewModel from a ViewModelProvider and,
 * on first creation only, puts ChangeEmailFragment in the content view. Back presses read the view
 * model's stateLiveData, so mViewModel has to be set before back is handled.
 */
package com.velnolor.app.ui.settings.email.changeemail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.BaseActivity
import com.velnolor.app.ui.login.email.LoginIntents
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.velnolor.app.ui.settings.email.EmailState
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class ChangeEmailActivity : BaseActivity() {
    /**
     * Back leaves the screen only from INPUT_EMAIL; from any other state, or a null value, it
     * first returns to INPUT_EMAIL.
     */
    override fun onBackPressed() {
        when (mViewModel.stateLiveData.value) {
            EmailState.INPUT_EMAIL -> super.onBackPressed()
            else -> mViewModel.stateLiveData.value = EmailState.INPUT_EMAIL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, SearchViewModelFactory(4))
                .get(ChangeEmailViewModel::class.java)
        // On recreation the restored fragment is kept.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, ChangeEmailFragment())
            commit()
        }
    }

    lateinit var mViewModel: ChangeEmailViewModel

    companion object : LoginIntents(5, 0)
}

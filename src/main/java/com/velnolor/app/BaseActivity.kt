/*
 * Base activity that locks screens to portrait and sends back presses through
 * ActionDialogDelegateFragment, so a shown exit dialog consumes the press instead of closing the
 * screen.
 */
package com.velnolor.app

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent

abstract class BaseActivity : BaseConfigActivity() {

    /**
     * Looks up the fragment on each access, so it is found once it has been added.
     */
    val delegateFragment
        get() = supportFragmentManager.findFragmentByTag(
            ActionDialogDelegateFragment::class.java.simpleName
        )

    /**
     * Returns false when the delegate fragment is missing, so normal back handling proceeds.
     */
    fun handleBackDialog(isFree: Boolean = false, isApp: Boolean = false, isBack: Boolean = false): Boolean {
        var re = false
        val delegateFragment = this.delegateFragment
        if (delegateFragment != null && delegateFragment is ActionDialogDelegateFragment) {
            if (isBack) {
                val page = delegateFragment.page
                val appStore = delegateFragment.app.appStore
                val pop = appStore?.pops?.get(page)
                // Tries the page's "exit_from_free" or "exit_from_vip" condition first. Only if
                // that does not show a dialog does it fall back to the plain exit check.
                re = (page.isNotEmpty() && appStore != null && pop != null &&
                        delegateFragment.tryTriggerDialog(
                            page,
                            pop,
                            if (isFree) "exit_from_free" else "exit_from_vip"
                        )) || delegateFragment.tryShowExitDialog(isApp, false)
            } else {
                re = delegateFragment.tryShowExitDialog(isApp, false)
            }
        }
        return re
    }

    fun interceptBack(isFree: Boolean, isApp: Boolean, isBack: Boolean): Boolean =
        handleBackDialog(isFree, isApp, isBack)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * The default call never passes isBack, so only tryShowExitDialog is consulted.
     */
    override fun onBackPressed() {
        if (!handleBackDialog()) {
            super.onBackPressed()
        }
    }

    /**
     * Final so every subclass routes the back key through onBackPressed. The key is always
     * reported as handled.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

/*
 * Drives the reader's sign-in flow from a resource's state. A loading dialog shows while signing
 * in. Success closes it, reports analytics, sends a login broadcast and reloads the reader and
 * payment data. An error closes it and shows a toast plus a failure event. The data, when present,
 * is read as a pair of a flag and a string that is passed to the tracking calls.
 */
package app.framework.common.ui.reader_group

import app.util.UiUtils
import com.velnolor.app.R
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.AppUtils
import group.deny.velnolor.injection.AppInjection
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState
import app.book.db.UiTextUtils

internal class LoginResultCallback(
    private val fragment: WelvaNoFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        val state = resource.state
        val data = resource.data
        when (state) {
            LoadingState2 -> {
                fragment.loadingDialog.message = fragment.getString(R.string.sign_in_signing)
                fragment.loadingDialog.show()
            }
            SuccessState -> {
                fragment.loadingDialog.dismiss()
                UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.sign_in_successful))
                SensorsAnalytics.trackRegistrationComplete()
                // The user id is reported only when an API client is available.
                AppInjection.getApiClient()?.let {
                    SensorsAnalytics.loginWithUserId(
                        fragment.requireContext(),
                        it.userId
                    )
                }
                (data as Pair<Boolean, String>?)?.let {
                    if (it.first) {
                        SensorsAnalytics.trackRegister(it.second)
                    } else {
                        SensorsAnalytics.trackLogin(it.second, "reader", true, null)
                    }
                }
                // After the broadcast the status view is hidden and both the reader and the
                // payment data are requested again.
                AppUtils.sendLoginBroadcast(fragment.requireContext())
                fragment.contentStateHelper.hideStatus()
                fragment.readerViewModel.reload()
                fragment.paymentDialogViewModel.refresh()
            }
            is ErrorState -> {
                fragment.loadingDialog.dismiss()
                val msg = UiTextUtils.errorMessage(fragment.requireContext(), state.message, state.code)
                UiUtils.showToast(fragment.requireContext(), msg)
                // Codes -1 and -2 get the n~ prefix and every other code gets s~; for example,
                // code 500 becomes s~500.
                val reason = when (state.code) {
                    -1 -> "n~${state.code}"
                    -2 -> "n~${state.code}"
                    else -> "s~${state.code}"
                }
                (data as Pair<Boolean, String>?)?.let {
                    SensorsAnalytics.trackLogin(it.second, "reader", false, reason)
                }
            }
        }
    }
}

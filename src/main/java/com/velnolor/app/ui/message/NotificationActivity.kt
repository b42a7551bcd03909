/*
 * Hosts one NotificationFragment, tagged "NotificationFragment", in the content area and passes it
 * the "type" extra, which defaults to 2. A deep-link path segment is mapped to a type code for
 * EmailPageConfig.handleDeepLink. Pressing back returns result 2020 with the type once the
 * fragment has loaded data and its type is not 2.
 */
package com.velnolor.app.ui.message

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.velnolor.app.BaseActivity
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.EmailPageConfig
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class NotificationActivity: BaseActivity() {

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("NotificationFragment")
        if (fragment != null && fragment is NotificationFragment) {
            // For type 2, or before data has loaded, no result is set; the activity still finishes
            // once the tagged fragment is found.
            if (fragment.hasLoadedData && fragment.type != 2) {
                fragment.requireActivity().setResult(
                    2020,
                    Intent().apply {
                        putExtra("type", fragment.type)
                    }
                )
            }
            fragment.requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)

        intent.data?.let { uri ->
            val pattern = "/notification/([^/]+)".toPattern()
            val matcher = pattern.matcher(uri.path ?: "")
            if (matcher.find()) {
                // E.g. path /notification/comment yields "comment" and so type 3, while any
                // unlisted segment gives 2. This value goes only to handleDeepLink, not to the
                // fragment.
                val type = when(matcher.group(1)) {
                    "system" -> 1
                    "comment" -> 3
                    "follow" -> 4
                    "writer" -> 5
                    else -> 2
                }
                EmailPageConfig.handleDeepLink(this, type)
            }
        }

        // Runs only on first creation; after recreation the fragment manager restores the tagged
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            val type = typeLazy
            add(
                android.R.id.content,
                NotificationFragment().apply {
                    arguments = bundleOf("type" to type)
                },
                "NotificationFragment"
            )
            commit()
        }
    }

    private val typeLazy by lazy {
        intent?.getIntExtra("type", 2) ?: 2
    }
}

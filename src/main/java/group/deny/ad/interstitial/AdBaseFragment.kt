/*
 * Base fragment that inflates a subclass's view binding and registers itself as an ad state
 * listener on a delegate built from the subclass's pages. The delegate is first used in onCreate.
 * The binding lives from onCreateView to onDestroyView. The listener callbacks are empty, and some
 * of them are final.
 */
package group.deny.ad.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import config.AdConfig
import group.deny.ad.admob.AdStateListener
import group.deny.ad.admob.LoadingState
import androidx.viewbinding.ViewBinding

abstract class AdBaseFragment<VB : ViewBinding> : Fragment(), AdStateListener {

    abstract val pages: ArrayList<String>

    @JvmField
    var binding: VB? = null

    /** The lazy behind adsDelegateFragment, as InterstitialFragment reads it (adDelegate.getValue()). */
    @JvmField
    val adDelegate = group.deny.ad.admob.AdDelegateLazy({
        pages
    }, this)
    private val adsDelegateFragment by adDelegate
    val disposables = io.reactivex.disposables.CompositeDisposable()

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adsDelegateFragment.addCallback(this)
    }

    /**
     * Final, so subclasses supply the view only through createBinding, whose root becomes the
     * fragment's view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createBinding(inflater, container).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Subscriptions in disposables end with the view, and binding is cleared so the old view
        // is no longer referenced.
        disposables.dispose()
        binding = null
        super.onDestroyView()
    }

    override fun onAdDismissed(page: String) {

    }

    final override fun onAdDisplayed(page: String){

    }

    override fun onRewardEarned(page: String, amount: Int) {

    }

    final override fun onStateChanged(loadingState: LoadingState) {

    }

    final override fun onLoadingStateUpdated(loadingState: LoadingState) {

    }

    override fun onExtrasReceived(configs: Map<*, *>) {

    }

    override fun onAdUnitStateChanged(page: String, loadingState: LoadingState) {

    }
}

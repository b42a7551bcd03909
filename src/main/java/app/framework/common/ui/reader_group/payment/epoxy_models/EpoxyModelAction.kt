package app.framework.common.ui.reader_group.payment.epoxy_models

import android.view.View
import androidx.fragment.app.FragmentManager
import com.velnolor.app.ui.library.LibraryFragment

/**
 * The retry tap of an error state, found from the tapped view: kind 2 reloads the shelf of the
 * LibraryFragment that holds the view.
 */
class EpoxyModelAction(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> FragmentManager.findFragment<LibraryFragment>(view).mViewModel.requestBookshelf()
        }
    }
}

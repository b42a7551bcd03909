package app.framework.common.ui.reader_group

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/** Loads the catalog when the reader's drawer opens. */
class ReaderDrawerListener(private val fragment: WelvaNoFragment) : DrawerLayout.SimpleDrawerListener() {

  override fun onDrawerOpened(drawerView: View) {
    fragment.mViewModel.showCatalog(true)
  }
}

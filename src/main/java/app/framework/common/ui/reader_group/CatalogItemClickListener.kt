package app.framework.common.ui.reader_group

import android.view.View
import android.widget.AdapterView
import app.model.CatalogChapter

/** Opens the chapter tapped in the catalog and closes the drawer. */
class CatalogItemClickListener(private val fragment: WelvaNoFragment) : AdapterView.OnItemClickListener {

  override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
    val chapter = parent.getItemAtPosition(position) as? CatalogChapter ?: return
    fragment.binding.drawerLayout.closeDrawers()
    fragment.mViewModel.requestChapter(0L, chapter.id, false)
  }
}

package app.framework.common.ui.reader_group

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/**
 * Loads the catalog when the reader opens (the book's work list is first handed over then, empty
 * when nothing of the book was downloaded) and again when work tagged with the book (a chapter
 * download) succeeds.
 */
class WorkInfoObserver(private val fragment: WelvaNoFragment) : Observer<List<WorkInfo>> {

  override fun onChanged(value: List<WorkInfo>) {
    if (value.isEmpty() || value.any { it.state == WorkInfo.State.SUCCEEDED }) {
      fragment.mViewModel.showCatalog(false)
    }
  }
}

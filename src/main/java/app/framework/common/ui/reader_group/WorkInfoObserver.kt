package app.framework.common.ui.reader_group

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/** When work tagged with the book (a chapter download) succeeds, the catalog is loaded again. */
class WorkInfoObserver(private val fragment: WelvaNoFragment) : Observer<List<WorkInfo>> {

  override fun onChanged(value: List<WorkInfo>) {
    if (value.any { it.state == WorkInfo.State.SUCCEEDED }) {
      fragment.mViewModel.showCatalog(false)
    }
  }
}

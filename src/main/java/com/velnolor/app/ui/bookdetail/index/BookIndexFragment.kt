/*
 * Shows a book's chapter catalog. The book id comes from the fragment arguments when the fragment
 * attaches, and that id keys the view model. onViewCreated wires up the list, the status layout,
 * the buttons and pull-to-refresh. It then subscribes on the main thread to four view model
 * streams. The chapter stream replaces the adapter rows and stops the refresh spinner, two id
 * streams fill the adapter's checked and highlighted sets, and the book stream sets currentBook,
 * the title and the cover.
 */
package com.velnolor.app.ui.bookdetail.index

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.databinding.BookIndexBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Book
import org.json.JSONObject
import app.ui.layout.StatusLayoutController
import app.util.UiUtils
import com.velnolor.app.ui.bookdetail.index.BookIndexViewModel as CatalogViewModel
import com.velnolor.app.ui.bookdetail.index.BookIndexItemClickListener as ChapterItemClickListener

class BookIndexFragment :
  BaseBindingFragment<BookIndexBinding>(),
  ScreenAutoTracker {

  /**
   * Starts with an empty list and calls requireContext, so first access must come after attach.
   */
  private val mAdapter by lazy {
    CatalogAdapter(requireContext(), arrayListOf())
  }

  /** The catalog's view model, for the Java click listeners. */
  val viewModel: CatalogViewModel
    get() = mViewModel

  /** The catalog list's adapter, as the row tap listener reads the tapped chapter from it. */
  val adapter: CatalogAdapter
    get() = mAdapter

  /**
   * The factory runs on first access and parses bookId with toInt, so bookId must hold a number by
   * then; an empty or non-numeric string throws NumberFormatException.
   */
  private val mViewModel: CatalogViewModel by viewModels { BookDetailViewModelFactory(bookId.toInt(), 1) }
  /**
   * Set only by the loadingSubject stream, so it stays null and the download name passes null
   * until a book arrives.
   */
  var currentBook: Book? = null

  private lateinit var mStateHelper: StatusLayoutController

  /**
   * Exposed as a plain field so Java callers read and write it directly.
   */
  @JvmField
  var bookId: String = ""

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookIndexBinding {
    return BookIndexBinding.bind(inflater.inflate(R.layout.book_index_list_frag, container, false))
  }

  override fun getTrackProperties(): JSONObject {
    return UiUtils.trackProperties("\$title", "catalog")
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Opens the chapter download only when request 666 returns RESULT_OK.
    if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
      ChapterNavigator.openChapterDownload(requireContext(), bookId.toInt(), currentBook?.name)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.let {
      // With no "book_id" argument the id stays an empty string.
      bookId = it.getString("book_id") ?: ""
    }
  }

  override fun onResume() {
    super.onResume()
    // Skips the request while no id is known, which also avoids building the view model from an
    // empty id.
    if (bookId.isNotEmpty()) {
      mViewModel.requestSubscriptionIds()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.refreshLayout.setScollUpChild(binding.chapterList)
    binding.chapterList.adapter = mAdapter
    // Bound to the view lifecycle so it follows view teardown; the retry, back and download
    // actions each get BookIndexClickListener with a distinct int (2, 0, 1).
    mStateHelper = StatusLayoutController(binding.statusLayout).apply {
      this.lifecycleOwner = viewLifecycleOwner
      viewLifecycleOwner.lifecycle.addObserver(this)
      showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
      showErrorWithRetry(
        getString(R.string.something_went_wrong),
        BookIndexClickListener(this@BookIndexFragment, 2)
      )
    }
    binding.backButton.setOnClickListener(BookIndexClickListener(this, 0))
    // Each pull-to-refresh calls loadBook(true); the subscription is kept with the others through
    // addDisposable.
    addDisposable(binding.refreshLayout.refreshes().subscribe { mViewModel.loadBook(true) })
    binding.downloadBook.setOnClickListener(BookIndexClickListener(this, 1))
    binding.chapterList.onItemClickListener = ChapterItemClickListener(this)

    // hide() keeps the subject from being cast back, and observeOn moves emissions to the main
    // thread before any view is touched.
    val chapterObservable = mViewModel.bookList.hide()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        mStateHelper.showContent()
      }
      .doOnNext {
        binding.refreshLayout.isRefreshing = false
      }
      .subscribe {
        mAdapter.items.clear()
        mAdapter.items.addAll(it)
        mAdapter.notifyDataSetChanged()
      }
    addDisposable(chapterObservable)

    // Ids are added without clearing first, so checked ids build up across emissions, unlike
    // highlightedIds.
    addDisposable(
      mViewModel.chapterIdsSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { info ->
          mAdapter.checkedIds.addAll(info.ids.toList())
          mAdapter.editMode = info.isInAutoEditMode
          mAdapter.notifyDataSetChanged()
        }
    )

    addDisposable(
      mViewModel.loadingSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          // Stored before subscribe runs, so the title below reads this emission's book.
          currentBook = it
        }
        .subscribe { book ->
          binding.bookTitle.text = currentBook?.name
          // A missing cover URL becomes an empty string instead of null.
          val cover = book.cover?.url ?: ""
          Glide.with(binding.bookImage)
            .load(cover)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bookImage)
        }
    )

    addDisposable(
      mViewModel.userSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // Replaced wholesale on each emission, so only the latest set stays highlighted.
          mAdapter.highlightedIds.clear()
          mAdapter.highlightedIds.addAll(it)
          mAdapter.notifyDataSetChanged()
        }
    )
  }

  override fun getScreenUrl(): String {
    return "catalog"
  }

  companion object {
    const val DEFAULT_INT = 0
    const val defaultInt = 0
  }
}

/*
 * Runs the bookshelf screen: a three-column grid of shelf books with an optional banner header, a
 * second grid for an opened folder, an edit mode with selection, delete and drag, and the toolbar
 * menu actions. onViewCreated sets up, in order, the menu, both grids, the status layout, the
 * empty view and the touch helpers. It then subscribes to the LibraryViewModel subjects, the
 * adapters' selection subjects and the view clicks, observes each on the main thread and adds each
 * subscription to disposables, which onDestroyView disposes. setEditMode changes the edit state
 * and keeps both adapters, the item decoration, the header banner, the drag helpers and
 * MainViewModel.shelfSubject in step with it.
 */
package com.velnolor.app.ui.library

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.velnolor.app.ui.library.LibraryLoginReceiver as g0_2
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.velnolor.app.ui.library.LibraryBackPressedCallback as v0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.payment.epoxy_models.EpoxyModelAction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.elritix.data.FunctionWrapper
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.home.recommend.RecommendConsumer
import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog
import com.velnolor.app.ui.main.MainViewModel
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.SystemRepository
import app.databinding.LibraryFragmentBinding
import group.deny.app.widgets.StatusLayout
import group.deny.highlight.HighlightManager
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.model.ActOperationResult
import app.model.BookDetailViewPagerInfo
import app.model.ExtendBookShelf
import org.json.JSONObject
import app.ui.layout.StatusLayoutController
import app.update.MiscUtils
import elritix.io.component.widget.BannerView
import app.work.support.WorkerUtils
import java.util.concurrent.TimeUnit
import app.framework.common.ui.reader_group.enqueueUniqueWork
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.UiUtils
import com.velnolor.app.ui.library.CardItemTouchHelperCallback as DragAndSelectCallback
import com.velnolor.app.ui.library.LibraryItemDecoration as DownloadTaskRunnable
import com.velnolor.app.ui.library.Function1Consumer as LibraryConsumer
import com.velnolor.app.ui.library.LibraryItemClickListener as ShelfListWatcher
import com.velnolor.app.ui.library.LibraryItemClickListener
import com.elritix.data.RecommendDataRepository

/**
 * The view-bound state (binding, touch helpers, receiver registration) lives from onViewCreated to
 * onDestroyView, while fields such as isEditMode, folderName and the lazy adapters stay with the
 * fragment across view recreation.
 */
class LibraryFragment : BaseBindingFragment<LibraryFragmentBinding>(), LibraryListener,
    ScreenAutoTracker {
    /**
     * Scoped to this fragment and built by LibraryViewModel.Factory on first access, so it
     * survives a view recreation.
     */
    val mViewModel by viewModels<LibraryViewModel> { LibraryViewModel.Factory() }
    /**
     * Built on first use with AppViewModelFactory and scoped to this fragment, not to the
     * activity.
     */
    val saViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(
            SensorsAnalyticsViewModel::class.java
        )
    }
    /**
     * onResume and onPause attach and detach epoxyVisibilityTracker only while this is non-null.
     */
    var epoxyRecyclerView: EpoxyRecyclerView? = null
    var isLoaded = false
    /**
     * Lazy on the fragment, so the same adapter and its selection subjects are reused when
     * onViewCreated runs again.
     */
    val mAdapter by lazy {
        LibrarySelectAdapter()
    }
    val mFolderBooksAdapter by lazy {
        LibraryFolderBookAdapter()
    }
    /**
     * setEditMode sets its isEditable flag, but only when actOperationResult holds operations.
     */
    val libraryItemDecoration: DownloadTaskRunnable by lazy {
        DownloadTaskRunnable()
    }
    val mFolderNames by lazy {
        mutableListOf<String>()
    }
    /**
     * Activity-scoped, so shelfSubject and clickNavigationSubject are shared with the main screen;
     * its first access needs the fragment to be attached.
     */
    val mainViewModel by lazy {
        ViewModelProvider(requireActivity(), AppViewModelFactory).get(MainViewModel::class.java)
    }
    var bookDetailViewPagerInfo: BookDetailViewPagerInfo? = null

    /**
     * When true, onResume posts LibraryDelayedTask 3 on the shelf grid 200 ms later; nothing here
     * clears it.
     */
    var shouldRefreshOnResume = false
    /**
     * Set by showLongClickGuide each time it runs, even when no cover view is found.
     */
    var guideRequested = false
    /**
     * setEditMode posts the drag-guide task only while this is false.
     */
    var dragGuideShown = false
    /**
     * While true, setEditMode keeps both drag helpers detached, even in edit mode.
     */
    var isLoadingFolder = false
    var isPaused = false
    @JvmField
    var folderDragCallback: DragAndSelectCallback? = null
    var emptyView: View? = null
    /**
     * setEditMode changes the header banner and the decoration only when this is non-null and its
     * operations list is not empty.
     */
    var actOperationResult: ActOperationResult? = null
    /**
     * Assigned in onViewCreated; onDestroyView clears its statusLayout.
     */
    lateinit var mStateHelper: StatusLayoutController
    /**
     * Drag helper for the shelf grid; created in onViewCreated and attached to a grid only by
     * setEditMode.
     */
    lateinit var itemTouchHelper: ItemTouchHelper
    lateinit var folderItemTouchHelper: ItemTouchHelper
    /**
     * Inflated in onViewCreated; setEditMode removes it from the shelf header in edit mode and
     * adds it back afterwards.
     */
    lateinit var headerBannerView: CardView

    val mDeleteDialog by lazy {
        LastingDialog(
            title = 0,
            message = 0,
            negativeButton = R.string.dialog_negative_cancel,
            positiveButton = R.string.dialog_positive_delete
        )
    }

    /** The shelf's delete confirmation (DeleteShowLambda opens it from the delete button). */
    val deleteDialog by lazy(DeleteDialogProvider)

    /**
     * Attached in onResume and detached in onPause, so it only tracks while the fragment is
     * resumed.
     */
    val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }
    /**
     * Registered for the login broadcast at the end of onViewCreated and unregistered in
     * onDestroyView, so each view holds exactly one registration.
     */
    val rankClickListener = g0_2(this, 10)
    var isFolderEditing = false
    // A plain field: setEditMode below is the mode change (its JVM name would clash with a setter).
    @JvmField
    var isEditMode = false
    var highlightManager: HighlightManager? = null
    var sectDetectScroll = true
    /**
     * Every refresh of the folder header copies this into the label, the editor text and the hint;
     * folderNameSubject replaces it.
     */
    @JvmField
    var folderName = ""

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): LibraryFragmentBinding {
        // Inflated without attaching to container; the fragment host adds the returned root
        // itself.
        val view = inflater.inflate(R.layout.library_frag, container, false)
        return LibraryFragmentBinding.bind(view)
    }

    override fun getScreenUrl(): String {
        // Screen name reported to the Sensors Analytics auto-tracker.
        return "library"
    }

    override fun getTrackProperties(): JSONObject {
        // The backslash keeps $title literal instead of starting a Kotlin string template.
        return UiUtils.trackProperties("\$title", "library")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as owner, the callback only works while the fragment is at least
        // started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, v0_2(this, 1))
    }

    /** Refreshes the delete button label and the select-all state for [count] selected books. */
    fun updateSelectedCount(count: Int) {
        // Reads both adapters' selections, so a selection inside the open folder enables delete
        // even when count is 0.
        val hasSelection =
            mAdapter.selection.count > 0 || mFolderBooksAdapter.selection.count > 0
        // Select-all is checked when every shelf book is selected or the shelf is empty: with 5
        // books, count 5 checks it and count 4 clears it.
        binding.selectAllCheckBox.isChecked =
            count == mAdapter.data.size || mAdapter.data.size == 0
        // With count 3 the label is the library_select_delete_count template formatted with 3;
        // with 0 it is the plain delete string.
        val text = if (count == 0) {
            resources.getString(R.string.delete)
        } else {
            val template = resources.getString(R.string.library_select_delete_count)
            String.format(template, count)
        }
        binding.shelfDeleteText.text = text
        binding.shelfDelete.isEnabled = hasSelection
        binding.shelfDeleteText.isEnabled = hasSelection
    }

    /**
     * Leaves edit mode through setEditMode(false) before it reads isEditMode, then sets the four
     * toolbar items; edit stays visible only while the shelf adapter has data.
     */
    fun updateMenuItems() {
        setEditMode(false)
        if (isEditMode.not()) {
            binding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).isVisible = true
            binding.toolbar.menu.findItem(R.id.bookshelf_manager_more).isVisible = true
            binding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible =
                mAdapter.data.size != 0
            binding.toolbar.menu.findItem(R.id.bookshelf_manager_cancel).isVisible = false
        } else {
            binding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).isVisible = false
            binding.toolbar.menu.findItem(R.id.bookshelf_manager_more).isVisible = false
            binding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible =
                mAdapter.data.size != 0
            binding.toolbar.menu.findItem(R.id.bookshelf_manager_cancel).isVisible = true
        }
    }

    /** The shelf list's adapter, as the Java click listeners read it. */
    val selectAdapter: LibrarySelectAdapter get() = mAdapter

    /** The open folder's adapter, as the Java click listeners read it. */
    fun getFolderBookAdapter(): LibraryFolderBookAdapter = mFolderBooksAdapter

    // The shelf lambdas reach the members above under these names.
    val shelfAdapter: LibrarySelectAdapter get() = mAdapter
    val folderBooksAdapter: LibraryFolderBookAdapter get() = mFolderBooksAdapter
    val folderNames: MutableList<String> get() = mFolderNames
    val libraryViewModel: LibraryViewModel get() = mViewModel
    fun libraryViewModel(): LibraryViewModel = mViewModel
    // The shelf-migration warning (WarningLambda): shown once, the latest flag kept.
    var migrationWarningShown = false
    var migrationWarning = false
    /**
     * Alias of isFolderEditing; reads and writes go to the same field.
     */
    var isEditingFolderName: Boolean
        get() = isFolderEditing
        set(value) {
            isFolderEditing = value
        }
    var menuItemClicked = false
    var dragGuideShowing = false
    var longClickGuideLocked = false
    var longClickGuideShowing = false
    var isRenaming = false

    fun checkBottomViewEnable(count: Int) = updateSelectedCount(count)

    /** Out of edit mode (LibraryClickListener enters edit mode only from it; setEditMode keeps it). */
    @JvmField
    var normalMode = true

    /** The edit views (select bar, selectable grids) shown or hidden, as LibraryClickListener asks. */
    fun showEditViews(show: Boolean) = setEditMode(show)

    /** Before the search screen opens: the shelf leaves edit mode. */
    fun prepareForSearch() = setEditMode(false)

    /** The empty shelf's action: the main screen switches to the store tab (EnsureViewEmitFlag). */
    fun ensureView() {
        // Runs in the fragment's lifecycleScope, so the suspend call is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch { emitEnsureViewFlag(this@LibraryFragment) }
    }

    fun updateFolderEditView(etFolderNameEnabled: Boolean, showCloseIcon: Boolean, setSelection: Boolean) =
        updateFolderNameState(etFolderNameEnabled, showCloseIcon, setSelection)

    fun getViewModel(): LibraryViewModel = mViewModel

    /** updateFolderNameState under the name the folder click calls. */
    fun updateFolderPanel(etFolderNameEnabled: Boolean, showCloseIcon: Boolean, setSelection: Boolean) =
        updateFolderNameState(etFolderNameEnabled, showCloseIcon, setSelection)

    /**
     * A true first flag gives the read-only label, with the editor, top bar and close icon hidden;
     * false shows the editor filled with folderName as text and hint, and shows the close icon per
     * showCloseIcon.
     */
    fun updateFolderNameState(
        etFolderNameEnabled: Boolean, showCloseIcon: Boolean, setSelection: Boolean
    ) {
        if (etFolderNameEnabled) {
            binding.tvFolderName.text = folderName
            binding.tvFolderName.visibility = View.VISIBLE
            binding.etFolderName.visibility = View.GONE
            binding.folderTop.visibility = View.INVISIBLE
            binding.folderClose.visibility = View.INVISIBLE

        } else {
            binding.tvFolderName.text = folderName
            binding.tvFolderName.visibility = View.GONE
            binding.etFolderName.visibility = View.VISIBLE
            binding.etFolderName.setText(folderName)
            binding.etFolderName.hint = folderName
            binding.folderTop.visibility = View.VISIBLE
            binding.folderClose.isVisible = showCloseIcon
            // Puts the cursor at the end (position 6 for a six-letter name), focuses the editor
            // and opens the keyboard; otherwise it makes the editor unfocusable and closes the
            // keyboard through folderClose.
            if (setSelection) {
                binding.etFolderName.setSelection(folderName.length)
                binding.etFolderName.isFocusable = true
                binding.etFolderName.isFocusableInTouchMode = true
                binding.etFolderName.requestFocus()
                MiscUtils.toggleSoftInput(binding.etFolderName, true)
            } else {
                binding.etFolderName.isFocusable = false
                binding.etFolderName.isFocusableInTouchMode = false
                MiscUtils.toggleSoftInput(binding.folderClose, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.inflateMenu(R.menu.bookshelf_manager_menu)
        val menu = binding.toolbar.menu
        // At first the edit item follows mainViewModel.isFirstLoad; updateMenuItems later bases it
        // on the shelf size.
        menu.findItem(R.id.bookshelf_manager_edit).isVisible = mainViewModel.isFirstLoad
        menu.findItem(R.id.bookshelf_manager_cancel).isVisible = false

        val menu3 = menu.findItem(R.id.bookshelf_manager_more)
        // The safe call skips items that have no action view; the toolbar's menu listener below
        // covers plain items.
        menu3.actionView?.setOnClickListener(LibraryViewClickListener(this, 2))

        val menu2 = menu.findItem(R.id.bookshelf_manager_histroy)
        menu2.actionView?.setOnClickListener(LibraryViewClickListener(this, 3))

        val menu1 = menu.findItem(R.id.bookshelf_manager_edit)
        menu1.actionView?.setOnClickListener(LibraryViewClickListener(this, 4))

        binding.toolbar.setOnMenuItemClickListener(LibraryItemClickListener(this))
        binding.shelfList.isNestedScrollingEnabled = false

        with(binding.shelfList) {
            layoutManager = GridLayoutManager(requireContext(), 3)
            mAdapter.setHeaderAndEmpty(true)
            adapter = mAdapter
            mAdapter.openLoadAnimation()
            addItemDecoration(libraryItemDecoration)
            addOnItemTouchListener(ShelfListWatcher(this@LibraryFragment, 0))
            // The folder grid below takes the same two listener classes with 1 in place of 0.
            addOnItemTouchListener(ShelfListTracker(this@LibraryFragment, 0))
        }
        // Bound to the view lifecycle, so the controller follows the view and not the fragment.
        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            val emptyDesc = getString(R.string.desc_empty_library)
            // An opaque grey, parsed once per view creation, for the empty state's background.
            val emptyBackground = Color.parseColor("#FF888888")
            // The empty state's text, image and background are set only when the controller holds
            // a layout.
            statusLayout?.let { layout ->
                val state = StatusLayout.State.EMPTY
                (layout.findStateView(state, R.id.state_empty_desc) as TextView).text = emptyDesc
                (layout.findStateView(state, R.id.state_empty_image) as ImageView)
                    .setImageResource(R.drawable.bg_library_empty)
                layout.findStateView(state, R.id.state_empty_view)
                    .setBackgroundColor(emptyBackground)
            }
            setErrorText(getString(R.string.something_went_wrong), EpoxyModelAction(2))
        }
        // Inflated against shelfList for layout params but not attached; the loadSubject handler
        // uses it with a non-null assertion, so it must be set before that subscription.
        val emptyLayout = LayoutInflater.from(requireContext())
            .inflate(R.layout.library_state_layout_empty, binding.shelfList, false)
        emptyView = emptyLayout
        emptyLayout.findViewById<TextView>(R.id.state_empty_action)
            .setOnClickListener(LibraryViewClickListener(this, 0))

        mFolderBooksAdapter.openLoadAnimation()
        with(binding.folderRv) {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mFolderBooksAdapter
            // The folder grid uses a fixed spacing of 12, not libraryItemDecoration, so edit mode
            // never changes its spacing.
            addItemDecoration(SpacingItemDecoration(12))
            addOnItemTouchListener(ShelfListWatcher(this@LibraryFragment, 1))
            addOnItemTouchListener(ShelfListTracker(this@LibraryFragment, 1))
        }
        // The cast requires library_header_layout's root to be a CardView, or a ClassCastException
        // is thrown.
        headerBannerView = layoutInflater.inflate(
            R.layout.library_header_layout,
            binding.shelfList,
            false
        ) as CardView
        headerBannerView.findViewById<BannerView>(R.id.library_recommend_banner)
            .setOnItemClickListener(LibraryItemClickListener(this))
        // Each grid gets its own ItemTouchHelper and the adapters keep a reference, but attaching
        // to a RecyclerView waits for setEditMode.
        itemTouchHelper = ItemTouchHelper(DragAndSelectCallback(mAdapter, this))
        mAdapter.setOnItemTouchHelperListener(itemTouchHelper)
        folderDragCallback = DragAndSelectCallback(mFolderBooksAdapter, this@LibraryFragment)
        folderItemTouchHelper = ItemTouchHelper(folderDragCallback!!)
        mFolderBooksAdapter.setOnItemTouchHelperListener(folderItemTouchHelper)
        binding.toolbar.setNavigationOnClickListener(LibraryViewClickListener(this, 1))

        // Ask for the recommend dialog books only on a fresh install that has not shown it yet.
        val libraryViewModel = mViewModel
        val appContext = requireContext()
        // A NameNotFoundException gives null, which skips the recommend request.
        val packageInfo = try {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        // Equal install and update times mean the app has not been updated since install; the
        // preference counts as true while unset.
        if (packageInfo != null &&
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime &&
            (libraryViewModel.systemRepository as SystemRepository).localSource.preferences
                .getBoolean("show_recommend_dialog", true)
        ) {
            // The repository result first feeds recommendListSubject; only a result that passes
            // RecommendDialogFilterLambda then goes on, unchanged by the identity map and
            // flatMapSingle, to recommendDialogSubject on the main thread.
            val recommendBooks =
                (libraryViewModel.repository as RecommendDataRepository).getRecommend("init_bookshelf", null, null)
            val savedBooks = recommendBooks.doOnSuccess(LibraryConsumer(0) { libraryViewModel.recommendListSubject.onNext(it!!) })
            val filteredBooks = savedBooks.filter(FunctionWrapper(2, RecommendDialogFilterLambda))
            val mappedBooks = filteredBooks.map(FunctionWrapper(3) { it })
            val dialogBooks = mappedBooks.flatMapSingle(FunctionWrapper(4) { io.reactivex.Single.just(it) })
            // subscribe() without an error handler sends any failure to RxJava's global error
            // handler.
            disposables.add(dialogBooks.observeOn(AndroidSchedulers.mainThread()).doOnSuccess(LibraryConsumer(1) { libraryViewModel.recommendDialogSubject.onNext(it!!) }).subscribe())
        }

        // hide() hands the subject out as a plain Observable, so the fragment can observe it but
        // cannot emit into it.
        val warning = mViewModel.warningSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(2) { message ->
                Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
            }).subscribe()
        disposables.add(warning)

        val clickMenuItem = mViewModel.clickMenuItemSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(11, ClickMenuItemListener(this))).subscribe()
        disposables.add(clickMenuItem)

        val selectAllState = mAdapter.selectAllState
        // A BehaviorSubject replays its latest value, so the select bar shows the current count as
        // soon as this subscribes.
        val selectedCounts = (selectAllState as BehaviorSubject<*>).hide()
        // With ON_ERROR_MISSING, an error reaches RxJava's global handler as
        // OnErrorNotImplementedException; the observer is itself the Disposable added below.
        val count = LambdaObserver<Any?>(
            RecommendConsumer(12) { updateSelectedCount(it as Int) },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        selectedCounts.observeOn(AndroidSchedulers.mainThread()).subscribe(count)
        disposables.add(count)

        // Folder selection state and folder select-all are two separate streams, handled by
        // FolderBookCountReference and FolderSelectedCountLambda.
        val folderBookCount = LambdaObserver<Any?>(
            RecommendConsumer(13, FolderBookCountReference(this)),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        (mFolderBooksAdapter.folderSelectState as BehaviorSubject<*>).hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(folderBookCount)
        disposables.add(folderBookCount)

        val folderSelectedCount = LambdaObserver<Any?>(
            RecommendConsumer(14, FolderSelectedCountLambda(this)),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        (mFolderBooksAdapter.selectAllState as BehaviorSubject<*>).hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(folderSelectedCount)
        disposables.add(folderSelectedCount)

        // ActOperationListener handles each result first; updateMenuItems then runs and also
        // leaves edit mode.
        val bookshelf = mViewModel.bookshelfSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(15) {
                ActOperationListener(this)(it as ActOperationResult)
                updateMenuItems()
            }).subscribe()
        disposables.add(bookshelf)

        val deleteResult = mViewModel.deleteResultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(16) {
                // Edit mode is closed before DeleteResultLambda runs; if it was on, that close
                // enqueues the bookshelf push.
                setEditMode(false)
                DeleteResultLambda(this).invoke(it as Boolean)
            }).subscribe()
        disposables.add(deleteResult)

        // Any rename result, whatever its value, puts the folder header back to its label.
        val renameResult = mViewModel.renameResultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(17) { resetFolderNameView() }).subscribe()
        disposables.add(renameResult)

        // Receives the dialog books from the fresh-install request above; the identity map leaves
        // them unchanged.
        val recommendDialogSource = mViewModel.recommendDialogSubject.hide().observeOn(AndroidSchedulers.mainThread()).map(FunctionWrapper(1) { it })
        val recommendDialog = LambdaObserver<Any?>(
            RecommendConsumer(18, RecommendDialogShowLambda(this)),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        recommendDialogSource.subscribe(recommendDialog)
        disposables.add(recommendDialog)

        // A new recommend list only redraws the shelf adapter; it does not set the list as data.
        val recommendListSource = mViewModel.recommendListSubject.hide().observeOn(AndroidSchedulers.mainThread()).map(FunctionWrapper(0) { it })
        val recommendList = LambdaObserver<Any?>(
            RecommendConsumer(3) { mAdapter.notifyDataSetChanged() },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        recommendListSource.subscribe(recommendList)
        disposables.add(recommendList)

        val allClick = LambdaObserver<Any?>(
            RecommendConsumer(4, AllClickListener(this)),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        binding.shelfSelectAll.clicks().subscribe(allClick)
        disposables.add(allClick)

        val delete = LambdaObserver<Any?>(
            RecommendConsumer(5, DeleteShowLambda(this)),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        binding.shelfDelete.clicks().subscribe(delete)
        disposables.add(delete)

        val actOperation = LambdaObserver<Any?>(
            RecommendConsumer(6) { updateMenuItems() },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        mViewModel.actOperationSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(actOperation)
        disposables.add(actOperation)

        // Each new name replaces folderName and returns the header to label mode, with no close
        // icon and no focus.
        val folderNameChange = mViewModel.folderNameSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(7) {
                folderName = it as String
                updateFolderNameState(true, false, false)
            }).subscribe()
        disposables.add(folderNameChange)

        // The value passed with j is 1000 milliseconds, which is 1 s. Each navigation click
        // scrolls the grid back to position 0.
        val clickNavigation = mainViewModel.clickNavigationSubject.hide()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(8, ClickNavigationListener(this))).subscribe()
        disposables.add(clickNavigation)

        val download = mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(9, DownloadLambda(this))).subscribe()
        disposables.add(download)

        val removeUpdateMark = mViewModel.downloadSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(10, RemoveUpdateMarkLambda(this))).subscribe()
        disposables.add(removeUpdateMark)

        // Each shelf the model loads goes to the grid; an empty one shows the shelf's empty view (its hint and the way to the store).
        disposables.add(mViewModel.loadSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(RecommendConsumer(11) { mAdapter.setNewData(it as List<*>?); if (mAdapter.data.isEmpty()) mAdapter.setEmptyView(emptyView!!); updateMenuItems() }).subscribe())

        val bgFolder = LambdaObserver<Any?>(
            RecommendConsumer(19, BgFolderClickListener(this)),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        // The background tap goes to BgFolderClickListener; close and folder-grid taps reset the
        // name view; label and editor taps open the focused editor.
        binding.bgFolderView.clicks().subscribe(bgFolder)
        val folderClose = LambdaObserver<Any?>(
            RecommendConsumer(20) { resetFolderNameView() },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        binding.folderClose.clicks().subscribe(folderClose)
        val folderNameClick = LambdaObserver<Any?>(
            RecommendConsumer(21) {
                // Only a tap on the label sets isFolderEditing; a tap on the editor just reapplies
                // the editing state.
                isFolderEditing = true
                updateFolderNameState(false, true, true)
            },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        binding.tvFolderName.clicks().subscribe(folderNameClick)
        val etFolderName = LambdaObserver<Any?>(
            RecommendConsumer(22) { updateFolderNameState(false, true, true) },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        binding.etFolderName.clicks().subscribe(etFolderName)
        val rv = LambdaObserver<Any?>(
            RecommendConsumer(23) { resetFolderNameView() },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        binding.folderRv.clicks().subscribe(rv)
        disposables.addAll(bgFolder, folderClose, rv, folderNameClick, etFolderName)

        // REPLACE cancels any pending BookshelfPullWorker and enqueues a fresh one each time the
        // view is created.
        enqueueUniqueWork(
            "BookshelfPullWorker", null, WorkerUtils.workManager,
            "BookshelfPullWorker", ExistingWorkPolicy.REPLACE
        )
        // Registered on the application context, the same context onDestroyView unregisters from.
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(rankClickListener, IntentFilter("elritix.intent.action.USER_LOGIN"))
    }

    override fun onDestroyView() {
        // Disposing before super stops every stream and click subscription before the base
        // teardown runs.
        disposables.dispose()
        super.onDestroyView()
        mStateHelper.statusLayout = null
        // Detaching leaves the drag helper with no reference to the destroyed grid.
        itemTouchHelper.attachToRecyclerView(null)
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .unregisterReceiver(rankClickListener)
    }

    override fun onPause() {
        super.onPause()
        // A null epoxyRecyclerView makes both pause and resume a no-op for the tracker.
        epoxyRecyclerView?.let(epoxyVisibilityTracker::detach)
    }

    override fun onResume() {
        super.onResume()
        epoxyRecyclerView?.let(epoxyVisibilityTracker::attach)
        if (shouldRefreshOnResume) {
            with(binding.shelfList) {
                // Runs LibraryDelayedTask 3 through the grid 200 ms later, on every resume while
                // the flag stays true.
                postDelayed(LibraryDelayedTask(this@LibraryFragment, 3), 200)
            }
        }
    }

    /**
     * Shows the same label as updateFolderNameState(true, …), but also resets the editor text,
     * hint and focus, closes the keyboard and clears isFolderEditing.
     */
    fun resetFolderNameView() {
        binding.tvFolderName.visibility = View.VISIBLE
        binding.tvFolderName.text = folderName
        binding.etFolderName.visibility = View.GONE
        binding.etFolderName.setText(folderName)
        binding.etFolderName.hint = folderName
        binding.folderTop.visibility = View.INVISIBLE
        binding.folderClose.visibility = View.INVISIBLE
        binding.etFolderName.isFocusable = false
        binding.etFolderName.isFocusableInTouchMode = false
        MiscUtils.toggleSoftInput(binding.folderClose, false)
        isFolderEditing = false
    }

    /**
     * Opens the dialog in the child fragment manager, passing isFolder as is_folder_book.
     */
    fun showBookInfoDia(item: ExtendBookShelf, isFolder: Boolean) {
        val bookId = item.bookShelf.bookId
        if (bookId != 3 && bookId != 3) {
            // Each action takes the dialog; the delete, guard and move-out actions also take this
            // fragment.
            LibraryBookInfoDialog().apply {
                arguments = bundleOf("is_folder_book" to isFolder)
                bookShelf = item
                onCloseAction = BookInfoDetailAction(this)
                onHideAction = BookInfoCatalogAction(this)
                onEditAction = BookInfoDeleteAction(this@LibraryFragment, this)
                onRefreshAction = BookInfoReadAction(this)
                onResetAction = BookInfoGuardAction(this@LibraryFragment, this)
                onCancelAction = BookInfoMoveOutAction(this@LibraryFragment, this)
            }.show(childFragmentManager, "LibraryBooInfoDialog")
        }
    }

    /** Whether the grid's first visible row is offset from its resting position. */
    fun isGridPartiallyScrolled(view: RecyclerView): Boolean {
        // With 3 columns, first visible position 0 at top -40 gives 0*h - (-40) = 40, so true; at
        // top 0 it gives 0, so false.
        val manager = view.layoutManager as GridLayoutManager
        val spanCount = manager.spanCount
        val position = manager.findFirstVisibleItemPosition()
        val row = position / spanCount
        // When the position has no laid-out view, the grid counts as not scrolled.
        val itemView = manager.findViewByPosition(position)
        return itemView != null && row * itemView.height - itemView.top != 0
    }

    fun showLongClickGuide() {
        guideRequested = true
        // When the banner header is present it sits at adapter position 0, so the first book is at
        // position 1.
        val index = if (mAdapter.headerLayoutCount > 0) 1 else 0
        val view = binding.shelfList.layoutManager?.findViewByPosition(index)
        var coverView: CardView? = view?.findViewById(R.id.item_shelf_cover_wrap)
        // Falls back to the folder cover when the book cover is missing or the row view is not
        // visible.
        if (coverView == null || view != null && view.visibility != View.VISIBLE) {
            coverView = view?.findViewById(R.id.item_shelf_cover_wrap_folder)
        }
        // The guide preference is written only when a cover view is found.
        if (coverView != null) {
            (mViewModel.systemRepository as SystemRepository).localSource.preferences
                .putBoolean("show_library_long_click_guide", true)
            // Dismisses any guide still showing before the new one; the dismiss listener clears
            // highlightManager.
            highlightManager?.dismiss()
            val highlight = HighlightManager(requireActivity())
            highlight.addHighlightsLazy { coverView }
            highlight.options.onDismissListener = { highlightManager = null }
            highlightManager = highlight
            highlight.show()
        }
    }

    fun setEditMode(isEditMode: Boolean) {
        // Only a change from edit mode to normal mode enqueues the bookshelf push; false while
        // already normal skips it.
        if (this.isEditMode && !isEditMode) {
            WorkerUtils.enqueueBookshelfPush()
        }
        this.isEditMode = isEditMode
        normalMode = !isEditMode
        // MainViewModel gets true in normal mode and false in edit mode.
        mainViewModel.shelfSubject.onNext(!isEditMode)
        val actResult = actOperationResult
        // With operations present, edit mode removes the banner and makes the decoration
        // non-editable; leaving it restores both and scrolls to the top unless the first row is
        // partly scrolled.
        if (actResult != null && !actResult.operations.isEmpty()) {
            if (isEditMode) {
                libraryItemDecoration.isEditable = false
                mAdapter.removeAllHeaderView()
            } else {
                libraryItemDecoration.isEditable = true
                // The count check keeps the banner from being added twice.
                if (mAdapter.headerLayoutCount == 0) mAdapter.addHeaderView(headerBannerView)
                binding.shelfList.takeIf { !isGridPartiallyScrolled(it) }
                    ?.smoothScrollToPosition(0)
            }
        }
        with(binding.selectGroup) {
            visibility = if (isEditMode) View.VISIBLE else View.GONE
        }
        // Both adapters lose their selection on every call, whether entering or leaving edit mode.
        mAdapter.apply {
            this.isEditMode = isEditMode
            clearSelection()
        }
        mFolderBooksAdapter.apply {
            this.isEditMode = isEditMode
            clearSelection()
        }
        with(binding.shelfList) {
            // The drag guide is scheduled only when entering edit mode, while dragGuideShown is
            // false and show_library_drag_guide is unset or false.
            if (!dragGuideShown &&
                !(mViewModel.systemRepository as SystemRepository).localSource.preferences
                    .getBoolean("show_library_drag_guide", false) &&
                isEditMode
            ) {
                postDelayed(LibraryDelayedTask(this@LibraryFragment, 5), 500)
            }
            // Dragging is only allowed on the first page of the default shelf.
            if (isEditMode && !isLoadingFolder && mViewModel.position == 0 && mViewModel.pageSize == 10) {
                itemTouchHelper.attachToRecyclerView(this)
                folderItemTouchHelper.attachToRecyclerView(binding.folderRv)
            } else {
                // Any other state detaches both helpers, which ends dragging in the shelf and
                // folder grids.
                itemTouchHelper.attachToRecyclerView(null)
                folderItemTouchHelper.attachToRecyclerView(null)
            }
            // Task 4 is posted 200 ms later on every call, whatever the mode.
            postDelayed(LibraryDelayedTask(this@LibraryFragment, 4), 200)
        }
    }

    companion object {
        /** A static field whose read makes sure this class is initialised (the click tracker reads it). */
        @JvmField
        val initMarker: Int = 0

        const val INITIAL_STATE = 0

        // The constants the shared Java handlers read before they act; always 0.
        @JvmField
        val DEFAULT_VALUE = 0
        @JvmField
        val DEFAULT_TAB = 0

        /** The fragment's binding, for the Java click listener (only while its view exists). */
        @JvmStatic
        fun requireBinding(fragment: LibraryFragment): LibraryFragmentBinding = fragment.binding!!

        /** Whether the grid's first visible row is offset from its resting position. */
        @JvmStatic
        fun isScrolled(view: RecyclerView): Boolean {
            // Same arithmetic as isGridPartiallyScrolled, for callers without a fragment instance.
            val manager = view.layoutManager as GridLayoutManager
            val position = manager.findFirstVisibleItemPosition()
            val itemView = manager.findViewByPosition(position)
            return itemView != null && position / manager.spanCount * itemView.height - itemView.top != 0
        }
    }

    /** The shelf's view model, under the name the filter/sort dialog actions read it by. */
    @get:JvmName("shelfViewModel")
    val viewModel: LibraryViewModel get() = mViewModel

    /** Whether the shelf is over its migration limit (the latest migration warning), as the book dialog's actions read it. */
    val isMigrating: Boolean get() = migrationWarning
}

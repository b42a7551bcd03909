/*
 * Hosts the main screen's bottom navigation. It builds four Lottie menu items and feeds tab
 * selections through the view model's shelfStream, with a collector started per view lifecycle. It
 * links Rx and LiveData sources to the bar's visibility, its tab badges, and the ranking guide. Rx
 * subscriptions are handed to addDisposable, and the selected index is saved to and restored from
 * the instance-state bundle.
 */
package com.velnolor.app.ui.main

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.velnolor.app.ui.main.MainPageCollector as n_2
import ui.menu.SpanState as FontItem
import ui.menu.SelectionListener
import ui.menu.SpannableTextHolder
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elritix.data.SystemRepository
import app.databinding.MainFragmentBinding
import group.deny.app.util.AppUtils
import group.deny.highlight.HighlightManager as Highlight
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.launch
import ui.menu.MenuItemFactory
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 底部导航
 */
@SensorsDataIgnoreTrackAppViewScreen
class MainFragment : BaseBindingFragment<MainFragmentBinding>(), SelectionListener {

    /**
     * Scoped to the activity, so this fragment and the guide classes that go through
     * fragment.viewModel reach the same MainViewModel, and it survives fragment recreation.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            AppViewModelFactory
        )[MainViewModel::class.java]
    }
    /**
     * The order matches the menu list built in onViewCreated, so index 0 is bookshelf and 3 is
     * user, the two indices that get badges below.
     */
    private val tabNames = arrayOf("bookshelf", "discover", "ranking", "user")
    private val tabIconIds = arrayOf(
        R.id.main_bottom_nav_library,
        R.id.main_bottom_nav_featured,
        R.id.main_bottom_nav_ranking,
        R.id.main_bottom_nav_mine
    )

    lateinit var highlightManager: Highlight

    /**
     * The view is inflated with attachToRoot false, because the fragment manager adds the returned
     * root to the container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainFragmentBinding {
        return MainFragmentBinding.bind(
            inflater.inflate(
                R.layout.main_frag,
                container,
                false
            )
        )
    }

    /**
     * The navigation bar calls this on selection. Because emit is a suspend call, it runs in a
     * coroutine, and the index reaches the collector started in onViewCreated.
     */
    override fun onSelect(newIndex: Int) {
        lifecycleScope.launch {
            viewModel.shelfStream.emit(newIndex)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a cached injection, the view model's user id is reset to 0 and the update-count
        // observation starts again.
        if (!AppInjection.hasCache()) {
            viewModel.userId = 0
            viewModel.observeBookUpdateCount()
        }
        (viewModel.configSource as SystemRepository).store.preferences.putBoolean("is_first_open", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This is written before super under the same key that onViewCreated reads back.
        outState.putInt("navigation_selected_id", binding.navigation.getSelectedIndex())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val libraryTitle = getString(R.string.main_nav_library)
        // A blank title, such as one made only of spaces, throws IllegalArgumentException before
        // any menu item is built.
        require(libraryTitle.trim().isNotEmpty()) { "Title cannot be empty" }
        val libraryFont = FontItem()
        libraryFont.title = SpannableString(libraryTitle)
        libraryFont.selectedTextColor = Color.BLACK
        libraryFont.unselectedTextColor = Color.GRAY
        libraryFont.selectedTextSize = 10
        libraryFont.unselectedTextSize = 10
        libraryFont.typeface = null
        libraryFont.selectedTextColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        libraryFont.unselectedTextColor = ContextCompat.getColor(requireContext(), R.color.color_666666)

        val bookshelfAnimDrawable = MenuItemFactory.create(
            "lottie_library/nav_library.json",
            "lottie_library/",
            libraryFont,
            tabNames[0]
        )
        // Each later tab copies the previous tab's style and changes only the title, so all four
        // tabs share libraryFont's colors and sizes of 10.
        val highlightState = SpannableTextHolder.copyOf(libraryFont)
        highlightState.setText(getString(R.string.main_nav_discover))
        val discoverFont = highlightState.state
        val featureAnimDrawable = MenuItemFactory.create(
            "lottie_recommend/nav_recommend.json",
            "lottie_recommend/",
            discoverFont,
            tabNames[1]
        )
        val leaderboardState = SpannableTextHolder.copyOf(discoverFont)
        leaderboardState.setText(getString(R.string.main_nav_ranking))
        val rankingFont = leaderboardState.state
        val leaderboardAnimDrawable = MenuItemFactory.create(
            "lottie_ranking/nav_ranking.json",
            "lottie_ranking/",
            rankingFont,
            tabNames[2]
        )
        val mineState = SpannableTextHolder.copyOf(rankingFont)
        mineState.setText(getString(R.string.main_nav_user))
        val mineAsset = MenuItemFactory.create(
            "lottie_mine/nav_mine.json",
            "lottie_mine/",
            mineState.state,
            tabNames[3]
        )
        // The list order sets the tab indices used by setSelectedIndex, setBadge and the saved
        // state.
        val lottieDrawables = arrayListOf(
            bookshelfAnimDrawable.data,
            featureAnimDrawable.data,
            leaderboardAnimDrawable.data,
            mineAsset.data
        )
        binding.navigation.setCallback(this)
        binding.navigation.setMenuItemList(lottieDrawables)
        // Discover, at index 1, is shown first, and any saved index is emitted afterwards from the
        // coroutine below.
        binding.navigation.setSelectedIndex(1)

        viewLifecycleOwner.lifecycleScope.launch {
            // A missing key reads as -1, so a missing value skips the restore.
            if (savedInstanceState != null) {
                val index = savedInstanceState.getInt("navigation_selected_id", -1)
                if (index >= 0) {
                    viewModel.shelfStream.emit(index)
                }
            }
            // The collector is tied to viewLifecycleOwner, so it stops when the view is destroyed
            // and starts again with the next onViewCreated.
            viewModel.shelfStream.collect(n_2(this@MainFragment, 3))
        }

        val navigationState = viewModel.homeStream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // True shows the bar and false hides it with GONE, so it also takes no layout
                // space.
                binding.navigation.visibility = if (it) View.VISIBLE else View.GONE
            }
        addDisposable(navigationState.subscribe())

        // The value is reset to null after each non-null event. A sequence of true, null, true
        // still passes distinctUntilChanged, so a later true is handled again, and the null is
        // skipped by the check below.
        viewModel.liveData.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it != null) {
                // Show the ranking tab guide only once, and only while this fragment is on top
                if (it && (viewModel.configSource as SystemRepository).store.preferences.getBoolean(
                        "show_home_tab_ranking_guide",
                        true
                    ) && parentFragmentManager.fragments[0] is MainFragment
                ) {
                    // The runnable is posted to the bar's message queue, so it runs later on the
                    // main thread and not inside this observer.
                    binding.navigation.post(RankingGuideRunnable(this))
                }
                viewModel.liveData.value = null
            }
        }

        val userNotification = viewModel.channelSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { c ->
                c.message?.run {
                    if (visible) {
                        val message =
                            when {
                                // Counts above 99 are capped for the tab label, so 150 shows as
                                // "99+" and 42 as "42", while the app icon badge gets the raw
                                // count.
                                count > 99 -> "99+"
                                else -> count.toString()
                            }
                        binding.navigation.setBadge(3, message)
                        AppUtils.setBadgeCount(requireContext(), count)
                    } else {
                        // A hidden message clears both the user tab's badge text and the app icon
                        // count.
                        binding.navigation.setBadge(3, "")
                        AppUtils.setBadgeCount(requireContext(), 0)
                    }
                }
            }
        addDisposable(userNotification)

        val bookshelfUpdateStateCount = viewModel.eventSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Zero or negative counts clear the bookshelf badge. For example, 0 shows as an
                // empty badge and 120 as "99+".
                when {
                    it > 0 -> {
                        val message =
                            when {
                                it > 99 -> "99+"
                                else -> it.toString()
                            }
                        binding.navigation.setBadge(0, message)
                    }
                    else -> binding.navigation.setBadge(0, "")
                }
            }
        addDisposable(bookshelfUpdateStateCount.subscribe())
    }

    override fun onScroll(position: Int) {
        // The position is forwarded unchanged to the view model's navigationClickSubject.
        viewModel.navigationClickSubject.onNext(position)
    }

    companion object {
        const val defaultPosition = 0
    }
}

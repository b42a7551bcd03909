/*
 * Shows the ranking screen as a tab strip tied to a pager of ranking pages, rebuilt each time the
 * fragment-scoped RankingViewModel's tabSubject emits. onViewCreated subscribes on the main
 * thread. Each emission that carries data replaces the pager adapter's items, builds a new
 * indicator navigator and swaps the page-change callback. It then moves both tab strip and pager
 * to one tab. The activity-scoped MainViewModel picks that tab: when its isLoading flag is set,
 * its pageIndex is matched against each tab's rank ids.
 */
package com.velnolor.app.ui.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import app.callback.DispatchingPageCallback
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.discover.DiscoverIndicatorAdapter
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener
import com.velnolor.app.ui.main.MainViewModel
import databinding.HomeRankingBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import app.book.db.ScreenUtils

class HomeRankingFragment : BaseBindingFragment<HomeRankingBinding>() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment does.
     */
    private val viewModel: RankingViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(RankingViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so it is the same instance other fragments of that activity
     * get.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity(), AppViewModelFactory).get(MainViewModel::class.java)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Exposed as the Lazy itself, so holders can check isInitialized() without creating the
     * adapter; it starts with an empty item list.
     */
    @JvmField
    val featureAdapterDelegate = lazy {
        DiscoverPagerAdapter(childFragmentManager, lifecycle).apply {
            items = listOf()
        }
    }
    private val featureAdapter by featureAdapterDelegate

    /**
     * Kept so the previous callback can be unregistered before a new one is registered; without
     * this every tab emission would stack another callback on the pager.
     */
    private var pageCallback: DispatchingPageCallback? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): HomeRankingBinding {
        return HomeRankingBinding.bind(
                inflater.inflate(
                        R.layout.home_ranking_frag, parent, false
                )
        )
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the view binding exists, which holds from onViewCreated onward.
        binding!!.rankingButton.setOnClickListener(ItemClickListener(this, 13))
        disposables.addAll(
                viewModel.tabSubject.hide()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Emissions without data, such as the end or error resources from the
                            // tab mappers, are ignored and leave the current tabs in place.
                            it.data?.let { data->
                                featureAdapter.items = data
                                // The whole list is replaced, so a full refresh is used rather
                                // than item-level notifications.
                                featureAdapter.notifyDataSetChanged()
                                // A fresh navigator is built per emission so the indicator
                                // reflects the new tab list.
                                binding!!.rankingTab.navigator = CommonNavigator(requireContext()).apply {
                                    adapter = DiscoverIndicatorAdapter(this@HomeRankingFragment, 1)
                                    leftPadding = ScreenUtils.dpToPx(8).toInt()
                                    rightPadding = ScreenUtils.dpToPx(30).toInt()
                                }
                                binding!!.rankingPager.offscreenPageLimit = 1
                                pageCallback?.let { binding!!.rankingPager.unregisterOnPageChangeCallback(it) }
                                pageCallback = DispatchingPageCallback(
                                        binding!!.rankingTab, 4
                                )
                                binding!!.rankingPager.registerOnPageChangeCallback(pageCallback!!)
                                binding!!.rankingPager.adapter = featureAdapter


                                // Falls back to the first tab when no match is found or the main
                                // screen requested none.
                                var scrollPosition = INITIAL_POSITION

                                // Pick the tab that holds the ranking requested by the main screen
                                if (mainViewModel.isLoading) {
                                    // The loop does not stop at a match, so the last matching tab
                                    // wins: if tabs 1 and 3 both list the requested rank id,
                                    // scrollPosition ends as 3.
                                    data.forEachIndexed { index, featureTab ->
                                        if (featureTab.rankingSelectList.find { rankingSelect ->
                                                    rankingSelect.rankId == mainViewModel.pageIndex
                                                } != null) {
                                            scrollPosition = index
                                        }

                                    }
                                }

                                // The indicator is told the position directly, and the pager jumps
                                // there without animation.
                                binding!!.rankingTab.onPageSelected(scrollPosition)
                                binding!!.rankingPager.setCurrentItem(scrollPosition, false)
                            }
                        }
                        .subscribe()
        )
    }
}

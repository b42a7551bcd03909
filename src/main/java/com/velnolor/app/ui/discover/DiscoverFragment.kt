/*
 * Runs the discover screen: a collapsing app bar with looping message and rewards animations above
 * a pager of channel pages with a tab indicator. onViewCreated sets up the views, subscribes to
 * several streams of the activity-wide MainViewModel on the main thread, and then asks it to load
 * channels; when the channel list arrives, the pager and indicator are built. onDestroyView saves
 * the current channel id to preferences, and onResume may show a notification prompt.
 */
package com.velnolor.app.ui.discover

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieDrawable
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.main.MainViewModel
import com.velnolor.app.ui.main.NoticeTipsDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elritix.data.SystemRepository
import util.DateUtils
import app.databinding.FragmentDiscoverBinding
import group.deny.velnolor.injection.AppInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.book.db.ScreenUtils

@SensorsDataIgnoreTrackAppViewScreen
class DiscoverFragment : BaseBindingFragment<FragmentDiscoverBinding>() {

    private val titles by lazy { resources.getStringArray(R.array.main_page_titles) }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentDiscoverBinding {
        // Inflated with attachToRoot false, so the parent container attaches the view itself.
        return FragmentDiscoverBinding.bind(inflater.inflate(R.layout.discover_frag, parent, false))
    }

    /**
     * Scoped to the activity, so this fragment shares its state with any other code that gets
     * MainViewModel from the same activity.
     */
    val mMainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), AppViewModelFactory).get(MainViewModel::class.java)
    }

    override fun onDestroyView() {
        val viewModel = mMainViewModel
        val currentItem = binding.mainTypePager.currentItem
        // The skip flag covers one save only: it is cleared here, so the next destroy saves again.
        if (viewModel.ignoreNextPositionSave) {
            viewModel.ignoreNextPositionSave = false
        } else {
            // Remember the selected channel, falling back to the home channel
            val channelId = viewModel.errorSubject.getValue()?.get(currentItem)?.channelId ?: "home"
            (viewModel.repository as SystemRepository).local.preferences.putString("ab_test_position", channelId)
        }
        // Called last because the steps above still read binding.
        super.onDestroyView()
    }

    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureAdapter: DiscoverPagerAdapter
    override fun onResume() {
        super.onResume()

        val context = requireContext()

        // If the package lookup fails, the current time is used, so the install counts as today
        // and no prompt is shown.
        val mIsSpecial = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            System.currentTimeMillis()
        }.let {
            DateUtils.isSameDay(it, System.currentTimeMillis())
        }
        if (!mIsSpecial) {
            //需求:前台弹出 推送通知框
            val currentTime = System.currentTimeMillis()
            val last = (mMainViewModel.repository as SystemRepository).local.preferences.getLong("show_push_notice")
            // Example: if the prompt was last recorded at T, it shows again only once the time
            // passes T + 86,400,000 ms, and only while notifications are turned off.
            if (last + 24 * 60 * 60 * 1000 < currentTime && !NotificationManagerCompat.from(
                    requireContext()
                ).areNotificationsEnabled()
            ) {
                // Shown with childFragmentManager, so the dialog belongs to this fragment.
                NoticeTipsDialog().show(childFragmentManager, "NoticeTipsDialog")
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both animations loop once started; the badge stream below starts and stops them.
        binding.lottieMessage.run {
            imageAssetsFolder = "lottie_message/"
            setAnimation("lottie_message/lottie_home_message.json")
            repeatCount = LottieDrawable.INFINITE
        }
        binding.lottieRewards.run {
            imageAssetsFolder = "lottie_rewards/"
            setAnimation("lottie_rewards/lottie_home_rewards.json")
            repeatCount = LottieDrawable.INFINITE
        }
        // Starts with no channels, so the pager stays empty until the channel list arrives.
        featureAdapter = DiscoverPagerAdapter(childFragmentManager, lifecycle)
        featureAdapter.channels = emptyList()
        // Every view uses the same listener class; the index tells it which view was tapped.
        binding.headerEntry.setOnClickListener(DiscoverFragmentClickListener(this, 0))
        binding.headerButton.setOnClickListener(DiscoverFragmentClickListener(this, 1))
        binding.lottieMessage.setOnClickListener(DiscoverFragmentClickListener(this, 2))
        binding.lottieRewards.setOnClickListener(DiscoverFragmentClickListener(this, 3))
        disposables.add(mMainViewModel.channelSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            it.messageBadge?.let {
                if (it.visible) {
                    val count = (it.count).let {
                        // Example: counts of 99 and 120 show "99+", and 42 shows "42".
                        if (it >= 99) {
                            "99+"
                        } else {
                            "$it"
                        }
                    }
                    binding.imgMainMessageRedDot.text = count
                    binding.imgMainMessageRedDot.visibility = View.VISIBLE
                    // This check keeps a running animation from restarting at its first frame.
                    if (!binding.lottieMessage.isAnimating) {
                        binding.lottieMessage.playAnimation()
                    }
                } else {
                    binding.imgMainMessageRedDot.visibility = View.INVISIBLE
                    binding.lottieMessage.run {
                        cancelAnimation()
                        // Rewinding to frame 0 leaves a still first frame in place of a paused
                        // mid-frame.
                        progress = 0f
                    }
                }
            }
            it.rewardBadge?.let {
                val isLogin = AppInjection.currentUser()?.isLogin ?: false
                // The animation stops only when the badge is hidden and the user is logged in; if
                // no one is logged in, it keeps playing even when the badge is hidden.
                if (!it.visible && isLogin) {
                    binding.lottieRewards.run {
                        cancelAnimation()
                        progress = 0f
                    }
                } else if (!binding.lottieRewards.isAnimating) {
                    binding.lottieRewards.playAnimation()
                }
            }
        }.subscribe())
        disposables.add(mMainViewModel.updateCountSubject.hide().debounce(1000, TimeUnit.MICROSECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // Only the value 1 expands the app bar; other values are ignored.
                if (it == 1) {
                    binding.appBarLayout.setExpanded(true)
                }
            }.subscribe())

        disposables.add(mMainViewModel.homeStream.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Every emission collapses the app bar with animation.
                binding.appBarLayout.setExpanded(false, true)
            }.subscribe())

        val c = DiscoverAppBarListener(this)
        binding.appBarLayout.addOnOffsetChangedListener(c)
        disposables.add(mMainViewModel.errorSubject.hide().debounce(1_000L, TimeUnit.MICROSECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // apply renames the home channel in place, inside the emitted list, so the
                // localized title is set before the comparison below.
                val channels = it.apply {
                    val channel = firstOrNull { it.channelId == "home" }
                    channel?.name = getString(R.string.home_title_featured)
                }
                // An equal list skips the rebuild, so repeated emissions leave the pager where it
                // is.
                if (featureAdapter.channels == channels) return@doOnNext
                featureAdapter.channels = channels
                featureAdapter.notifyDataSetChanged()
                binding.mainTypePager.run {
                    val commonNavigator = CommonNavigator(requireContext())
                    commonNavigator.adapter = DiscoverIndicatorAdapter(this@DiscoverFragment, 0)
                    commonNavigator.leftPadding = ScreenUtils.dpToPx(4).toInt()
                    commonNavigator.isAdjustMode = false
                    // With saving off, the pager does not restore its own page; the position comes
                    // from getDiscoverChannelPosition.
                    isSaveEnabled = false
                    binding.mainTypeTab.navigator = commonNavigator
                    offscreenPageLimit = 1
                    registerOnPageChangeCallback(BindPageChangeListener(binding.mainTypeTab, 4))
                    adapter = featureAdapter
                    // The tab is moved to the same position before the pager jumps to it without a
                    // scroll animation, so both show the same channel.
                    binding.mainTypeTab.onPageSelected(mMainViewModel.getDiscoverChannelPosition())
                    setCurrentItem(mMainViewModel.getDiscoverChannelPosition(), false)
                    // This callback is registered only after the saved position has been applied.
                    registerOnPageChangeCallback(BindPageChangeListener(this@DiscoverFragment, 3))

                }
            }.subscribe())
        // Called after all subscriptions are in place, so the loaded channels reach the observer
        // above.
        mMainViewModel.loadDiscoverChannels()
    }


    companion object {
        // Read by the Java page callback (a class-init read there); always 0.
        const val currentTab = 0
        /** The screen's binding, as the Java app-bar listener reads it. */
        @JvmStatic
        fun getBinding(fragment: DiscoverFragment): FragmentDiscoverBinding = fragment.binding
        const val ID = 0
        const val DEFAULT_INDEX = 0
    }

}
